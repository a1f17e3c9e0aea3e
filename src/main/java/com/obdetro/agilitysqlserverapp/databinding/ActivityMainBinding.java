/*
 * Binds layout activity_main, whose root is a LinearLayout, to thirteen typed views, eight of them
 * CardViews. inflate creates the hierarchy and passes its root to bind. bind resolves each ID in
 * order and stops at the first missing one with a NullPointerException that names it. Otherwise it
 * builds the binding through the private constructor, and getRoot then returns the same
 * LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is named after its own type. The declaration still works because a name in type
   * position resolves to the type. Inside this class, though, the bare name TextView used in an
   * expression means this field.
   */
  @NonNull
  public final TextView TextView;

  @NonNull
  public final LinearLayout btnAbout;

  /**
   * The eight card fields use androidx.cardview's CardView, so the layout must declare each card
   * ID with that class or a subclass.
   */
  @NonNull
  public final CardView cardCustomerCollection;

  @NonNull
  public final CardView cardGoodsIn;

  @NonNull
  public final CardView cardLabels;

  @NonNull
  public final CardView cardProductLocations;

  @NonNull
  public final CardView cardPurchasing;

  @NonNull
  public final CardView cardStockInformation;

  @NonNull
  public final CardView cardTransfers;

  @NonNull
  public final CardView cardViewInventory;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments are positional. The eight CardView parameters are interchangeable to the compiler,
   * so reordering them without matching the call in bind would silently bind each card field to a
   * different card.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView,
      @NonNull LinearLayout btnAbout, @NonNull CardView cardCustomerCollection,
      @NonNull CardView cardGoodsIn, @NonNull CardView cardLabels,
      @NonNull CardView cardProductLocations, @NonNull CardView cardPurchasing,
      @NonNull CardView cardStockInformation, @NonNull CardView cardTransfers,
      @NonNull CardView cardViewInventory, @NonNull ImageView imageView3, @NonNull ImageView logoIV,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    // The this. prefix is required. Without it the parameter TextView would be assigned to itself,
    // and the final field would stay unassigned, which does not compile.
    this.TextView = TextView;
    this.btnAbout = btnAbout;
    this.cardCustomerCollection = cardCustomerCollection;
    this.cardGoodsIn = cardGoodsIn;
    this.cardLabels = cardLabels;
    this.cardProductLocations = cardProductLocations;
    this.cardPurchasing = cardPurchasing;
    this.cardStockInformation = cardStockInformation;
    this.cardTransfers = cardTransfers;
    this.cardViewInventory = cardViewInventory;
    this.imageView3 = imageView3;
    this.logoIV = logoIV;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the inflated LinearLayout rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.TextView;
      // The local variable named TextView does not hide the type. Java resolves a name in type
      // position as a type, so this still compiles and refers to android.widget.TextView.
      TextView TextView = rootView.findViewById(id);
      if (TextView == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      LinearLayout btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.cardCustomerCollection;
      // The assignment requires this ID to be on a CardView or subclass in the layout. Any other
      // view type throws ClassCastException here.
      CardView cardCustomerCollection = rootView.findViewById(id);
      if (cardCustomerCollection == null) {
        break missingId;
      }

      id = R.id.cardGoodsIn;
      CardView cardGoodsIn = rootView.findViewById(id);
      if (cardGoodsIn == null) {
        break missingId;
      }

      id = R.id.cardLabels;
      CardView cardLabels = rootView.findViewById(id);
      if (cardLabels == null) {
        break missingId;
      }

      id = R.id.cardProductLocations;
      CardView cardProductLocations = rootView.findViewById(id);
      if (cardProductLocations == null) {
        break missingId;
      }

      id = R.id.cardPurchasing;
      CardView cardPurchasing = rootView.findViewById(id);
      if (cardPurchasing == null) {
        break missingId;
      }

      id = R.id.cardStockInformation;
      CardView cardStockInformation = rootView.findViewById(id);
      if (cardStockInformation == null) {
        break missingId;
      }

      id = R.id.cardTransfers;
      CardView cardTransfers = rootView.findViewById(id);
      if (cardTransfers == null) {
        break missingId;
      }

      id = R.id.cardViewInventory;
      CardView cardViewInventory = rootView.findViewById(id);
      if (cardViewInventory == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // R.id.logoIV is the same constant ActivityLoginBinding uses. Lookups are scoped to
      // rootView, so each binding gets the view from its own layout.
      id = R.id.logoIV;
      ImageView logoIV = rootView.findViewById(id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast requires the root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, TextView, btnAbout,
          cardCustomerCollection, cardGoodsIn, cardLabels, cardProductLocations, cardPurchasing,
          cardStockInformation, cardTransfers, cardViewInventory, imageView3, logoIV, textView3);
    }
    // The failing ID becomes a full resource name, for example one ending in id/cardLabels, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
