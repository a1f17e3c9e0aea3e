/*
 * Gives typed access to the views of the activity_customer_collection_product layout, so callers
 * need not look each view up by ID themselves. A caller either uses inflate, which builds the view
 * tree from the layout and passes it to bind, or calls bind on a tree it already has. bind looks
 * up the twelve child views by ID in a fixed order and stops at the first one that is absent. If
 * all are found, it passes them with the root to the private constructor, which stores each in a
 * final field.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

/**
 * Once bind succeeds, every public field holds a non-null view of the declared type. The fields
 * are final, so a binding keeps the same view references for its whole life.
 */
public final class ActivityCustomerCollectionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmitCC;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final TextView txtBinDescCC;

  @NonNull
  public final TextView txtBinNumberCC;

  @NonNull
  public final TextView txtInvoiceNoCC;

  @NonNull
  public final TextView txtProductCC;

  @NonNull
  public final TextView txtQtyOrderedCC;

  @NonNull
  public final TextView txtSTKCodeCC;

  @NonNull
  public final TextView txtSaleCaseCC;

  @NonNull
  public final TextView txtSuppAcnameCC;

  @NonNull
  public final TextView txtSuppAcnoCC;

  /**
   * Private, so bind is the only way to build an instance. It is the one place that checks every
   * view exists before the object is made.
   */
  private ActivityCustomerCollectionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmitCC, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutProduct, @NonNull TextView txtBinDescCC,
      @NonNull TextView txtBinNumberCC, @NonNull TextView txtInvoiceNoCC,
      @NonNull TextView txtProductCC, @NonNull TextView txtQtyOrderedCC,
      @NonNull TextView txtSTKCodeCC, @NonNull TextView txtSaleCaseCC,
      @NonNull TextView txtSuppAcnameCC, @NonNull TextView txtSuppAcnoCC) {
    this.rootView = rootView;
    this.buttonSubmitCC = buttonSubmitCC;
    this.imgBack = imgBack;
    this.layoutProduct = layoutProduct;
    this.txtBinDescCC = txtBinDescCC;
    this.txtBinNumberCC = txtBinNumberCC;
    this.txtInvoiceNoCC = txtInvoiceNoCC;
    this.txtProductCC = txtProductCC;
    this.txtQtyOrderedCC = txtQtyOrderedCC;
    this.txtSTKCodeCC = txtSTKCodeCC;
    this.txtSaleCaseCC = txtSaleCaseCC;
    this.txtSuppAcnameCC = txtSuppAcnameCC;
    this.txtSuppAcnoCC = txtSuppAcnoCC;
  }

  /**
   * Returns the top view of the inflated tree, the one that would be set as content or added to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCollectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree whose root gets no layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCollectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. A non-null parent is used only to build the
    // root's layout parameters, and attaching is then done by the step below.
    View root = inflater.inflate(R.layout.activity_customer_collection_product, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCollectionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the return. The id
    // variable is declared outside the block, so after the break it still holds the ID that was
    // not found.
    missingId: {
      // Lookups run in field order, and id is set before each findViewById, which searches
      // rootView and all its descendants. The assignment casts to the field's type, so an ID on a
      // view of another type fails with ClassCastException rather than the message below.
      id = R.id.buttonSubmitCC;
      Button buttonSubmitCC = rootView.findViewById(id);
      if (buttonSubmitCC == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      LinearLayout layoutProduct = rootView.findViewById(id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.txtBinDescCC;
      TextView txtBinDescCC = rootView.findViewById(id);
      if (txtBinDescCC == null) {
        break missingId;
      }

      id = R.id.txtBinNumberCC;
      TextView txtBinNumberCC = rootView.findViewById(id);
      if (txtBinNumberCC == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNoCC;
      TextView txtInvoiceNoCC = rootView.findViewById(id);
      if (txtInvoiceNoCC == null) {
        break missingId;
      }

      id = R.id.txtProductCC;
      TextView txtProductCC = rootView.findViewById(id);
      if (txtProductCC == null) {
        break missingId;
      }

      id = R.id.txtQtyOrderedCC;
      TextView txtQtyOrderedCC = rootView.findViewById(id);
      if (txtQtyOrderedCC == null) {
        break missingId;
      }

      id = R.id.txtSTKCodeCC;
      TextView txtSTKCodeCC = rootView.findViewById(id);
      if (txtSTKCodeCC == null) {
        break missingId;
      }

      id = R.id.txtSaleCaseCC;
      TextView txtSaleCaseCC = rootView.findViewById(id);
      if (txtSaleCaseCC == null) {
        break missingId;
      }

      id = R.id.txtSuppAcnameCC;
      TextView txtSuppAcnameCC = rootView.findViewById(id);
      if (txtSuppAcnameCC == null) {
        break missingId;
      }

      id = R.id.txtSuppAcnoCC;
      TextView txtSuppAcnoCC = rootView.findViewById(id);
      if (txtSuppAcnoCC == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since the layout's top element is expected to be one.
      // Any other view type fails this cast with ClassCastException.
      return new ActivityCustomerCollectionProductBinding((ConstraintLayout) rootView,
          buttonSubmitCC, imgBack, layoutProduct, txtBinDescCC, txtBinNumberCC, txtInvoiceNoCC,
          txtProductCC, txtQtyOrderedCC, txtSTKCodeCC, txtSaleCaseCC, txtSuppAcnameCC,
          txtSuppAcnoCC);
    }
    // Turns the failed ID into its full resource name. For example, if only imgBack is missing,
    // buttonSubmitCC is found first, the second check breaks with id = R.id.imgBack, and the
    // message ends in id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
