package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * The binding instance for the interface defined by the layout file.
 * <p>
 * To get an instance of this class, call one of the following methods:
 * <ul>
 * <li>
 * The static {@code inflate} method included in this class, which will inflate
        the layout file associated with this binding interface into a new view hierarchy.
 * <li>
 * The static {@code bind} method included in this class, which takes a {@link View View}
        and looks up the required child views in it by ID.
 * </ul>
 */
public final class DialogLabelAddToQueueBinding implements ViewBinding {
  /**
   * Unlike the other dialogs here, this layout's root is a ConstraintLayout, so getRoot returns
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final LinearLayout buttonConfirm;

  @NonNull
  public final LinearLayout buttonMinusAmount;

  @NonNull
  public final LinearLayout buttonPlusAmount;

  /**
   * Container views are bound as well, letting callers show, hide or size whole groups rather than
   * single controls.
   */
  @NonNull
  public final LinearLayout confirmButtonContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView currentAmountInQueueTag;

  @NonNull
  public final EditText quantityAmountTag;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final TextView titleTag;

  private DialogLabelAddToQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonCancel, @NonNull LinearLayout buttonConfirm,
      @NonNull LinearLayout buttonMinusAmount, @NonNull LinearLayout buttonPlusAmount,
      @NonNull LinearLayout confirmButtonContainer, @NonNull LinearLayout container,
      @NonNull TextView currentAmountInQueueTag, @NonNull EditText quantityAmountTag,
      @NonNull LinearLayout quantityContainer, @NonNull TextView titleTag) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonMinusAmount = buttonMinusAmount;
    this.buttonPlusAmount = buttonPlusAmount;
    this.confirmButtonContainer = confirmButtonContainer;
    this.container = container;
    this.currentAmountInQueueTag = currentAmountInQueueTag;
    this.quantityAmountTag = quantityAmountTag;
    this.quantityContainer = quantityContainer;
    this.titleTag = titleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelAddToQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelAddToQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the ConstraintLayout root as the returned view; attaching
    // with a null parent would throw.
    View root = inflater.inflate(R.layout.dialog_label_add_to_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelAddToQueueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ten lookups in this order; the first null ends the block and leaves its id for the error
    // message.
    missingId: {
      id = R.id.buttonCancel;
      LinearLayout buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      LinearLayout buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonMinusAmount;
      LinearLayout buttonMinusAmount = rootView.findViewById(id);
      if (buttonMinusAmount == null) {
        break missingId;
      }

      id = R.id.buttonPlusAmount;
      LinearLayout buttonPlusAmount = rootView.findViewById(id);
      if (buttonPlusAmount == null) {
        break missingId;
      }

      id = R.id.confirmButtonContainer;
      LinearLayout confirmButtonContainer = rootView.findViewById(id);
      if (confirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentAmountInQueueTag;
      TextView currentAmountInQueueTag = rootView.findViewById(id);
      if (currentAmountInQueueTag == null) {
        break missingId;
      }

      // quantityAmountTag is an EditText, while currentAmountInQueueTag and titleTag are
      // TextViews; the types must match the layout or findViewById's result fails its cast.
      id = R.id.quantityAmountTag;
      EditText quantityAmountTag = rootView.findViewById(id);
      if (quantityAmountTag == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = rootView.findViewById(id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.titleTag;
      TextView titleTag = rootView.findViewById(id);
      if (titleTag == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root must be a ConstraintLayout.
      return new DialogLabelAddToQueueBinding((ConstraintLayout) rootView, buttonCancel,
          buttonConfirm, buttonMinusAmount, buttonPlusAmount, confirmButtonContainer, container,
          currentAmountInQueueTag, quantityAmountTag, quantityContainer, titleTag);
    }
    // The resource name identifies which of the ten ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
