/*
 * Binds the dialog_inventory_finalise layout: a root LinearLayout, two LinearLayout containers and
 * one EditText. inflate creates the layout and delegates to bind, which looks the three children
 * up in a fixed order and throws on the first one absent. The entered text is read by callers
 * through the public txtDeliveryNoteNumber field.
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

public final class DialogInventoryFinaliseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final EditText txtDeliveryNoteNumber;

  private DialogInventoryFinaliseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnConfirm,
      @NonNull EditText txtDeliveryNoteNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.txtDeliveryNoteNumber = txtDeliveryNoteNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryFinaliseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryFinaliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the inflated root comes back, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.dialog_inventory_finalise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryFinaliseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.txtDeliveryNoteNumber;
      EditText txtDeliveryNoteNumber = rootView.findViewById(id);
      if (txtDeliveryNoteNumber == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogInventoryFinaliseBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          txtDeliveryNoteNumber);
    }
    // id is the first failed lookup. For example, a layout lacking txtDeliveryNoteNumber but
    // having both containers yields a message ending package:id/txtDeliveryNoteNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
