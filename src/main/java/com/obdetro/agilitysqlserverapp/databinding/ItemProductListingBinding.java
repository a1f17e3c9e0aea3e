/*
 * Wraps the item_product_listing layout, giving typed access to a CardView and a TextView under a
 * LinearLayout root. inflate creates the views and hands the root to bind. bind looks up
 * layoutNotification and then txtProduct, throwing a NullPointerException that names the first id
 * not found; otherwise it returns the binding holding both.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ItemProductListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so the layout must use a CardView or subclass for this id, or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CardView layoutNotification;

  @NonNull
  public final TextView txtProduct;

  private ItemProductListingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView layoutNotification, @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.layoutNotification = layoutNotification;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_listing, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutNotification;
      CardView layoutNotification = rootView.findViewById(id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      // Both ids resolved by this point; had layoutNotification been absent, txtProduct would not
      // even have been looked up.
      return new ItemProductListingBinding((LinearLayout) rootView, layoutNotification, txtProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
