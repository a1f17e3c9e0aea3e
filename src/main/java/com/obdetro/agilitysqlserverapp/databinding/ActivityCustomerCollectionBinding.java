/*
 * Binds the activity_customer_collection layout: four button layouts, a back image, header and
 * invoice layouts, a RecyclerView, invoice-number and sale-date labels, and a search field. All
 * are held in final fields that are non-null once built. inflate builds the view tree and passes
 * its root to bind. bind resolves every id in a fixed order and throws on the first one the tree
 * lacks, so a binding either holds all eleven views or is never created.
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

public final class ActivityCustomerCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFindAnotherCollection;

  @NonNull
  public final LinearLayout btnFindCollection;

  @NonNull
  public final LinearLayout btnFinish;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutInvoice;

  /**
   * The binding only exposes this RecyclerView; setting its adapter and layout manager is up to
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtSaledate;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityCustomerCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFindAnotherCollection, @NonNull LinearLayout btnFindCollection,
      @NonNull LinearLayout btnFinish, @NonNull LinearLayout btnScanQr, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutInvoice,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtInvoiceNo,
      @NonNull TextView txtSaledate, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnFindAnotherCollection = btnFindAnotherCollection;
    this.btnFindCollection = btnFindCollection;
    this.btnFinish = btnFinish;
    this.btnScanQr = btnScanQr;
    this.imgBack = imgBack;
    this.layoutHeader = layoutHeader;
    this.layoutInvoice = layoutInvoice;
    this.recyclerView = recyclerView;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtSaledate = txtSaledate;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With attachToParent true, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both btnFinish and txtSearch were missing, the
      // error would name btnFinish because its check comes first.
      id = R.id.btnFindAnotherCollection;
      LinearLayout btnFindAnotherCollection = rootView.findViewById(id);
      if (btnFindAnotherCollection == null) {
        break missingId;
      }

      id = R.id.btnFindCollection;
      LinearLayout btnFindCollection = rootView.findViewById(id);
      if (btnFindCollection == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      LinearLayout btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = rootView.findViewById(id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextView txtInvoiceNo = rootView.findViewById(id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtSaledate;
      TextView txtSaledate = rootView.findViewById(id);
      if (txtSaledate == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. Casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityCustomerCollectionBinding((LinearLayout) rootView,
          btnFindAnotherCollection, btnFindCollection, btnFinish, btnScanQr, imgBack, layoutHeader,
          layoutInvoice, recyclerView, txtInvoiceNo, txtSaledate, txtSearch);
    }
    // id still holds the last id tried, which is the missing one. It is converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
