/*
 * Holds typed references to the three child views of the add_final_quantity layout, under a
 * LinearLayout root: two LinearLayout buttons and the newQuantity EditText. inflate builds the
 * layout and passes the root to bind. bind checks btnCancel, btnConfirm and newQuantity in that
 * order and throws, naming the first absent one; otherwise every field is non-null.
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

public final class AddFinalQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnConfirm;

  /**
   * Only the EditText reference is held; reading or parsing the entered text is left to the
   * caller.
   */
  @NonNull
  public final EditText newQuantity;

  private AddFinalQuantityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCancel,
      @NonNull LinearLayout btnConfirm, @NonNull EditText newQuantity) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.newQuantity = newQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFinalQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFinalQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.add_final_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFinalQuantityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the missing-view error below.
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

      id = R.id.newQuantity;
      EditText newQuantity = rootView.findViewById(id);
      if (newQuantity == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new AddFinalQuantityBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          newQuantity);
    }
    // Only reached through a break, so id names the first missing view, for example btnConfirm
    // when only btnCancel was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
