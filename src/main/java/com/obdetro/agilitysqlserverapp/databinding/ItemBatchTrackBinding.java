/*
 * Gives typed access to the views of the item_batch_track layout: one LinearLayout and four
 * TextViews under a LinearLayout root. inflate builds the view tree, passing the optional parent
 * only for layout parameters. bind walks the five ids in a fixed order, so the first absent one
 * ends the walk and is reported by resource name in a NullPointerException. The fields are final
 * and set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ItemBatchTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTagLine;

  @NonNull
  public final TextView tvAlreadyCounted;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * The constructor only stores what bind has already found and checked, so it does no validation
   * of its own.
   */
  private ItemBatchTrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTagLine, @NonNull TextView tvAlreadyCounted,
      @NonNull TextView tvBatchNumber, @NonNull TextView tvCount, @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.linearTagLine = linearTagLine;
    this.tvAlreadyCounted = tvAlreadyCounted;
    this.tvBatchNumber = tvBatchNumber;
    this.tvCount = tvCount;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_track, parent, false);
    if (attachToParent) {
      // addView runs only when asked, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchTrackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.linearTagLine;
      LinearLayout linearTagLine = rootView.findViewById(id);
      if (linearTagLine == null) {
        break missingId;
      }

      id = R.id.tvAlreadyCounted;
      TextView tvAlreadyCounted = rootView.findViewById(id);
      if (tvAlreadyCounted == null) {
        break missingId;
      }

      id = R.id.tvBatchNumber;
      TextView tvBatchNumber = rootView.findViewById(id);
      if (tvBatchNumber == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Lookups are ordered, so with both tvCount and tvExpiryDate absent the error names tvCount,
      // the first failure.
      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemBatchTrackBinding((LinearLayout) rootView, linearTagLine, tvAlreadyCounted,
          tvBatchNumber, tvCount, tvExpiryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
