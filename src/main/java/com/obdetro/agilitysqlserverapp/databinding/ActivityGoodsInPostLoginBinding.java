/*
 * Binds the activity_goods_in_post_login layout to typed fields for its twelve children under a
 * LinearLayout root. inflate builds the tree and passes it to bind, and bind can also be used on
 * an existing tree. bind looks up each child by ID in field order and throws NullPointerException
 * naming the first missing one. When all are found, the private constructor stores them in final
 * fields.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * A successful bind guarantees every public field is a non-null view of its declared type.
 */
public final class ActivityGoodsInPostLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Action fields such as btnComplete, btnConfirm, btnNext and btnScanQr are LinearLayout
   * containers, not Button views.
   */
  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final LinearLayout firstOrderHide;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutProductDetails;

  @NonNull
  public final LinearLayout layoutSearchProduct;

  /**
   * The caller must still set an adapter and layout manager before this list shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedPONumber;

  @NonNull
  public final TextView txtProductDetails;

  /**
   * The only editable input in this layout. Its text is read through getText.
   */
  @NonNull
  public final EditText txtSearch;

  /**
   * Arguments arrive in the same order as the lookups in bind. Many share the LinearLayout type,
   * so a reordering mistake would not fail to compile.
   */
  private ActivityGoodsInPostLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnComplete, @NonNull LinearLayout btnConfirm,
      @NonNull LinearLayout btnNext, @NonNull LinearLayout btnScanQr,
      @NonNull LinearLayout firstOrderHide, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutProductDetails, @NonNull LinearLayout layoutSearchProduct,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedPONumber,
      @NonNull TextView txtProductDetails, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.btnScanQr = btnScanQr;
    this.firstOrderHide = firstOrderHide;
    this.imgBack = imgBack;
    this.layoutProductDetails = layoutProductDetails;
    this.layoutSearchProduct = layoutSearchProduct;
    this.recyclerView = recyclerView;
    this.selectedPONumber = selectedPONumber;
    this.txtProductDetails = txtProductDetails;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInPostLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInPostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_goods_in_post_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInPostLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below skips the return and lands on the throw. The id variable holds
    // the ID that was looked up last.
    missingId: {
      id = R.id.btnComplete;
      LinearLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.firstOrderHide;
      LinearLayout firstOrderHide = rootView.findViewById(id);
      if (firstOrderHide == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutProductDetails;
      LinearLayout layoutProductDetails = rootView.findViewById(id);
      if (layoutProductDetails == null) {
        break missingId;
      }

      id = R.id.layoutSearchProduct;
      LinearLayout layoutSearchProduct = rootView.findViewById(id);
      if (layoutSearchProduct == null) {
        break missingId;
      }

      // The view under this ID must be a RecyclerView, or the assignment throws ClassCastException
      // before the null check.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedPONumber;
      TextView selectedPONumber = rootView.findViewById(id);
      if (selectedPONumber == null) {
        break missingId;
      }

      id = R.id.txtProductDetails;
      TextView txtProductDetails = rootView.findViewById(id);
      if (txtProductDetails == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot.
      return new ActivityGoodsInPostLoginBinding((LinearLayout) rootView, btnComplete, btnConfirm,
          btnNext, btnScanQr, firstOrderHide, imgBack, layoutProductDetails, layoutSearchProduct,
          recyclerView, selectedPONumber, txtProductDetails, txtSearch);
    }
    // For example, if btnScanQr is missing, the three lookups before it succeed, id is
    // R.id.btnScanQr, and the message ends in id/btnScanQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
