/*
 * Wraps the dialog_batch_add layout: a root LinearLayout, two LinearLayouts and three EditTexts,
 * all required. Both inflate overloads inflate the layout detached, optionally attach it, and then
 * delegate to bind. bind resolves the children in the order btnCancel, btnConfirm, etBatchNumber,
 * etCount, etExpiryDate. Reading or validating the entered values is left to whoever holds the
 * public EditText fields.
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

public final class DialogBatchAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final EditText etBatchNumber;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etExpiryDate;

  private DialogBatchAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnConfirm, @NonNull EditText etBatchNumber, @NonNull EditText etCount,
      @NonNull EditText etExpiryDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etBatchNumber = etBatchNumber;
    this.etCount = etCount;
    this.etExpiryDate = etExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation does not attach, the returned view is the layout root itself, which bind
    // then searches.
    View root = inflater.inflate(R.layout.dialog_batch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchAddBinding bind(@NonNull View rootView) {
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

      id = R.id.etBatchNumber;
      // The type is inferred from the assignment, so a view with this id that is not an EditText
      // throws ClassCastException instead of taking the missing-view path.
      EditText etBatchNumber = rootView.findViewById(id);
      if (etBatchNumber == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      EditText etExpiryDate = rootView.findViewById(id);
      if (etExpiryDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogBatchAddBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etBatchNumber, etCount, etExpiryDate);
    }
    // For example, if etCount is absent but the three earlier lookups succeed, id equals
    // R.id.etCount and the message ends with package:id/etCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
