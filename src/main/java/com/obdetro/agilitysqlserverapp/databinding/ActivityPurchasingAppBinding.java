/*
 * Binds the activity_purchasing_app layout, whose root must be a ConstraintLayout, to five typed
 * child references. inflate produces the root and defers to bind. bind looks up cardOne, cardTwo,
 * imgBack, linearTop and tvTitle in that order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdetro.agilitysqlserverapp.R;

public final class ActivityPurchasingAppBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView tvTitle;

  private ActivityPurchasingAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull ImageView imgBack, @NonNull LinearLayout linearTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.imgBack = imgBack;
    this.linearTop = linearTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout's root, not the parent.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchasing_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAppBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    missingId: {
      id = R.id.cardOne;
      // Cast to MaterialCardView by the generic findViewById. A view of another class with this id
      // throws ClassCastException.
      MaterialCardView cardOne = rootView.findViewById(id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = rootView.findViewById(id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only if all five lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityPurchasingAppBinding((ConstraintLayout) rootView, cardOne, cardTwo,
          imgBack, linearTop, tvTitle);
    }
    // Converts the id into a readable resource name for the exception message. Only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
