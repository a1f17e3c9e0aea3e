/*
 * Binds the ten views of the activity_inventory_batch layout, including a RecyclerView, to final
 * public fields. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * if asked, and delegate to bind. bind can also wrap a tree inflated elsewhere, such as by
 * setContentView. bind checks views one at a time in a fixed order and stops at the first one that
 * is missing. An instance therefore exists only when all ten are present.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityInventoryBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNew;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView imgBack;

  /**
   * This class sets no adapter or layout manager on this list; whoever holds the binding must do
   * that before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtDepot;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFinYear;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtProductDescription;

  @NonNull
  public final TextView txtUnit;

  /**
   * Reachable only from bind, after all ten lookups succeeded, so none of these arguments is ever
   * null.
   */
  private ActivityInventoryBatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnNew,
      @NonNull LinearLayout btnNext, @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtDepot, @NonNull TextView txtDescription, @NonNull TextView txtFinYear,
      @NonNull TextView txtProduct, @NonNull TextView txtProductDescription,
      @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.txtDepot = txtDepot;
    this.txtDescription = txtDescription;
    this.txtFinYear = txtFinYear;
    this.txtProduct = txtProduct;
    this.txtProductDescription = txtProductDescription;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as rootView, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own top view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_inventory_batch, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run from btnNew to txtUnit. If both imgBack and txtUnit are absent, only imgBack
      // is reported, because the first null ends the block.
      id = R.id.btnNew;
      LinearLayout btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById casts to the variable's type. If the view with this id is not a RecyclerView,
      // ClassCastException is thrown instead of the missing-view error.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.txtProduct;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtProductDescription;
      TextView txtProductDescription = rootView.findViewById(id);
      if (txtProductDescription == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityInventoryBatchBinding((LinearLayout) rootView, btnNew, btnNext, imgBack,
          recyclerView, txtDepot, txtDescription, txtFinYear, txtProduct, txtProductDescription,
          txtUnit);
    }
    // The resource name comes from the id that failed, for example the entry for txtDepot when
    // that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
