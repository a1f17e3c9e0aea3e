/*
 * Binds the activity_product_listing layout to eight typed child references under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind either builds
 * the binding or throws, naming the first id it could not find. Because the fields are typed as
 * FloatingActionButton, RecyclerView and EditText, the views with those ids must be of those
 * classes or their subclasses.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetro.agilitysqlserverapp.R;

public final class ActivityProductListingBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same instance is kept for as long as this binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction succeeds, because bind only calls the private constructor after
   * every lookup has returned a view.
   */
  @NonNull
  public final FloatingActionButton btnScanQr;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout productList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtBinLocation;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final EditText txtSearch;

  private ActivityProductListingBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnScanQr, @NonNull LinearLayout btnSubmit,
      @NonNull ImageView imgBack, @NonNull LinearLayout productList,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtBinLocation,
      @NonNull TextView txtLocation, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnScanQr = btnScanQr;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.productList = productList;
    this.recyclerView = recyclerView;
    this.txtBinLocation = txtBinLocation;
    this.txtLocation = txtLocation;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the layout root, not the parent. The
    // addView below then attaches it if asked; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.btnScanQr;
      // The generic findViewById result is cast to FloatingActionButton, so a view of another
      // class with this id throws ClassCastException instead of reaching the null check.
      FloatingActionButton btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      // Lookups continue in this fixed order. If several views are missing, only the first one's
      // id is reported.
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

      id = R.id.productList;
      LinearLayout productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtBinLocation;
      TextView txtBinLocation = rootView.findViewById(id);
      if (txtBinLocation == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast fails with ClassCastException
      // unless the layout's root is a LinearLayout.
      return new ActivityProductListingBinding((LinearLayout) rootView, btnScanQr, btnSubmit,
          imgBack, productList, recyclerView, txtBinLocation, txtLocation, txtSearch);
    }
    // Resolves the id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
