/*
 * Holds typed references to the views of the activity_stock_table_product_description layout,
 * whose root is a ConstraintLayout. A caller gets an instance in one of two ways: an inflate
 * method inflates the layout and hands its root to bind, or the caller passes an already inflated
 * root straight to bind. bind looks up all twenty-five child ids in a fixed order and calls the
 * private constructor only when every one is present, so each public field of a returned instance
 * is non-null. The fields are final, so an instance never changes which views it points at.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityStockTableProductDescriptionBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the layout's ConstraintLayout root and exposed through
   * getRoot; it is checked only by the cast in bind, never by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under this id, and the caller
   * needs a cast to reach members of a narrower type.
   */
  @NonNull
  public final TextView etDescription;

  @NonNull
  public final TextView etQuantityCount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout linearAlreadyCounted;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearCaseType;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final LinearLayout linearStokeCode;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextView tvAlreadyCount;

  @NonNull
  public final TextView tvCaseType;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNewDescription;

  @NonNull
  public final TextView tvQuantityHeading;

  @NonNull
  public final TextView tvStoke;

  @NonNull
  public final TextView tvStokeCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDepot;

  /**
   * Typed as plain View, so any view carrying this id satisfies bind and only View members are
   * available without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so the only way to get an instance is bind or the inflate methods that call it; it
   * stores the references as given and does no checks of its own, relying on bind to have found
   * every one.
   */
  private ActivityStockTableProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etDescription, @NonNull TextView etQuantityCount,
      @NonNull ImageView imgBack, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull LinearLayout linearAlreadyCounted, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCancel, @NonNull LinearLayout linearCaseType,
      @NonNull LinearLayout linearDescription, @NonNull LinearLayout linearNext,
      @NonNull LinearLayout linearStokeCode, @NonNull LinearLayout linearTop,
      @NonNull ScrollView mainScroll, @NonNull TextView tvAlreadyCount,
      @NonNull TextView tvCaseType, @NonNull TextView tvDescription,
      @NonNull TextView tvNewDescription, @NonNull TextView tvQuantityHeading,
      @NonNull TextView tvStoke, @NonNull TextView tvStokeCode, @NonNull TextView tvTitle,
      @NonNull TextView tvUserDepot, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etQuantityCount = etQuantityCount;
    this.imgBack = imgBack;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.linearAlreadyCounted = linearAlreadyCounted;
    this.linearBottom = linearBottom;
    this.linearCancel = linearCancel;
    this.linearCaseType = linearCaseType;
    this.linearDescription = linearDescription;
    this.linearNext = linearNext;
    this.linearStokeCode = linearStokeCode;
    this.linearTop = linearTop;
    this.mainScroll = mainScroll;
    this.tvAlreadyCount = tvAlreadyCount;
    this.tvCaseType = tvCaseType;
    this.tvDescription = tvDescription;
    this.tvNewDescription = tvNewDescription;
    this.tvQuantityHeading = tvQuantityHeading;
    this.tvStoke = tvStoke;
    this.tvStokeCode = tvStokeCode;
    this.tvTitle = tvTitle;
    this.tvUserDepot = tvUserDepot;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to ConstraintLayout by the
   * cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached and its layout
   * params are not resolved against any container; the caller decides where it goes.
   */
  @NonNull
  public static ActivityStockTableProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityStockTableProductDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params. Attaching is
    // done by hand below, which keeps root as the inflated layout itself rather than the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_stock_table_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Walks the ids in the listed order and fails fast. For example, with ivMinus missing, the first
   * three lookups succeed, the fourth leaves id at R.id.ivMinus and breaks out, and none of the
   * later ids are checked.
   */
  @NonNull
  public static ActivityStockTableProductDescriptionBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the missing-view error below.
    int id;
    missingId: {
      id = R.id.etDescription;
      // findViewById searches rootView and its descendants. Assigning the result to TextView casts
      // it, so a view with this id of an incompatible type throws ClassCastException instead of
      // reaching the null check.
      TextView etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etQuantityCount;
      TextView etQuantityCount = rootView.findViewById(id);
      if (etQuantityCount == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.linearAlreadyCounted;
      LinearLayout linearAlreadyCounted = rootView.findViewById(id);
      if (linearAlreadyCounted == null) {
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

      id = R.id.linearCaseType;
      LinearLayout linearCaseType = rootView.findViewById(id);
      if (linearCaseType == null) {
        break missingId;
      }

      id = R.id.linearDescription;
      LinearLayout linearDescription = rootView.findViewById(id);
      if (linearDescription == null) {
        break missingId;
      }

      id = R.id.linearNext;
      LinearLayout linearNext = rootView.findViewById(id);
      if (linearNext == null) {
        break missingId;
      }

      id = R.id.linearStokeCode;
      LinearLayout linearStokeCode = rootView.findViewById(id);
      if (linearStokeCode == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.tvAlreadyCount;
      TextView tvAlreadyCount = rootView.findViewById(id);
      if (tvAlreadyCount == null) {
        break missingId;
      }

      id = R.id.tvCaseType;
      TextView tvCaseType = rootView.findViewById(id);
      if (tvCaseType == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNewDescription;
      TextView tvNewDescription = rootView.findViewById(id);
      if (tvNewDescription == null) {
        break missingId;
      }

      id = R.id.tvQuantityHeading;
      TextView tvQuantityHeading = rootView.findViewById(id);
      if (tvQuantityHeading == null) {
        break missingId;
      }

      id = R.id.tvStoke;
      TextView tvStoke = rootView.findViewById(id);
      if (tvStoke == null) {
        break missingId;
      }

      id = R.id.tvStokeCode;
      TextView tvStokeCode = rootView.findViewById(id);
      if (tvStokeCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserDepot;
      TextView tvUserDepot = rootView.findViewById(id);
      if (tvUserDepot == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityStockTableProductDescriptionBinding((ConstraintLayout) rootView,
          etDescription, etQuantityCount, imgBack, ivMinus, ivPlus, linearAlreadyCounted,
          linearBottom, linearCancel, linearCaseType, linearDescription, linearNext,
          linearStokeCode, linearTop, mainScroll, tvAlreadyCount, tvCaseType, tvDescription,
          tvNewDescription, tvQuantityHeading, tvStoke, tvStokeCode, tvTitle, tvUserDepot, viewOne,
          viewTwo);
    }
    // id still holds the value that failed, and getResourceName turns it into a package:type/entry
    // name ending in id/ivMinus for the ivMinus case.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name, and no partially
    // filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
