/*
 * Holds typed references to the views of the activity_stock_table_batch_track_item layout. It has
 * a ConstraintLayout root containing a ScrollView, a RecyclerView, an EditText for the
 * description, several container layouts, text views and plain View fields. Views are obtained
 * through inflate, which inflates the layout and calls bind, or through bind on an already built
 * tree. bind walks 21 ids in a fixed order and returns an instance only when all were found;
 * otherwise it throws with the resource name of the first missing one, so a returned binding has
 * no null field.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityStockTableBatchTrackItemBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as ConstraintLayout; bind's cast makes any other root type
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCancel;

  @NonNull
  public final LinearLayout linearCaseType;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout linearNewBtn;

  @NonNull
  public final LinearLayout linearNext;

  @NonNull
  public final LinearLayout linearStokeCode;

  @NonNull
  public final LinearLayout linearTagLine;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * The binding only holds this reference; nothing here sets its scrolling or its content.
   */
  @NonNull
  public final ScrollView mainScroll;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup; the same holds for
   * viewFull, viewOne and viewTwo.
   */
  @NonNull
  public final View middleView;

  /**
   * Stored as found; this class attaches no adapter or layout manager, so the list shows nothing
   * until other code supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStoke;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDepot;

  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so instances only come out of bind, with arguments that bind has already
   * null-checked.
   */
  private ActivityStockTableBatchTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDescription, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCancel,
      @NonNull LinearLayout linearCaseType, @NonNull LinearLayout linearDescription,
      @NonNull LinearLayout linearNewBtn, @NonNull LinearLayout linearNext,
      @NonNull LinearLayout linearStokeCode, @NonNull LinearLayout linearTagLine,
      @NonNull LinearLayout linearTop, @NonNull ScrollView mainScroll, @NonNull View middleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDescription, @NonNull TextView tvStoke,
      @NonNull TextView tvTitle, @NonNull TextView tvUserDepot, @NonNull View viewFull,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.imgBack = imgBack;
    this.linearBottom = linearBottom;
    this.linearCancel = linearCancel;
    this.linearCaseType = linearCaseType;
    this.linearDescription = linearDescription;
    this.linearNewBtn = linearNewBtn;
    this.linearNext = linearNext;
    this.linearStokeCode = linearStokeCode;
    this.linearTagLine = linearTagLine;
    this.linearTop = linearTop;
    this.mainScroll = mainScroll;
    this.middleView = middleView;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvStoke = tvStoke;
    this.tvTitle = tvTitle;
    this.tvUserDepot = tvUserDepot;
    this.viewFull = viewFull;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the same root that bind received, so searches from it reach the views held in the
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params based on a parent.
   */
  @NonNull
  public static ActivityStockTableBatchTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTableBatchTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root; a non-null
    // parent only supplies suitable layout params.
    View root = inflater.inflate(R.layout.activity_stock_table_batch_track_item, parent, false);
    // Attaching here, after inflation, means bind always sees the inflated root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree from inflate or on any tree that contains these ids, since findViewById
   * searches rootView and all views beneath it.
   */
  @NonNull
  public static ActivityStockTableBatchTrackItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checks stop at the first null. If etDescription and imgBack are found but linearBottom is
      // not, id is left at R.id.linearBottom and the other 18 ids are never searched.
      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.imgBack;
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

      id = R.id.linearNewBtn;
      LinearLayout linearNewBtn = rootView.findViewById(id);
      if (linearNewBtn == null) {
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

      id = R.id.linearTagLine;
      LinearLayout linearTagLine = rootView.findViewById(id);
      if (linearTagLine == null) {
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

      id = R.id.middleView;
      // The generic lookup makes the assignment the type check, so a view of the wrong class under
      // a typed id throws ClassCastException before any null test; plain View fields such as this
      // one accept any class.
      View middleView = rootView.findViewById(id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // being reported as missing.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStoke;
      TextView tvStoke = rootView.findViewById(id);
      if (tvStoke == null) {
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

      id = R.id.viewFull;
      View viewFull = rootView.findViewById(id);
      if (viewFull == null) {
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

      // Reached only after all 21 lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityStockTableBatchTrackItemBinding((ConstraintLayout) rootView, etDescription,
          imgBack, linearBottom, linearCancel, linearCaseType, linearDescription, linearNewBtn,
          linearNext, linearStokeCode, linearTagLine, linearTop, mainScroll, middleView,
          recyclerView, tvDescription, tvStoke, tvTitle, tvUserDepot, viewFull, viewOne, viewTwo);
    }
    // Converts the numeric id into a name of the form package:id/entry, so in the traced case the
    // message ends in id/linearBottom instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails here, as soon as it is bound, so callers never
    // hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
