/*
 * Exposes the nine views of the activity_labels_printing layout through final fields. These are
 * five LinearLayouts, an ImageView, a Switch, a TextView and an EditText. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * resolves each id under the root in a fixed order. It returns a complete holder or throws
 * NullPointerException naming the first id it could not resolve.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityLabelsPrintingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final LinearLayout btnPrintNow;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Typed as the platform android.widget.Switch, so the view behind this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Switch simpleSwitch;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final LinearLayout vatBtn;

  /**
   * Private; bind invokes it only once all nine lookups have returned non-null views.
   */
  private ActivityLabelsPrintingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDone, @NonNull LinearLayout btnPrintNow,
      @NonNull LinearLayout btnScanQr, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutSearch, @NonNull Switch simpleSwitch,
      @NonNull TextView txtProductName, @NonNull EditText txtSearch,
      @NonNull LinearLayout vatBtn) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnPrintNow = btnPrintNow;
    this.btnScanQr = btnScanQr;
    this.imgBack = imgBack;
    this.layoutSearch = layoutSearch;
    this.simpleSwitch = simpleSwitch;
    this.txtProductName = txtProductName;
    this.txtSearch = txtSearch;
    this.vatBtn = vatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelsPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must place getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelsPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view; attaching, if requested, happens
    // next.
    View root = inflater.inflate(R.layout.activity_labels_printing, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelsPrintingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Order matters for reporting: if both layoutSearch and vatBtn are missing, the message
      // names layoutSearch because it is checked first.
      id = R.id.btnDone;
      LinearLayout btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPrintNow;
      LinearLayout btnPrintNow = rootView.findViewById(id);
      if (btnPrintNow == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.simpleSwitch;
      // The assignment casts to Switch; a view of a different class under this id throws
      // ClassCastException.
      Switch simpleSwitch = rootView.findViewById(id);
      if (simpleSwitch == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.vatBtn;
      LinearLayout vatBtn = rootView.findViewById(id);
      if (vatBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout at the top of the layout; otherwise this cast throws
      // ClassCastException.
      return new ActivityLabelsPrintingBinding((LinearLayout) rootView, btnDone, btnPrintNow,
          btnScanQr, imgBack, layoutSearch, simpleSwitch, txtProductName, txtSearch, vatBtn);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
