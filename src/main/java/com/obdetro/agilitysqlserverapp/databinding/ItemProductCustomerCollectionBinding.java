/*
 * Exposes the five TextViews of the item_product_customer_collection layout as typed fields over a
 * LinearLayout root. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates without attaching and attaches only on request; both end in bind. bind checks txtDes,
 * txtPicked, txtProduct, txtQty and txtUnit in that order and throws a NullPointerException naming
 * the first absent id. A successful binding therefore holds five non-null views.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * The root is kept private and reached through getRoot, while the child views are public final
 * fields.
 */
public final class ItemProductCustomerCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtPicked;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtUnit;

  private ItemProductCustomerCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDes, @NonNull TextView txtPicked, @NonNull TextView txtProduct,
      @NonNull TextView txtQty, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.txtDes = txtDes;
    this.txtPicked = txtPicked;
    this.txtProduct = txtProduct;
    this.txtQty = txtQty;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCustomerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller adds it to a container itself when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCustomerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_customer_collection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCustomerCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txtDes;
      TextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtPicked;
      TextView txtPicked = rootView.findViewById(id);
      if (txtPicked == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      // All five lookups have passed here. The cast to LinearLayout is the last check and fails
      // with ClassCastException for any other root type.
      return new ItemProductCustomerCollectionBinding((LinearLayout) rootView, txtDes, txtPicked,
          txtProduct, txtQty, txtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
