/*
 * Holds typed references to the nine child views of the
 * activity_year_end_stock_take_product_selection layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which looks up each id under the given root in a fixed order. It
 * stops at the first absent id and throws with that id's resource name. When all nine are present,
 * bind builds the instance through the private constructor, so every field is non-null. txtSearch
 * is the only field typed as EditText; the other text fields are plain TextViews.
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

public final class ActivityYearEndStockTakeProductSelectionBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is checked only by the cast in bind, never
   * by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btn fields are typed as LinearLayout rather than Button, so bind only requires a
   * LinearLayout under each of these ids.
   */
  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtDepot;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFinYear;

  @NonNull
  public final TextView txtProductDetails;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so instances come only from bind; every argument has already passed its null check
   * there.
   */
  private ActivityYearEndStockTakeProductSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnComplete, @NonNull LinearLayout btnNext,
      @NonNull LinearLayout btnScanQr, @NonNull ImageView imgBack, @NonNull TextView txtDepot,
      @NonNull TextView txtDescription, @NonNull TextView txtFinYear,
      @NonNull TextView txtProductDetails, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnNext = btnNext;
    this.btnScanQr = btnScanQr;
    this.imgBack = imgBack;
    this.txtDepot = txtDepot;
    this.txtDescription = txtDescription;
    this.txtFinYear = txtFinYear;
    this.txtProductDetails = txtProductDetails;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearEndStockTakeProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearEndStockTakeProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent; a non-null parent only lends
    // its layout params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_year_end_stock_take_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearEndStockTakeProductSelectionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the missing-view error below.
    int id;
    missingId: {
      // btnComplete is checked first, so a layout missing several ids reports the earliest one in
      // this order. For example, with btnScanQr and txtSearch both absent, the message names
      // btnScanQr.
      id = R.id.btnComplete;
      LinearLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.txtDepot;
      TextView txtDepot = rootView.findViewById(id);
      if (txtDepot == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFinYear;
      TextView txtFinYear = rootView.findViewById(id);
      if (txtFinYear == null) {
        break missingId;
      }

      id = R.id.txtProductDetails;
      TextView txtProductDetails = rootView.findViewById(id);
      if (txtProductDetails == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException after all nine lookups pass.
      return new ActivityYearEndStockTakeProductSelectionBinding((LinearLayout) rootView,
          btnComplete, btnNext, btnScanQr, imgBack, txtDepot, txtDescription, txtFinYear,
          txtProductDetails, txtSearch);
    }
    // Turns the failing id into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
