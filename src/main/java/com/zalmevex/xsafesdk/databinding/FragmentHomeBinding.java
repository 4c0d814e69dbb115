/*
 * Declares the typed view references and the single bindable flag for the home fragment layout,
 * along with static factories that inflate R.layout.fragment_home or bind an existing view. Each
 * factory without a component argument fills in DataBindingUtil's default component and delegates
 * to a deprecated overload, which does the work through ViewDataBinding. The concrete subclass
 * passes the views to the constructor and implements setHasCamera, which is how the flag reaches
 * the layout.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.anyrviewindicator.AnyViewIndicator;
import com.zalmevex.swipedragdroprecycler.view.BoardView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.HomeToolBar;
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the subclass's mapped bindings
   * array, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final FrameLayout addDevice;

  @NonNull
  public final AnyViewIndicator anyViewIndicator;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final XsafeImageView ivAddDevice;

  @NonNull
  public final XsafeImageView ivEmpty;

  @NonNull
  public final XsafeImageView ivMenu;

  @NonNull
  public final NestedScrollView nsvEmpty;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final HomeToolBar secondaryToolbar;

  @NonNull
  public final Space space;

  @NonNull
  public final RecyclerView subBanner;

  @NonNull
  public final XsafeImageView title;

  @NonNull
  public final XsafeTextView tvEmpty;

  /**
   * Read by the binding expressions. It stays null until setHasCamera stores a value, and the
   * subclass unboxes a null as false.
   */
  @Bindable
  protected Boolean mHasCamera;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the home layout
   * subclass passes 0.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDevice, AnyViewIndicator anyViewIndicator, AppBarLayout appbar,
      BoardView boardView, CoordinatorLayout coordinator, XsafeImageView ivAddDevice,
      XsafeImageView ivEmpty, XsafeImageView ivMenu, NestedScrollView nsvEmpty,
      PullToRefreshView pullToRefresh, HomeToolBar secondaryToolbar, Space space,
      RecyclerView subBanner, XsafeImageView title, XsafeTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.anyViewIndicator = anyViewIndicator;
    this.appbar = appbar;
    this.boardView = boardView;
    this.coordinator = coordinator;
    this.ivAddDevice = ivAddDevice;
    this.ivEmpty = ivEmpty;
    this.ivMenu = ivMenu;
    this.nsvEmpty = nsvEmpty;
    this.pullToRefresh = pullToRefresh;
    this.secondaryToolbar = secondaryToolbar;
    this.space = space;
    this.subBanner = subBanner;
    this.title = title;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setHasCamera(@Nullable Boolean hasCamera);

  /**
   * Returns the stored flag as is, including null, without unboxing.
   */
  @Nullable
  public Boolean getHasCamera() {
    return mHasCamera;
  }

  /**
   * attachToRoot follows LayoutInflater semantics: when it is true and root is non-null, the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds views already inflated elsewhere; the cast assumes the view came from fragment_home.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
