/*
 * Gives typed access to the dialog_label_change_price layout: a root LinearLayout, two
 * LinearLayout buttons, one TextView and four EditTexts holding old and new prices and margins.
 * Both inflate overloads delegate to bind. bind requires all seven children and resolves them in a
 * fixed order, so the first absent id is the one reported. Any price or margin arithmetic is done
 * by callers on the EditText fields.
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

public final class DialogLabelChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final TextView textToChange;

  @NonNull
  public final EditText txtNewPrice;

  @NonNull
  public final EditText txtNewPriceMargin;

  @NonNull
  public final EditText txtOldPriece;

  @NonNull
  public final EditText txtOldPrieceMargin;

  private DialogLabelChangePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnOk,
      @NonNull TextView textToChange, @NonNull EditText txtNewPrice,
      @NonNull EditText txtNewPriceMargin, @NonNull EditText txtOldPriece,
      @NonNull EditText txtOldPrieceMargin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.textToChange = textToChange;
    this.txtNewPrice = txtNewPrice;
    this.txtNewPriceMargin = txtNewPriceMargin;
    this.txtOldPriece = txtOldPriece;
    this.txtOldPrieceMargin = txtOldPrieceMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually afterwards, so the value handed to bind is always the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_label_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelChangePriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The confirm control of this layout uses the id btnOk; the layout must define that id or
      // binding fails here.
      id = R.id.btnOk;
      LinearLayout btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.textToChange;
      TextView textToChange = rootView.findViewById(id);
      if (textToChange == null) {
        break missingId;
      }

      id = R.id.txtNewPrice;
      EditText txtNewPrice = rootView.findViewById(id);
      if (txtNewPrice == null) {
        break missingId;
      }

      id = R.id.txtNewPriceMargin;
      EditText txtNewPriceMargin = rootView.findViewById(id);
      if (txtNewPriceMargin == null) {
        break missingId;
      }

      // The ids txtOldPriece and txtOldPrieceMargin must match the layout exactly as spelled here,
      // or the lookup returns null and binding throws.
      id = R.id.txtOldPriece;
      EditText txtOldPriece = rootView.findViewById(id);
      if (txtOldPriece == null) {
        break missingId;
      }

      id = R.id.txtOldPrieceMargin;
      EditText txtOldPrieceMargin = rootView.findViewById(id);
      if (txtOldPrieceMargin == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. The root must be a LinearLayout for the
      // cast to succeed.
      return new DialogLabelChangePriceBinding((LinearLayout) rootView, btnCancel, btnOk,
          textToChange, txtNewPrice, txtNewPriceMargin, txtOldPriece, txtOldPrieceMargin);
    }
    // For example, if only txtNewPriceMargin is absent, the lookups before it succeed and the
    // message ends with package:id/txtNewPriceMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
