/*
 * Holds typed references to every view the activity_stock_info_post_login layout must contain. The
 * root is a ConstraintLayout, and beneath it sit buttons, an EditText search box, container
 * layouts and text views for product, price, quantity and supplier values. Callers either use
 * inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already have. bind resolves each required id in a fixed order. It returns a fully populated
 * instance, or throws an exception naming the first id it could not find, so a caller never sees a
 * half-filled binding.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityStockInfoPostLoginBinding implements ViewBinding {
  /**
   * The exact view that was handed to bind, typed as ConstraintLayout; the cast in bind rejects
   * any other root type with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final LinearLayout btnScanQr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView txtBuyCase;

  @NonNull
  public final TextView txtBuyPrice;

  @NonNull
  public final TextView txtNextExpected;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQtyAvailable;

  @NonNull
  public final TextView txtQtyExpected;

  @NonNull
  public final TextView txtQtyOnOrder;

  @NonNull
  public final TextView txtSTKCode;

  @NonNull
  public final TextView txtSaleCase;

  @NonNull
  public final TextView txtSalePrice;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSuppAcname;

  @NonNull
  public final TextView txtSuppAcno;

  @NonNull
  public final TextView txtTotalStock;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked
   * against null; the constructor itself does nothing but store them.
   */
  private ActivityStockInfoPostLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout btnDone, @NonNull LinearLayout btnScanQr, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutProduct, @NonNull LinearLayout layoutSearch,
      @NonNull TextView txtBuyCase, @NonNull TextView txtBuyPrice,
      @NonNull TextView txtNextExpected, @NonNull TextView txtProduct,
      @NonNull TextView txtProductName, @NonNull TextView txtQtyAvailable,
      @NonNull TextView txtQtyExpected, @NonNull TextView txtQtyOnOrder,
      @NonNull TextView txtSTKCode, @NonNull TextView txtSaleCase, @NonNull TextView txtSalePrice,
      @NonNull EditText txtSearch, @NonNull TextView txtSuppAcname, @NonNull TextView txtSuppAcno,
      @NonNull TextView txtTotalStock) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnScanQr = btnScanQr;
    this.imgBack = imgBack;
    this.layoutProduct = layoutProduct;
    this.layoutSearch = layoutSearch;
    this.txtBuyCase = txtBuyCase;
    this.txtBuyPrice = txtBuyPrice;
    this.txtNextExpected = txtNextExpected;
    this.txtProduct = txtProduct;
    this.txtProductName = txtProductName;
    this.txtQtyAvailable = txtQtyAvailable;
    this.txtQtyExpected = txtQtyExpected;
    this.txtQtyOnOrder = txtQtyOnOrder;
    this.txtSTKCode = txtSTKCode;
    this.txtSaleCase = txtSaleCase;
    this.txtSalePrice = txtSalePrice;
    this.txtSearch = txtSearch;
    this.txtSuppAcname = txtSuppAcname;
    this.txtSuppAcno = txtSuppAcno;
    this.txtTotalStock = txtTotalStock;
  }

  /**
   * Returns the same object that was passed to bind, so searching from it reaches the same views
   * the public fields hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params derived from a parent and is not added
   * to any view group.
   */
  @NonNull
  public static ActivityStockInfoPostLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockInfoPostLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params that suit it. Attaching separately below means bind always receives the inflated root
    // itself, not the parent the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_stock_info_post_login, parent, false);
    // Adding after inflation keeps the attached and unattached cases on one path into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, whether it came from inflate or from a layout
   * inflated elsewhere, because findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityStockInfoPostLoginBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if btnBack and
      // btnDone are found but btnScanQr is not, id still holds R.id.btnScanQr when the block is
      // left, and the remaining views are never searched.
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LinearLayout btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      LinearLayout btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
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

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.txtBuyCase;
      TextView txtBuyCase = rootView.findViewById(id);
      if (txtBuyCase == null) {
        break missingId;
      }

      id = R.id.txtBuyPrice;
      TextView txtBuyPrice = rootView.findViewById(id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtNextExpected;
      TextView txtNextExpected = rootView.findViewById(id);
      if (txtNextExpected == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = rootView.findViewById(id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQtyAvailable;
      TextView txtQtyAvailable = rootView.findViewById(id);
      if (txtQtyAvailable == null) {
        break missingId;
      }

      id = R.id.txtQtyExpected;
      TextView txtQtyExpected = rootView.findViewById(id);
      if (txtQtyExpected == null) {
        break missingId;
      }

      id = R.id.txtQtyOnOrder;
      TextView txtQtyOnOrder = rootView.findViewById(id);
      if (txtQtyOnOrder == null) {
        break missingId;
      }

      id = R.id.txtSTKCode;
      TextView txtSTKCode = rootView.findViewById(id);
      if (txtSTKCode == null) {
        break missingId;
      }

      id = R.id.txtSaleCase;
      TextView txtSaleCase = rootView.findViewById(id);
      if (txtSaleCase == null) {
        break missingId;
      }

      id = R.id.txtSalePrice;
      TextView txtSalePrice = rootView.findViewById(id);
      if (txtSalePrice == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // The only EditText in this layout; a view with this id but another type throws
      // ClassCastException at this assignment and never reaches the null check.
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSuppAcname;
      TextView txtSuppAcname = rootView.findViewById(id);
      if (txtSuppAcname == null) {
        break missingId;
      }

      id = R.id.txtSuppAcno;
      TextView txtSuppAcno = rootView.findViewById(id);
      if (txtSuppAcno == null) {
        break missingId;
      }

      id = R.id.txtTotalStock;
      TextView txtTotalStock = rootView.findViewById(id);
      if (txtTotalStock == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast requires the root view to be a
      // ConstraintLayout.
      return new ActivityStockInfoPostLoginBinding((ConstraintLayout) rootView, btnBack, btnDone,
          btnScanQr, imgBack, layoutProduct, layoutSearch, txtBuyCase, txtBuyPrice, txtNextExpected,
          txtProduct, txtProductName, txtQtyAvailable, txtQtyExpected, txtQtyOnOrder, txtSTKCode,
          txtSaleCase, txtSalePrice, txtSearch, txtSuppAcname, txtSuppAcno, txtTotalStock);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/btnScanQr for the case traced above, so the message shows the view's name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here, as soon as it is bound, rather than later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
