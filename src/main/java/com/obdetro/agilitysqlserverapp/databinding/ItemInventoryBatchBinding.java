/*
 * Holds typed handles on the item_inventory_batch layout: two LinearLayouts, two EditTexts and one
 * TextView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * resolves the five ids in order, then either builds the binding or reports the first unresolved
 * id through a NullPointerException with its resource name. The fields are public and final, so
 * callers read and change the views' contents directly while the references themselves stay fixed.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ItemInventoryBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final LinearLayout btnCancel;

  /**
   * Declared as EditText, so the layout must give this id an EditText or a subclass; otherwise the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtBatchNo;

  @NonNull
  public final EditText txtCount;

  @NonNull
  public final TextView txtExpiryDate;

  private ItemInventoryBatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull LinearLayout btnCancel, @NonNull EditText txtBatchNo, @NonNull EditText txtCount,
      @NonNull TextView txtExpiryDate) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.txtBatchNo = txtBatchNo;
    this.txtCount = txtCount;
    this.txtExpiryDate = txtExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout parameters for
    // that parent without adding it twice.
    View root = inflater.inflate(R.layout.item_inventory_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      LinearLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.txtBatchNo;
      EditText txtBatchNo = rootView.findViewById(id);
      if (txtBatchNo == null) {
        break missingId;
      }

      id = R.id.txtCount;
      EditText txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // For instance, when txtCount is missing the walk stops before this lookup, and the error
      // names txtCount even if txtExpiryDate is missing too.
      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = rootView.findViewById(id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      return new ItemInventoryBatchBinding((LinearLayout) rootView, btnAdd, btnCancel, txtBatchNo,
          txtCount, txtExpiryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
