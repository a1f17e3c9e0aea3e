/*
 * Binds the views of activity_bin_locations: a root LinearLayout holding a scan button, a submit
 * button, a back image, a bin-location label and a search field. inflate creates the layout and
 * hands its root to bind. bind checks each view by id in a fixed order and builds the binding only
 * when all five are found; otherwise it throws with the name of the first missing id.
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

public final class ActivityBinLocationsBinding implements ViewBinding {
  /**
   * Stored as passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtBinLocation;

  @NonNull
  public final EditText txtSearch;

  private ActivityBinLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnScanQr, @NonNull LinearLayout btnSubmit, @NonNull ImageView imgBack,
      @NonNull TextView txtBinLocation, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnScanQr = btnScanQr;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.txtBinLocation = txtBinLocation;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bin_locations, parent, false);
    // The parent may be null only when attachToParent is false, since addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinLocationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LinearLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtBinLocation;
      TextView txtBinLocation = rootView.findViewById(id);
      if (txtBinLocation == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout; otherwise this cast throws ClassCastException
      // even though all five children were found.
      return new ActivityBinLocationsBinding((LinearLayout) rootView, btnScanQr, btnSubmit, imgBack,
          txtBinLocation, txtSearch);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
