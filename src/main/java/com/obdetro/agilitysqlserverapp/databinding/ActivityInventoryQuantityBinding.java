/*
 * Wraps the thirteen views of the activity_inventory_quantity layout as typed fields. The layout
 * has three LinearLayouts, an ImageView, one EditText and seven TextViews under the root.
 * Inflation always funnels into bind, whichever inflate overload is used. bind either wraps a tree
 * it is given or one just inflated. It either returns a fully populated holder or throws for the
 * first view it cannot find. All fields are final and set once, so the binding reflects the tree
 * at bind time.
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

public final class ActivityInventoryQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHigh;

  @NonNull
  public final LinearLayout btnLow;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtAlreadyCount;

  /**
   * The only editable field in this binding; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText txtCountStock;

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
   * Private; bind calls it only after every lookup has succeeded, so all twelve child fields are
   * non-null.
   */
  private ActivityInventoryQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHigh, @NonNull LinearLayout btnLow, @NonNull LinearLayout btnNext,
      @NonNull ImageView imgBack, @NonNull TextView txtAlreadyCount,
      @NonNull EditText txtCountStock, @NonNull TextView txtDepot, @NonNull TextView txtDescription,
      @NonNull TextView txtFinYear, @NonNull TextView txtProduct,
      @NonNull TextView txtProductDescription, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnHigh = btnHigh;
    this.btnLow = btnLow;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.txtAlreadyCount = txtAlreadyCount;
    this.txtCountStock = txtCountStock;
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
    // Returns the root captured in bind; this is the view to give to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityInventoryQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which is what bind
    // needs to search from.
    View root = inflater.inflate(R.layout.activity_inventory_quantity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups go from btnHigh to txtUnit. If btnNext and txtFinYear are both missing, the
      // exception names btnNext, the earlier one.
      id = R.id.btnHigh;
      LinearLayout btnHigh = rootView.findViewById(id);
      if (btnHigh == null) {
        break missingId;
      }

      id = R.id.btnLow;
      LinearLayout btnLow = rootView.findViewById(id);
      if (btnLow == null) {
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

      id = R.id.txtAlreadyCount;
      TextView txtAlreadyCount = rootView.findViewById(id);
      if (txtAlreadyCount == null) {
        break missingId;
      }

      id = R.id.txtCountStock;
      // The result is cast to EditText. A view with this id of another type, such as a plain
      // TextView, throws ClassCastException here rather than the missing-view error.
      EditText txtCountStock = rootView.findViewById(id);
      if (txtCountStock == null) {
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

      // rootView must be a LinearLayout; any other top element throws ClassCastException at this
      // cast.
      return new ActivityInventoryQuantityBinding((LinearLayout) rootView, btnHigh, btnLow, btnNext,
          imgBack, txtAlreadyCount, txtCountStock, txtDepot, txtDescription, txtFinYear, txtProduct,
          txtProductDescription, txtUnit);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
