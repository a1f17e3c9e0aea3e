/*
 * Holds typed references to the views of the activity_print_format_label layout, so callers look
 * each one up only once. A caller gets an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or by calling bind on a root that is already inflated.
 * bind finds sixteen child views by id and throws at the first one that is absent. If all are
 * found, it passes them with the root to the private constructor. The references are final and set
 * once, so a binding always points at the same views.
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
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityPrintFormatLabelBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and is called only from bind after every lookup has succeeded.
   * Because of that, this field and all the public fields below are non-null, and callers need no
   * null checks.
   */
  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final ImageView btnConnect2;

  @NonNull
  public final TextView btnPrintText;

  @NonNull
  public final LinearLayout btnPrinter;

  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final LinearLayout hideSelection;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutSelectPrinter;

  @NonNull
  public final LinearLayout newPrinter;

  @NonNull
  public final LinearLayout oldPrinter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final EditText txtMacAddress;

  @NonNull
  public final TextView txtMacAddress2;

  @NonNull
  public final TextView txtSelectPrintFormat;

  @NonNull
  public final TextView txtSelectPrintFormat2;

  /**
   * Only stores its arguments. All checks happen in bind before this runs.
   */
  private ActivityPrintFormatLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConnect, @NonNull ImageView btnConnect2,
      @NonNull TextView btnPrintText, @NonNull LinearLayout btnPrinter,
      @NonNull LinearLayout btnReset, @NonNull LinearLayout hideSelection,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutSelectPrinter,
      @NonNull LinearLayout newPrinter, @NonNull LinearLayout oldPrinter,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull EditText txtMacAddress,
      @NonNull TextView txtMacAddress2, @NonNull TextView txtSelectPrintFormat,
      @NonNull TextView txtSelectPrintFormat2) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnConnect2 = btnConnect2;
    this.btnPrintText = btnPrintText;
    this.btnPrinter = btnPrinter;
    this.btnReset = btnReset;
    this.hideSelection = hideSelection;
    this.imgBack = imgBack;
    this.layoutSelectPrinter = layoutSelectPrinter;
    this.newPrinter = newPrinter;
    this.oldPrinter = oldPrinter;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtMacAddress = txtMacAddress;
    this.txtMacAddress2 = txtMacAddress2;
    this.txtSelectPrintFormat = txtSelectPrintFormat;
    this.txtSelectPrintFormat2 = txtSelectPrintFormat2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance for the whole life of this binding. The single-argument
    // inflate leaves this root detached, so the caller must add it to a hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityPrintFormatLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from a parent
    // and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintFormatLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. This makes the
    // inflater return the layout's own root rather than the parent. When a parent is given, it
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_print_format_label, parent, false);
    // Calling addView on a null parent throws NullPointerException, so passing true for
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintFormatLabelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // first view that was not found.
    int id;
    // Lookups run in a fixed order, and each null check leaves this block at once. Only the first
    // missing view is reported. For example, if both btnReset and imgBack are absent, only
    // btnReset's id reaches the exception.
    missingId: {
      id = R.id.btnConnect;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type. If a view with this id has an incompatible class, the result is a
      // ClassCastException rather than a break.
      LinearLayout btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnConnect2;
      ImageView btnConnect2 = rootView.findViewById(id);
      if (btnConnect2 == null) {
        break missingId;
      }

      id = R.id.btnPrintText;
      TextView btnPrintText = rootView.findViewById(id);
      if (btnPrintText == null) {
        break missingId;
      }

      id = R.id.btnPrinter;
      LinearLayout btnPrinter = rootView.findViewById(id);
      if (btnPrinter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      LinearLayout btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.hideSelection;
      LinearLayout hideSelection = rootView.findViewById(id);
      if (hideSelection == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutSelectPrinter;
      LinearLayout layoutSelectPrinter = rootView.findViewById(id);
      if (layoutSelectPrinter == null) {
        break missingId;
      }

      id = R.id.newPrinter;
      LinearLayout newPrinter = rootView.findViewById(id);
      if (newPrinter == null) {
        break missingId;
      }

      id = R.id.oldPrinter;
      LinearLayout oldPrinter = rootView.findViewById(id);
      if (oldPrinter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtMacAddress;
      EditText txtMacAddress = rootView.findViewById(id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txtMacAddress2;
      TextView txtMacAddress2 = rootView.findViewById(id);
      if (txtMacAddress2 == null) {
        break missingId;
      }

      id = R.id.txtSelectPrintFormat;
      TextView txtSelectPrintFormat = rootView.findViewById(id);
      if (txtSelectPrintFormat == null) {
        break missingId;
      }

      id = R.id.txtSelectPrintFormat2;
      TextView txtSelectPrintFormat2 = rootView.findViewById(id);
      if (txtSelectPrintFormat2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the layout's
      // root to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityPrintFormatLabelBinding((LinearLayout) rootView, btnConnect, btnConnect2,
          btnPrintText, btnPrinter, btnReset, hideSelection, imgBack, layoutSelectPrinter,
          newPrinter, oldPrinter, textView, textView2, txtMacAddress, txtMacAddress2,
          txtSelectPrintFormat, txtSelectPrintFormat2);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
