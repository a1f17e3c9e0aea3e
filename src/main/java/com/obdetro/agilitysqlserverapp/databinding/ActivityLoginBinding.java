/*
 * Binds layout activity_login, whose root is a ScrollView, to seven typed views. inflate creates
 * the hierarchy and hands its root to bind. bind looks up each ID in order and throws on the first
 * one that is absent. Otherwise the private constructor stores the views, and getRoot returns the
 * ScrollView.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Held as a ScrollView, which accepts only one direct child, so every bound view is that child
   * or lies inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnUpdatePrimaryLocation;

  @NonNull
  public final LinearLayout btnUpdateSecondaryLocation;

  @NonNull
  public final LinearLayout layoutButtonLocation;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView txtLocation;

  /**
   * EditText is a TextView subclass, so the layout must declare txtUserId as an EditText or a
   * subclass of it. A plain TextView with this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText txtUserId;

  /**
   * Arguments are positional. The four LinearLayout parameters can be swapped without a compile
   * error, so this order must match the call at the end of bind.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnLogin,
      @NonNull LinearLayout btnUpdatePrimaryLocation,
      @NonNull LinearLayout btnUpdateSecondaryLocation, @NonNull LinearLayout layoutButtonLocation,
      @NonNull ImageView logoIV, @NonNull TextView txtLocation, @NonNull EditText txtUserId) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnUpdatePrimaryLocation = btnUpdatePrimaryLocation;
    this.btnUpdateSecondaryLocation = btnUpdateSecondaryLocation;
    this.layoutButtonLocation = layoutButtonLocation;
    this.logoIV = logoIV;
    this.txtLocation = txtLocation;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not parent, is returned. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      LinearLayout btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnUpdatePrimaryLocation;
      LinearLayout btnUpdatePrimaryLocation = rootView.findViewById(id);
      if (btnUpdatePrimaryLocation == null) {
        break missingId;
      }

      id = R.id.btnUpdateSecondaryLocation;
      LinearLayout btnUpdateSecondaryLocation = rootView.findViewById(id);
      if (btnUpdateSecondaryLocation == null) {
        break missingId;
      }

      id = R.id.layoutButtonLocation;
      LinearLayout layoutButtonLocation = rootView.findViewById(id);
      if (layoutButtonLocation == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = rootView.findViewById(id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      EditText txtUserId = rootView.findViewById(id);
      if (txtUserId == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast makes bind fail with
      // ClassCastException if the root is not a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, btnUpdatePrimaryLocation,
          btnUpdateSecondaryLocation, layoutButtonLocation, logoIV, txtLocation, txtUserId);
    }
    // The first ID that failed is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
