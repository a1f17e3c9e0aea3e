/*
 * Binds the item_goodin layout to typed fields: a LinearLayout named layoutItem and four
 * TextViews, all under a LinearLayout root. Callers either inflate it, optionally into a parent,
 * or pass an existing view to bind. Either way, bind searches for each id under the root and stops
 * at the first one not found. It then throws a NullPointerException carrying that id's resource
 * name, and otherwise returns a new binding.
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

public final class ItemGoodinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView txtPoDate;

  @NonNull
  public final TextView txtPoNumber;

  @NonNull
  public final TextView txtSupplierAccount;

  @NonNull
  public final TextView txtSupplierName;

  /**
   * Private, so instances exist only through bind and every stored view has been checked for null.
   */
  private ItemGoodinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
      @NonNull TextView txtPoDate, @NonNull TextView txtPoNumber,
      @NonNull TextView txtSupplierAccount, @NonNull TextView txtSupplierName) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.txtPoDate = txtPoDate;
    this.txtPoNumber = txtPoNumber;
    this.txtSupplierAccount = txtSupplierAccount;
    this.txtSupplierName = txtSupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent, so it holds no parent-derived layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.item_goodin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutItem;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.txtPoDate;
      TextView txtPoDate = rootView.findViewById(id);
      if (txtPoDate == null) {
        break missingId;
      }

      id = R.id.txtPoNumber;
      TextView txtPoNumber = rootView.findViewById(id);
      if (txtPoNumber == null) {
        break missingId;
      }

      id = R.id.txtSupplierAccount;
      TextView txtSupplierAccount = rootView.findViewById(id);
      if (txtSupplierAccount == null) {
        break missingId;
      }

      // Reaching this lookup means the four earlier ids were all found; if txtSupplierName alone
      // is absent, the message names txtSupplierName.
      id = R.id.txtSupplierName;
      TextView txtSupplierName = rootView.findViewById(id);
      if (txtSupplierName == null) {
        break missingId;
      }

      return new ItemGoodinBinding((LinearLayout) rootView, layoutItem, txtPoDate, txtPoNumber,
          txtSupplierAccount, txtSupplierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
