/*
 * Gives typed access to the 23 child views of the activity_good_in_order_selected layout, whose
 * root is a LinearLayout. inflate builds the tree from the layout and calls bind, and bind can
 * also wrap a tree built elsewhere. bind looks up each child by ID in field order and stops at the
 * first missing one, reporting its resource name in a NullPointerException. When all are present,
 * the private constructor stores them in final fields, so the set of views is fixed once the
 * binding exists. Besides text views, the binding holds two EditText inputs, a RecyclerView, an
 * image and several LinearLayout containers.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * Every public field is non-null after a successful bind, and each keeps its declared type.
 */
public final class ActivityGoodInOrderSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several of these, including btnAbandon, btnComplete and btnNext, are typed as LinearLayout,
   * not Button. Code using them gets a container and must set click handling on the layout itself.
   */
  @NonNull
  public final LinearLayout btnAbandon;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout completeAction;

  /**
   * The only list view in this layout. Its adapter and layout manager are not set here, so the
   * caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView edit;

  @NonNull
  public final TextView editBatchHead;

  @NonNull
  public final TextView editBoxHead;

  /**
   * The field name keeps the layout ID exactly as spelled, editExpireyHead. Renaming the ID in the
   * layout renames this field and breaks any callers that use it.
   */
  @NonNull
  public final TextView editExpireyHead;

  @NonNull
  public final TextView editQuantityHead;

  @NonNull
  public final TextView editStkCodeHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutBatchProduct;

  @NonNull
  public final LinearLayout layoutExpiryDate;

  @NonNull
  public final LinearLayout nextBtnAction;

  @NonNull
  public final LinearLayout nextButtonAction;

  /**
   * Typed as EditText, so unlike the plain TextView fields its content can be edited and read back
   * with getText.
   */
  @NonNull
  public final EditText txtBatchNo;

  @NonNull
  public final TextView txtCaseType;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtExpiryDate;

  /**
   * Also an EditText. Its name follows the layout ID txtQuanty as written.
   */
  @NonNull
  public final EditText txtQuanty;

  @NonNull
  public final TextView txtSTKCode;

  @NonNull
  public final TextView txtSelectedPO;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so swapping two of them would compile and silently put a view in the wrong field.
   */
  private ActivityGoodInOrderSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAbandon, @NonNull LinearLayout btnComplete,
      @NonNull LinearLayout btnNext, @NonNull LinearLayout buttons,
      @NonNull LinearLayout completeAction, @NonNull RecyclerView edit,
      @NonNull TextView editBatchHead, @NonNull TextView editBoxHead,
      @NonNull TextView editExpireyHead, @NonNull TextView editQuantityHead,
      @NonNull TextView editStkCodeHead, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutBatchProduct, @NonNull LinearLayout layoutExpiryDate,
      @NonNull LinearLayout nextBtnAction, @NonNull LinearLayout nextButtonAction,
      @NonNull EditText txtBatchNo, @NonNull TextView txtCaseType, @NonNull TextView txtDes,
      @NonNull TextView txtExpiryDate, @NonNull EditText txtQuanty, @NonNull TextView txtSTKCode,
      @NonNull TextView txtSelectedPO) {
    this.rootView = rootView;
    this.btnAbandon = btnAbandon;
    this.btnComplete = btnComplete;
    this.btnNext = btnNext;
    this.buttons = buttons;
    this.completeAction = completeAction;
    this.edit = edit;
    this.editBatchHead = editBatchHead;
    this.editBoxHead = editBoxHead;
    this.editExpireyHead = editExpireyHead;
    this.editQuantityHead = editQuantityHead;
    this.editStkCodeHead = editStkCodeHead;
    this.imgBack = imgBack;
    this.layoutBatchProduct = layoutBatchProduct;
    this.layoutExpiryDate = layoutExpiryDate;
    this.nextBtnAction = nextBtnAction;
    this.nextButtonAction = nextButtonAction;
    this.txtBatchNo = txtBatchNo;
    this.txtCaseType = txtCaseType;
    this.txtDes = txtDes;
    this.txtExpiryDate = txtExpiryDate;
    this.txtQuanty = txtQuanty;
    this.txtSTKCode = txtSTKCode;
    this.txtSelectedPO = txtSelectedPO;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodInOrderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodInOrderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching. A parent passed here only supplies layout
    // parameters for the root, and the real attach happens below.
    View root = inflater.inflate(R.layout.activity_good_in_order_selected, parent, false);
    // attachToParent true with a null parent makes the next call throw NullPointerException.
    // Callers must give a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodInOrderSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed check breaks out of this labeled block and skips the return. The outer id
    // variable keeps the ID of the view that was missing, so the throw can name it.
    missingId: {
      // The order of these 23 lookups sets which missing view is reported. If both btnAbandon and
      // txtSelectedPO were absent, only btnAbandon would be named, because its check runs first.
      id = R.id.btnAbandon;
      LinearLayout btnAbandon = rootView.findViewById(id);
      if (btnAbandon == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      LinearLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.completeAction;
      LinearLayout completeAction = rootView.findViewById(id);
      if (completeAction == null) {
        break missingId;
      }

      id = R.id.edit;
      // A view found under ID edit must be a RecyclerView, or the generic findViewById cast fails
      // with ClassCastException, not the missing-view error.
      RecyclerView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editBatchHead;
      TextView editBatchHead = rootView.findViewById(id);
      if (editBatchHead == null) {
        break missingId;
      }

      id = R.id.editBoxHead;
      TextView editBoxHead = rootView.findViewById(id);
      if (editBoxHead == null) {
        break missingId;
      }

      id = R.id.editExpireyHead;
      TextView editExpireyHead = rootView.findViewById(id);
      if (editExpireyHead == null) {
        break missingId;
      }

      id = R.id.editQuantityHead;
      TextView editQuantityHead = rootView.findViewById(id);
      if (editQuantityHead == null) {
        break missingId;
      }

      id = R.id.editStkCodeHead;
      TextView editStkCodeHead = rootView.findViewById(id);
      if (editStkCodeHead == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutBatchProduct;
      LinearLayout layoutBatchProduct = rootView.findViewById(id);
      if (layoutBatchProduct == null) {
        break missingId;
      }

      id = R.id.layoutExpiryDate;
      LinearLayout layoutExpiryDate = rootView.findViewById(id);
      if (layoutExpiryDate == null) {
        break missingId;
      }

      id = R.id.nextBtnAction;
      LinearLayout nextBtnAction = rootView.findViewById(id);
      if (nextBtnAction == null) {
        break missingId;
      }

      id = R.id.nextButtonAction;
      LinearLayout nextButtonAction = rootView.findViewById(id);
      if (nextButtonAction == null) {
        break missingId;
      }

      id = R.id.txtBatchNo;
      // If the view under this ID is a TextView but not an EditText, the assignment throws
      // ClassCastException. The same holds for txtQuanty.
      EditText txtBatchNo = rootView.findViewById(id);
      if (txtBatchNo == null) {
        break missingId;
      }

      id = R.id.txtCaseType;
      TextView txtCaseType = rootView.findViewById(id);
      if (txtCaseType == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = rootView.findViewById(id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtQuanty;
      EditText txtQuanty = rootView.findViewById(id);
      if (txtQuanty == null) {
        break missingId;
      }

      id = R.id.txtSTKCode;
      TextView txtSTKCode = rootView.findViewById(id);
      if (txtSTKCode == null) {
        break missingId;
      }

      id = R.id.txtSelectedPO;
      TextView txtSelectedPO = rootView.findViewById(id);
      if (txtSelectedPO == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast here. Any other root type makes
      // bind throw ClassCastException even when every child is present.
      return new ActivityGoodInOrderSelectedBinding((LinearLayout) rootView, btnAbandon, btnComplete,
          btnNext, buttons, completeAction, edit, editBatchHead, editBoxHead, editExpireyHead,
          editQuantityHead, editStkCodeHead, imgBack, layoutBatchProduct, layoutExpiryDate,
          nextBtnAction, nextButtonAction, txtBatchNo, txtCaseType, txtDes, txtExpiryDate, txtQuanty,
          txtSTKCode, txtSelectedPO);
    }
    // Reached only after a break, so id is the first missing view. For example, if imgBack is
    // absent, the eleven lookups before it succeed, and the message ends in id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
