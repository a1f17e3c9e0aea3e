/*
 * Holds typed references to the seven child views of the
 * activity_year_end_stock_take_select_location layout, whose root is a LinearLayout. An inflate
 * overload creates the layout and hands its root to bind, or a caller passes an existing root to
 * bind directly. bind resolves btnNext through txtSearch in order and returns an instance only if
 * all seven are found. Here both txtDescription and txtSearch are EditText, whereas the
 * product-selection binding types txtDescription as a TextView.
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

public final class ActivityYearEndStockTakeSelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtDepot;

  /**
   * The EditText type means bind requires an editable view under this id; a plain TextView with
   * this id would fail the cast in the lookup.
   */
  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtFinYear;

  @NonNull
  public final EditText txtSearch;

  private ActivityYearEndStockTakeSelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull LinearLayout btnScanQr, @NonNull ImageView imgBack,
      @NonNull TextView txtDepot, @NonNull EditText txtDescription, @NonNull TextView txtFinYear,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnScanQr = btnScanQr;
    this.imgBack = imgBack;
    this.txtDepot = txtDepot;
    this.txtDescription = txtDescription;
    this.txtFinYear = txtFinYear;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearEndStockTakeSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearEndStockTakeSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below attaches root,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_year_end_stock_take_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearEndStockTakeSelectLocationBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the missing-view error below.
    int id;
    missingId: {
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
      // The assignment casts to EditText, so an incompatible view with this id throws
      // ClassCastException rather than reaching the null check.
      EditText txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFinYear;
      TextView txtFinYear = rootView.findViewById(id);
      if (txtFinYear == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout root to be
      // a LinearLayout.
      return new ActivityYearEndStockTakeSelectLocationBinding((LinearLayout) rootView, btnNext,
          btnScanQr, imgBack, txtDepot, txtDescription, txtFinYear, txtSearch);
    }
    // id holds the first id that failed, and getResourceName converts it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
