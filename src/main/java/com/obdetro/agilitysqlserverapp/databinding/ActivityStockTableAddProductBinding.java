/*
 * Holds typed references to the views of the activity_stock_table_add_product layout. It has a
 * ConstraintLayout root, with a search EditText, a scan button, top, bottom, cancel and next
 * layouts, and label and value text views for title, date, depot, product and description. inflate
 * creates the tree and passes it to bind; bind can also be called directly on an existing tree.
 * bind checks 16 ids one after another and either returns an instance with every field set or
 * throws with the name of the first id that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityStockTableAddProductBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; a root of any other type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnScanQr;

  /**
   * Declared as TextView, so the lookup accepts any TextView, subclasses such as EditText
   * included.
   */
  @NonNull
  public final TextView etDescription;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDepot;

  @NonNull
  public final EditText txtSearch;

  /**
   * Reached only from bind after every argument has passed its null check.
   */
  private ActivityStockTableAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnScanQr, @NonNull TextView etDescription, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCancel,
      @NonNull LinearLayout linearNext, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout llSearch, @NonNull TextView tvDate, @NonNull TextView tvDepot,
      @NonNull TextView tvDescription, @NonNull TextView tvProduct, @NonNull TextView tvTitle,
      @NonNull TextView txtDate, @NonNull TextView txtDepot, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnScanQr = btnScanQr;
    this.etDescription = etDescription;
    this.imgBack = imgBack;
    this.linearBottom = linearBottom;
    this.linearCancel = linearCancel;
    this.linearNext = linearNext;
    this.linearTop = linearTop;
    this.llSearch = llSearch;
    this.tvDate = tvDate;
    this.tvDepot = tvDepot;
    this.tvDescription = tvDescription;
    this.tvProduct = tvProduct;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
    this.txtDepot = txtDepot;
    this.txtSearch = txtSearch;
  }

  /**
   * Returns the root exactly as received by bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params computed
   * for a parent.
   */
  @NonNull
  public static ActivityStockTableAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTableAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes the root's layout params,
    // which keeps the returned view equal to the layout's own root.
    View root = inflater.inflate(R.layout.activity_stock_table_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so this accepts a tree from inflate or
   * from any other inflation of the same layout.
   */
  @NonNull
  public static ActivityStockTableAddProductBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Ids are checked in the order written; the first null leaves the block with id set to that
      // view's id, and no later id is looked up.
      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextView etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCancel;
      LinearLayout linearCancel = rootView.findViewById(id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.linearNext;
      LinearLayout linearNext = rootView.findViewById(id);
      if (linearNext == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDepot;
      TextView tvDepot = rootView.findViewById(id);
      if (tvDepot == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDepot;
      TextView txtDepot = rootView.findViewById(id);
      if (txtDepot == null) {
        break missingId;
      }

      // A view with this id that is not an EditText throws ClassCastException on assignment
      // instead of being treated as missing.
      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // Only reached after all 16 views were found.
      return new ActivityStockTableAddProductBinding((ConstraintLayout) rootView, btnScanQr,
          etDescription, imgBack, linearBottom, linearCancel, linearNext, linearTop, llSearch,
          tvDate, tvDepot, tvDescription, tvProduct, tvTitle, txtDate, txtDepot, txtSearch);
    }
    // The message carries a readable name of the form package:id/entry; for a missing tvDepot it
    // ends in id/tvDepot, and tvTitle, txtDate, txtDepot and txtSearch were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
