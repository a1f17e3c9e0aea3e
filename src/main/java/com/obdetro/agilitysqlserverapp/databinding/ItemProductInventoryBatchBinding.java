/*
 * Binds the item_product_inventory_batch layout: three TextViews and one EditText found under a
 * LinearLayout root. inflate turns the layout into views, optionally attaching them to a given
 * parent. bind finds txtAlreadyCount, txtBatch, txtExpiryDate and txtNewCount in order and throws
 * a NullPointerException with the resource name of the first that is absent. The resulting
 * binding's fields are fixed once built.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ItemProductInventoryBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAlreadyCount;

  @NonNull
  public final TextView txtBatch;

  @NonNull
  public final TextView txtExpiryDate;

  /**
   * The only field typed EditText; the view found for txtNewCount must be an EditText, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtNewCount;

  private ItemProductInventoryBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAlreadyCount, @NonNull TextView txtBatch,
      @NonNull TextView txtExpiryDate, @NonNull EditText txtNewCount) {
    this.rootView = rootView;
    this.txtAlreadyCount = txtAlreadyCount;
    this.txtBatch = txtBatch;
    this.txtExpiryDate = txtExpiryDate;
    this.txtNewCount = txtNewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInventoryBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInventoryBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root even though the inflater is told
    // not to attach it.
    View root = inflater.inflate(R.layout.item_product_inventory_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInventoryBatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txtAlreadyCount;
      TextView txtAlreadyCount = rootView.findViewById(id);
      if (txtAlreadyCount == null) {
        break missingId;
      }

      id = R.id.txtBatch;
      TextView txtBatch = rootView.findViewById(id);
      if (txtBatch == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = rootView.findViewById(id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      // If txtBatch were missing, the walk would have stopped before this point and the message
      // would name txtBatch.
      id = R.id.txtNewCount;
      EditText txtNewCount = rootView.findViewById(id);
      if (txtNewCount == null) {
        break missingId;
      }

      return new ItemProductInventoryBatchBinding((LinearLayout) rootView, txtAlreadyCount, txtBatch,
          txtExpiryDate, txtNewCount);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
