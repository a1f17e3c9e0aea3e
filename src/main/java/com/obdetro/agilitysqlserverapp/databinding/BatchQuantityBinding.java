/*
 * Gives typed access to the root LinearLayout and four required children of the batch_quantity
 * layout: two EditTexts and two LinearLayouts. Both inflate overloads end in bind, which looks
 * each child up by id in a fixed order. It builds the instance only when every child is found, and
 * otherwise throws an exception naming the first absent id. All fields are final and set once in
 * the private constructor, so an instance always points at the same views.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class BatchQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText batchExpirey;

  @NonNull
  public final EditText batchQuantity;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnConfirm;

  private BatchQuantityBinding(@NonNull LinearLayout rootView, @NonNull EditText batchExpirey,
      @NonNull EditText batchQuantity, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnConfirm) {
    this.rootView = rootView;
    this.batchExpirey = batchExpirey;
    this.batchQuantity = batchQuantity;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and the view is added by hand below. That way the value returned here
    // is always the inflated root, not the parent, and bind can cast and search it.
    View root = inflater.inflate(R.layout.batch_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.batchExpirey;
      EditText batchExpirey = rootView.findViewById(id);
      if (batchExpirey == null) {
        break missingId;
      }

      id = R.id.batchQuantity;
      EditText batchQuantity = rootView.findViewById(id);
      if (batchQuantity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      LinearLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; any other root type
      // throws ClassCastException.
      return new BatchQuantityBinding((LinearLayout) rootView, batchExpirey, batchQuantity,
          btnCancel, btnConfirm);
    }
    // id still holds the last id tried. For example, if btnCancel is absent, the message ends with
    // its resource name in package:id/btnCancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
