/*
 * Binds the home screen layout, a DrawerLayout root holding the bottom navigation, the fragment
 * host, the drawer menu items and the profile header, to typed fields. Callers either inflate the
 * layout or pass an inflated root to bind. bind resolves each child by id in a fixed order and
 * builds the binding only if all of them are found. The first id that is absent turns into a
 * NullPointerException naming that resource, so a binding that is returned never holds a null
 * field.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.BottomNavigationViewWithIndicator;
import com.zalmevex.xsafesdk.utils.customViews.DrawerItemLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The same object as drawer, stored in its own field so that getRoot can return it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationViewWithIndicator bottomNavView;

  @NonNull
  public final XsafeTextView bottomText;

  @NonNull
  public final LinearLayoutCompat clMain;

  /**
   * Refers to the root itself, not to a child view.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView drawerMenu;

  @NonNull
  public final FragmentContainerView fragNavHost;

  @NonNull
  public final DrawerItemLayout miChangeLanguage;

  @NonNull
  public final AppCompatCheckBox miDarkMode;

  @NonNull
  public final DrawerItemLayout miFaq;

  @NonNull
  public final DrawerItemLayout miFeedback;

  @NonNull
  public final DrawerItemLayout miShop;

  @NonNull
  public final DrawerItemLayout miSupport;

  @NonNull
  public final DrawerItemLayout miWhatsNew;

  @NonNull
  public final NameInitialsCircleImageView ncvProfile;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final XsafeTextView tvLogout;

  @NonNull
  public final XsafeTextView tvName;

  @NonNull
  public final XsafeTextView tvRtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationViewWithIndicator bottomNavView, @NonNull XsafeTextView bottomText,
      @NonNull LinearLayoutCompat clMain, @NonNull DrawerLayout drawer,
      @NonNull NavigationView drawerMenu, @NonNull FragmentContainerView fragNavHost,
      @NonNull DrawerItemLayout miChangeLanguage, @NonNull AppCompatCheckBox miDarkMode,
      @NonNull DrawerItemLayout miFaq, @NonNull DrawerItemLayout miFeedback,
      @NonNull DrawerItemLayout miShop, @NonNull DrawerItemLayout miSupport,
      @NonNull DrawerItemLayout miWhatsNew, @NonNull NameInitialsCircleImageView ncvProfile,
      @NonNull NestedScrollView nsv, @NonNull ConstraintLayout topCard,
      @NonNull XsafeTextView tvLogout, @NonNull XsafeTextView tvName, @NonNull XsafeTextView tvRtn) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.bottomText = bottomText;
    this.clMain = clMain;
    this.drawer = drawer;
    this.drawerMenu = drawerMenu;
    this.fragNavHost = fragNavHost;
    this.miChangeLanguage = miChangeLanguage;
    this.miDarkMode = miDarkMode;
    this.miFaq = miFaq;
    this.miFeedback = miFeedback;
    this.miShop = miShop;
    this.miSupport = miSupport;
    this.miWhatsNew = miWhatsNew;
    this.ncvProfile = ncvProfile;
    this.nsv = nsv;
    this.topCard = topCard;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvRtn = tvRtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaches by
    // hand below. With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing an id fails the same way in both.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after any break this holds the id that
    // failed.
    int id;
    // Any break jumps past the return to the error code below. Checks run in field order, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationViewWithIndicator bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      XsafeTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.cl_main;
      LinearLayoutCompat clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // The drawer is the root, so it is taken by a cast rather than looked up among the children.
      // A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      NavigationView drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.fragNavHost;
      FragmentContainerView fragNavHost = ViewBindings.findChildViewById(rootView, id);
      if (fragNavHost == null) {
        break missingId;
      }

      id = R.id.mi_change_language;
      DrawerItemLayout miChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (miChangeLanguage == null) {
        break missingId;
      }

      id = R.id.mi_dark_mode;
      AppCompatCheckBox miDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (miDarkMode == null) {
        break missingId;
      }

      id = R.id.mi_faq;
      DrawerItemLayout miFaq = ViewBindings.findChildViewById(rootView, id);
      if (miFaq == null) {
        break missingId;
      }

      id = R.id.mi_feedback;
      DrawerItemLayout miFeedback = ViewBindings.findChildViewById(rootView, id);
      if (miFeedback == null) {
        break missingId;
      }

      id = R.id.mi_shop;
      DrawerItemLayout miShop = ViewBindings.findChildViewById(rootView, id);
      if (miShop == null) {
        break missingId;
      }

      id = R.id.mi_support;
      DrawerItemLayout miSupport = ViewBindings.findChildViewById(rootView, id);
      if (miSupport == null) {
        break missingId;
      }

      id = R.id.mi_whats_new;
      DrawerItemLayout miWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (miWhatsNew == null) {
        break missingId;
      }

      id = R.id.ncv_profile;
      NameInitialsCircleImageView ncvProfile = ViewBindings.findChildViewById(rootView, id);
      if (ncvProfile == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      XsafeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      XsafeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rtn;
      XsafeTextView tvRtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRtn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast again for the private
      // rootView field.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavView, bottomText, clMain,
          drawer, drawerMenu, fragNavHost, miChangeLanguage, miDarkMode, miFaq, miFeedback, miShop,
          miSupport, miWhatsNew, ncvProfile, nsv, topCard, tvLogout, tvName, tvRtn);
    }
    // getResourceName gives the full name, such as "com.zalmevex.xsafesdk:id/tv_name" when tv_name
    // is missing. An id with no resource name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
