/*
 * Binds the views of layout activity_labels_view_item to typed fields. inflate builds that
 * hierarchy, optionally attaches it to a parent and hands its root to bind. bind looks up
 * thirty-nine views by ID under the root and stops at the first one that is absent. If every
 * lookup succeeds, it passes all the views and the root, cast to ConstraintLayout, to the private
 * constructor. The resulting object holds only these references and keeps no other state.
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

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityLabelsViewItemBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete ConstraintLayout type, so callers can use
   * ConstraintLayout methods on it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from the lookup of the ID
   * with the same name. The constructor is private and bind calls it only after every null check
   * passes, so none of these fields is ever null.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView backButtonTag;

  @NonNull
  public final LinearLayout barCodeContainer;

  @NonNull
  public final TextView barCodeField;

  @NonNull
  public final TextView barCodeTag;

  @NonNull
  public final LinearLayout buttonAddToQueue;

  @NonNull
  public final LinearLayout buttonChangePrice;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonPrint;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final TextView descriptionField;

  @NonNull
  public final TextView descriptionTag;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final LinearLayout productInformation;

  @NonNull
  public final LinearLayout promotionEndContainer;

  @NonNull
  public final TextView promotionEndField;

  @NonNull
  public final TextView promotionEndTag;

  @NonNull
  public final LinearLayout promotionStartContainer;

  @NonNull
  public final TextView promotionStartField;

  @NonNull
  public final TextView promotionStartTag;

  @NonNull
  public final LinearLayout promotionalContainer;

  @NonNull
  public final TextView promotionalPriceField;

  @NonNull
  public final TextView promotionalPriceTag;

  @NonNull
  public final LinearLayout stockCodeContainer;

  @NonNull
  public final TextView stockCodeField;

  @NonNull
  public final TextView stockCodeTag;

  @NonNull
  public final TextView stockPriceField;

  @NonNull
  public final TextView stockPriceTag;

  /**
   * The four sub-image fields run Four, One, Three, Two because members follow alphabetical ID
   * order. The constructor and bind use the same order, so argument position, not the number in
   * the name, decides which view fills which field.
   */
  @NonNull
  public final ImageView subImageFour;

  @NonNull
  public final ImageView subImageOne;

  @NonNull
  public final ImageView subImageThree;

  @NonNull
  public final ImageView subImageTwo;

  @NonNull
  public final LinearLayout subImagineContainer;

  @NonNull
  public final LinearLayout unitContainer;

  @NonNull
  public final TextView unitField;

  @NonNull
  public final TextView unitTag;

  /**
   * Being private, this is reached only through bind, after every argument has passed its null
   * check. Arguments are positional and many share a type: swapping barCodeField and barCodeTag,
   * both TextView, still compiles but binds each field to the other's view. Keep this list in step
   * with the call at the end of bind.
   */
  private ActivityLabelsViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView backButtonTag,
      @NonNull LinearLayout barCodeContainer, @NonNull TextView barCodeField,
      @NonNull TextView barCodeTag, @NonNull LinearLayout buttonAddToQueue,
      @NonNull LinearLayout buttonChangePrice, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout buttonPrint, @NonNull LinearLayout descriptionContainer,
      @NonNull TextView descriptionField, @NonNull TextView descriptionTag,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout navigationBar,
      @NonNull LinearLayout priceContainer, @NonNull ImageView primaryImage,
      @NonNull LinearLayout productInformation, @NonNull LinearLayout promotionEndContainer,
      @NonNull TextView promotionEndField, @NonNull TextView promotionEndTag,
      @NonNull LinearLayout promotionStartContainer, @NonNull TextView promotionStartField,
      @NonNull TextView promotionStartTag, @NonNull LinearLayout promotionalContainer,
      @NonNull TextView promotionalPriceField, @NonNull TextView promotionalPriceTag,
      @NonNull LinearLayout stockCodeContainer, @NonNull TextView stockCodeField,
      @NonNull TextView stockCodeTag, @NonNull TextView stockPriceField,
      @NonNull TextView stockPriceTag, @NonNull ImageView subImageFour,
      @NonNull ImageView subImageOne, @NonNull ImageView subImageThree,
      @NonNull ImageView subImageTwo, @NonNull LinearLayout subImagineContainer,
      @NonNull LinearLayout unitContainer, @NonNull TextView unitField, @NonNull TextView unitTag) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonTag = backButtonTag;
    this.barCodeContainer = barCodeContainer;
    this.barCodeField = barCodeField;
    this.barCodeTag = barCodeTag;
    this.buttonAddToQueue = buttonAddToQueue;
    this.buttonChangePrice = buttonChangePrice;
    this.buttonContainer = buttonContainer;
    this.buttonPrint = buttonPrint;
    this.descriptionContainer = descriptionContainer;
    this.descriptionField = descriptionField;
    this.descriptionTag = descriptionTag;
    this.imageContainer = imageContainer;
    this.navigationBar = navigationBar;
    this.priceContainer = priceContainer;
    this.primaryImage = primaryImage;
    this.productInformation = productInformation;
    this.promotionEndContainer = promotionEndContainer;
    this.promotionEndField = promotionEndField;
    this.promotionEndTag = promotionEndTag;
    this.promotionStartContainer = promotionStartContainer;
    this.promotionStartField = promotionStartField;
    this.promotionStartTag = promotionStartTag;
    this.promotionalContainer = promotionalContainer;
    this.promotionalPriceField = promotionalPriceField;
    this.promotionalPriceTag = promotionalPriceTag;
    this.stockCodeContainer = stockCodeContainer;
    this.stockCodeField = stockCodeField;
    this.stockCodeTag = stockCodeTag;
    this.stockPriceField = stockPriceField;
    this.stockPriceTag = stockPriceTag;
    this.subImageFour = subImageFour;
    this.subImageOne = subImageOne;
    this.subImageThree = subImageThree;
    this.subImageTwo = subImageTwo;
    this.subImagineContainer = subImagineContainer;
    this.unitContainer = unitContainer;
    this.unitField = unitField;
    this.unitTag = unitTag;
  }

  /**
   * Required by ViewBinding. Every call returns the same root instance held in the field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params derived from a
   * parent. The caller must place getRoot into a window or parent itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityLabelsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding in two steps, inflating the layout and then delegating to bind. Inflated
   * roots and roots supplied by the caller therefore go through the same checks.
   */
  @NonNull
  public static ActivityLabelsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true LayoutInflater
    // returns parent instead of the inflated root, and bind would then search and cast the parent.
    // Passing parent still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_labels_view_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. The view is attached before bind runs, so if a lookup then fails, the root stays
    // attached while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the hierarchy under rootView against the thirty-nine IDs in field order and returns a
   * binding only if every one resolves. It neither inflates nor attaches. If an ID occurs more
   * than once, the first match of findViewById's depth-first search is the view that gets bound.
   */
  @NonNull
  public static ActivityLabelsViewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // This labeled block is not a loop: break missingId jumps past the return. The label and the
    // String of the same name below do not clash, because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.backButton;
      // findViewById searches rootView and all its descendants. The assignment assumes the layout
      // declares this ID on an ImageView or subclass. A view of another type fails here with
      // ClassCastException, not the missing-view error below.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        // Checks stop at the first null, so only one missing ID is ever reported. For example, if
        // barCodeField and unitTag were both absent, the exception names barCodeField because its
        // lookup runs first. unitTag would surface only once barCodeField resolves.
        break missingId;
      }

      id = R.id.backButtonTag;
      TextView backButtonTag = rootView.findViewById(id);
      if (backButtonTag == null) {
        break missingId;
      }

      id = R.id.barCodeContainer;
      LinearLayout barCodeContainer = rootView.findViewById(id);
      if (barCodeContainer == null) {
        break missingId;
      }

      id = R.id.barCodeField;
      TextView barCodeField = rootView.findViewById(id);
      if (barCodeField == null) {
        break missingId;
      }

      id = R.id.barCodeTag;
      TextView barCodeTag = rootView.findViewById(id);
      if (barCodeTag == null) {
        break missingId;
      }

      id = R.id.buttonAddToQueue;
      LinearLayout buttonAddToQueue = rootView.findViewById(id);
      if (buttonAddToQueue == null) {
        break missingId;
      }

      id = R.id.buttonChangePrice;
      LinearLayout buttonChangePrice = rootView.findViewById(id);
      if (buttonChangePrice == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonPrint;
      LinearLayout buttonPrint = rootView.findViewById(id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionField;
      TextView descriptionField = rootView.findViewById(id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.descriptionTag;
      TextView descriptionTag = rootView.findViewById(id);
      if (descriptionTag == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.primaryImage;
      ImageView primaryImage = rootView.findViewById(id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.productInformation;
      LinearLayout productInformation = rootView.findViewById(id);
      if (productInformation == null) {
        break missingId;
      }

      id = R.id.promotionEndContainer;
      LinearLayout promotionEndContainer = rootView.findViewById(id);
      if (promotionEndContainer == null) {
        break missingId;
      }

      id = R.id.promotionEndField;
      TextView promotionEndField = rootView.findViewById(id);
      if (promotionEndField == null) {
        break missingId;
      }

      id = R.id.promotionEndTag;
      TextView promotionEndTag = rootView.findViewById(id);
      if (promotionEndTag == null) {
        break missingId;
      }

      id = R.id.promotionStartContainer;
      LinearLayout promotionStartContainer = rootView.findViewById(id);
      if (promotionStartContainer == null) {
        break missingId;
      }

      id = R.id.promotionStartField;
      TextView promotionStartField = rootView.findViewById(id);
      if (promotionStartField == null) {
        break missingId;
      }

      id = R.id.promotionStartTag;
      TextView promotionStartTag = rootView.findViewById(id);
      if (promotionStartTag == null) {
        break missingId;
      }

      id = R.id.promotionalContainer;
      LinearLayout promotionalContainer = rootView.findViewById(id);
      if (promotionalContainer == null) {
        break missingId;
      }

      id = R.id.promotionalPriceField;
      TextView promotionalPriceField = rootView.findViewById(id);
      if (promotionalPriceField == null) {
        break missingId;
      }

      id = R.id.promotionalPriceTag;
      TextView promotionalPriceTag = rootView.findViewById(id);
      if (promotionalPriceTag == null) {
        break missingId;
      }

      id = R.id.stockCodeContainer;
      LinearLayout stockCodeContainer = rootView.findViewById(id);
      if (stockCodeContainer == null) {
        break missingId;
      }

      id = R.id.stockCodeField;
      TextView stockCodeField = rootView.findViewById(id);
      if (stockCodeField == null) {
        break missingId;
      }

      id = R.id.stockCodeTag;
      TextView stockCodeTag = rootView.findViewById(id);
      if (stockCodeTag == null) {
        break missingId;
      }

      id = R.id.stockPriceField;
      TextView stockPriceField = rootView.findViewById(id);
      if (stockPriceField == null) {
        break missingId;
      }

      id = R.id.stockPriceTag;
      TextView stockPriceTag = rootView.findViewById(id);
      if (stockPriceTag == null) {
        break missingId;
      }

      // Lookups are alphabetical like the fields, so subImageFour is checked before subImageOne.
      // The order matters only for which ID a failure reports.
      id = R.id.subImageFour;
      ImageView subImageFour = rootView.findViewById(id);
      if (subImageFour == null) {
        break missingId;
      }

      id = R.id.subImageOne;
      ImageView subImageOne = rootView.findViewById(id);
      if (subImageOne == null) {
        break missingId;
      }

      id = R.id.subImageThree;
      ImageView subImageThree = rootView.findViewById(id);
      if (subImageThree == null) {
        break missingId;
      }

      id = R.id.subImageTwo;
      ImageView subImageTwo = rootView.findViewById(id);
      if (subImageTwo == null) {
        break missingId;
      }

      id = R.id.subImagineContainer;
      LinearLayout subImagineContainer = rootView.findViewById(id);
      if (subImagineContainer == null) {
        break missingId;
      }

      id = R.id.unitContainer;
      LinearLayout unitContainer = rootView.findViewById(id);
      if (unitContainer == null) {
        break missingId;
      }

      id = R.id.unitField;
      TextView unitField = rootView.findViewById(id);
      if (unitField == null) {
        break missingId;
      }

      id = R.id.unitTag;
      TextView unitTag = rootView.findViewById(id);
      if (unitTag == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout, even if rootView was passed in directly rather than inflated
      // here.
      return new ActivityLabelsViewItemBinding((ConstraintLayout) rootView, backButton,
          backButtonTag, barCodeContainer, barCodeField, barCodeTag, buttonAddToQueue,
          buttonChangePrice, buttonContainer, buttonPrint, descriptionContainer, descriptionField,
          descriptionTag, imageContainer, navigationBar, priceContainer, primaryImage,
          productInformation, promotionEndContainer, promotionEndField, promotionEndTag,
          promotionStartContainer, promotionStartField, promotionStartTag, promotionalContainer,
          promotionalPriceField, promotionalPriceTag, stockCodeContainer, stockCodeField,
          stockCodeTag, stockPriceField, stockPriceTag, subImageFour, subImageOne, subImageThree,
          subImageTwo, subImagineContainer, unitContainer, unitField, unitTag);
    }
    // This is reached only by a break, with id still holding the failing ID. getResourceName turns
    // that number into a full name of the form package:id/entry, for example ending in id/unitTag
    // when that lookup failed. If the ID is not a resource of rootView's Resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore reaches callers as a NullPointerException
    // whose message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
