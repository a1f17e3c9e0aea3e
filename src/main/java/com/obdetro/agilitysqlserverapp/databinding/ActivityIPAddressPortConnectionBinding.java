/*
 * Gives typed, non-null references to five views of the activity_i_p_address_port_connection
 * layout. Callers either inflate that layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each child by id and
 * builds the holder, or throws if any child is absent. getRoot hands back the top LinearLayout so
 * the screen can display it.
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

public final class ActivityIPAddressPortConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final EditText txtIpAddress;

  @NonNull
  public final EditText txtPortNumber;

  @NonNull
  public final TextView txtScanResult;

  /**
   * Private, so bind is the only way to build an instance, and every field has been found before
   * construction.
   */
  private ActivityIPAddressPortConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConnect, @NonNull LinearLayout btnScan,
      @NonNull EditText txtIpAddress, @NonNull EditText txtPortNumber,
      @NonNull TextView txtScanResult) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnScan = btnScan;
    this.txtIpAddress = txtIpAddress;
    this.txtPortNumber = txtPortNumber;
    this.txtScanResult = txtScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIPAddressPortConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and nothing is attached; the caller must add getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIPAddressPortConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. If it were true, inflate would return the parent, and bind
    // would search from the wrong view. The parent only supplies layout parameters, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_i_p_address_port_connection, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIPAddressPortConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnConnect;
      LinearLayout btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayout btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.txtIpAddress;
      EditText txtIpAddress = rootView.findViewById(id);
      if (txtIpAddress == null) {
        break missingId;
      }

      id = R.id.txtPortNumber;
      EditText txtPortNumber = rootView.findViewById(id);
      if (txtPortNumber == null) {
        break missingId;
      }

      id = R.id.txtScanResult;
      TextView txtScanResult = rootView.findViewById(id);
      if (txtScanResult == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityIPAddressPortConnectionBinding((LinearLayout) rootView, btnConnect,
          btnScan, txtIpAddress, txtPortNumber, txtScanResult);
    }
    // Only reached through a break, so id still holds the first id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
