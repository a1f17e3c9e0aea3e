/*
 * Holds typed references to the six child views of the activity_update_product_location layout,
 * whose root is a LinearLayout; two of those views are EditText fields. inflate builds the layout
 * and passes its root to bind. bind looks up btnCancel, btnLocation, imgBack, txtDes1, txtSTKCode
 * and txtTitle in that order and constructs an instance only when all six are found; otherwise it
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityUpdateProductLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnLocation;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as EditText, so bind requires an EditText or a subclass under this id, and a plain
   * TextView there fails with ClassCastException during the lookup.
   */
  @NonNull
  public final EditText txtDes1;

  @NonNull
  public final EditText txtSTKCode;

  @NonNull
  public final TextView txtTitle;

  private ActivityUpdateProductLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnLocation,
      @NonNull ImageView imgBack, @NonNull EditText txtDes1, @NonNull EditText txtSTKCode,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLocation = btnLocation;
    this.imgBack = imgBack;
    this.txtDes1 = txtDes1;
    this.txtSTKCode = txtSTKCode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProductLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProductLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; parent, when given, only supplies layout
    // params, and the attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_update_product_location, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProductLocationBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the missing-view error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      LinearLayout btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtDes1;
      EditText txtDes1 = rootView.findViewById(id);
      if (txtDes1 == null) {
        break missingId;
      }

      id = R.id.txtSTKCode;
      EditText txtSTKCode = rootView.findViewById(id);
      if (txtSTKCode == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityUpdateProductLocationBinding((LinearLayout) rootView, btnCancel,
          btnLocation, imgBack, txtDes1, txtSTKCode, txtTitle);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
