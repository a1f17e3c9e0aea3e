/*
 * Holds the four views of the activity_inventory_post_login layout: a LinearLayout, an ImageView
 * and two TextViews. inflate creates the layout and passes its root to bind. bind can also take a
 * root inflated elsewhere. bind searches the root and its descendants by id and builds the holder
 * only when every view is found.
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
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityInventoryPostLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDepot;

  /**
   * Private, so an instance with a null field cannot exist; bind is the only caller.
   */
  private ActivityInventoryPostLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSubmit, @NonNull ImageView imgBack, @NonNull TextView tvTitle,
      @NonNull TextView txtDepot) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.txtDepot = txtDepot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryPostLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryPostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attachToRoot stays false so root is
    // never the parent itself.
    View root = inflater.inflate(R.layout.activity_inventory_post_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryPostLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // If two views share this id, findViewById returns the first one it finds while walking the
      // tree.
      LinearLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDepot;
      TextView txtDepot = rootView.findViewById(id);
      if (txtDepot == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityInventoryPostLoginBinding((LinearLayout) rootView, btnSubmit, imgBack,
          tvTitle, txtDepot);
    }
    // id is the one that failed, so the message names only the first missing view even if others
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
