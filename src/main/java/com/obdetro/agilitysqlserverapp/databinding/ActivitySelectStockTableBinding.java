/*
 * Binds the activity_select_stock_table layout, which has a ConstraintLayout root, to seven typed
 * child references. A caller uses an inflate overload, which inflates the layout and calls bind,
 * or calls bind directly on an existing root. bind looks up each view in a fixed order, returns a
 * fully populated binding when all are present, and otherwise throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivitySelectStockTableBinding implements ViewBinding {
  /**
   * Returned by getRoot. Only bind sets it, through the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Non-null like every public field here, because bind checks every view before constructing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectStockTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCancel, @NonNull LinearLayout linearNext,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linearBottom = linearBottom;
    this.linearCancel = linearCancel;
    this.linearNext = linearNext;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStockTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent-derived layout params and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStockTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root. When
    // attachToParent is true, addView attaches it, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_stock_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStockTableBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it holds the id whose lookup
    // returned null.
    int id;
    // Each null check exits this block at once. If linearCancel and tvTitle are both missing, only
    // linearCancel is reported, because it is looked up first.
    missingId: {
      id = R.id.imgBack;
      // The generic findViewById result is cast to the declared type, so a view of an incompatible
      // class with this id throws ClassCastException.
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCancel;
      LinearLayout linearCancel = rootView.findViewById(id);
      if (linearCancel == null) {
        break missingId;
      }

      id = R.id.linearNext;
      LinearLayout linearNext = rootView.findViewById(id);
      if (linearNext == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ActivitySelectStockTableBinding((ConstraintLayout) rootView, imgBack, linearBottom,
          linearCancel, linearNext, linearTop, recyclerView, tvTitle);
    }
    // Maps the numeric id to its resource name so the NullPointerException message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
