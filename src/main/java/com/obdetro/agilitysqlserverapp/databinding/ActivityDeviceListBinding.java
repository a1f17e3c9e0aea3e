/*
 * Binds the activity_device_list layout, giving typed fields for its back image, scan button, two
 * lists and two titles. inflate builds the tree and hands it to bind, and bind can also be called
 * on an existing tree. bind finds the six children by ID in order and throws on the first one
 * absent. Otherwise it builds the object through the private constructor.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * After a successful bind, every field refers to a non-null view, and the root is a FrameLayout.
 */
public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blueBack;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ListView newDevices;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final TextView titleNewDevices;

  @NonNull
  public final TextView titlePairedDevices;

  private ActivityDeviceListBinding(@NonNull FrameLayout rootView, @NonNull ImageView blueBack,
      @NonNull Button buttonScan, @NonNull ListView newDevices, @NonNull ListView pairedDevices,
      @NonNull TextView titleNewDevices, @NonNull TextView titlePairedDevices) {
    this.rootView = rootView;
    this.blueBack = blueBack;
    this.buttonScan = buttonScan;
    this.newDevices = newDevices;
    this.pairedDevices = pairedDevices;
    this.titleNewDevices = titleNewDevices;
    this.titlePairedDevices = titlePairedDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. When attachToParent is true, the root
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and control goes on
    // to the exception below.
    missingId: {
      id = R.id.blueBack;
      ImageView blueBack = rootView.findViewById(id);
      if (blueBack == null) {
        break missingId;
      }

      // Layout IDs in snake_case map to camelCase fields, so button_scan fills buttonScan and
      // new_devices fills newDevices.
      id = R.id.button_scan;
      Button buttonScan = rootView.findViewById(id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.new_devices;
      // Both device lists are ListView. Any view found under these IDs must be a ListView, or the
      // assignment throws ClassCastException.
      ListView newDevices = rootView.findViewById(id);
      if (newDevices == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = rootView.findViewById(id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.title_new_devices;
      TextView titleNewDevices = rootView.findViewById(id);
      if (titleNewDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = rootView.findViewById(id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      // The root must be a FrameLayout to match getRoot's return type. Any other root fails this
      // cast.
      return new ActivityDeviceListBinding((FrameLayout) rootView, blueBack, buttonScan, newDevices,
          pairedDevices, titleNewDevices, titlePairedDevices);
    }
    // For example, if paired_devices is missing, id holds R.id.paired_devices, and the message
    // ends with its resource name, id/paired_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
