/*
 * Binds the views of the activity_about layout to typed fields: a root LinearLayout with close,
 * confirm and label-settings buttons, server and printer-port text fields, a back image and a
 * version label. Callers either go through inflate, which inflates the layout and passes the root
 * to bind, or call bind on a view that is already inflated. bind looks up each view by id and
 * either builds the binding or throws.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the given view to LinearLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final LinearLayout btnLabelSettings;

  @NonNull
  public final EditText etPrnPort;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout btnConfirm, @NonNull LinearLayout btnLabelSettings,
      @NonNull EditText etPrnPort, @NonNull EditText etServer, @NonNull ImageView imgBack,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnLabelSettings = btnLabelSettings;
    this.etPrnPort = etPrnPort;
    this.etServer = etServer;
    this.imgBack = imgBack;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below.
    // Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      LinearLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      LinearLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLabelSettings;
      LinearLayout btnLabelSettings = rootView.findViewById(id);
      if (btnLabelSettings == null) {
        break missingId;
      }

      id = R.id.etPrnPort;
      EditText etPrnPort = rootView.findViewById(id);
      if (etPrnPort == null) {
        break missingId;
      }

      id = R.id.etServer;
      EditText etServer = rootView.findViewById(id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, btnClose, btnConfirm,
          btnLabelSettings, etPrnPort, etServer, imgBack, txtVersion);
    }
    // Turns the numeric id held when the block was left into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
