/*
 * Gives typed access to the item_select_stoke_take layout: the root LinearLayout, exposed a second
 * time as rootLinear, and three TextViews. inflate builds the view tree and passes its root to
 * bind. bind checks tvDate, tvDescription and tvTakeNo in that order and throws a
 * NullPointerException naming the first absent one.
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

public final class ItemSelectStokeTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the private root returned by getRoot, so callers can reach the root
   * through this field as well.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTakeNo;

  private ItemSelectStokeTakeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLinear, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvTakeNo) {
    this.rootView = rootView;
    this.rootLinear = rootLinear;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTakeNo = tvTakeNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStokeTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStokeTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_stoke_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStokeTakeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // rootLinear is taken from the root itself rather than looked up, so no id is checked for
      // it. A root that is not a LinearLayout throws ClassCastException here, before any view is
      // searched.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only once tvDate and tvDescription were found; if just tvTakeNo is missing, the
      // error names tvTakeNo.
      id = R.id.tvTakeNo;
      TextView tvTakeNo = rootView.findViewById(id);
      if (tvTakeNo == null) {
        break missingId;
      }

      return new ItemSelectStokeTakeBinding((LinearLayout) rootView, rootLinear, tvDate,
          tvDescription, tvTakeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
