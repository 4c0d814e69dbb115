/*
 * Abstract data-binding holder for the camera card layout. It keeps final references to the card's
 * views and declares bindable state for a concrete subclass to implement: an error code, online,
 * offline and live flags, progress, Wi‑Fi strength and an unread event count. The static inflate
 * and bind factories pass the layout resource to ViewDataBinding, which creates the concrete
 * binding. Callers then push state through the abstract setters and read it back through getters
 * that only return the last stored field.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LayoutCameraCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout dragId;

  @NonNull
  public final LinearLayoutCompat flEvents;

  @NonNull
  public final XsafeImageView ivAirtelLogo;

  @NonNull
  public final XsafeShapeView ivBg;

  @NonNull
  public final XsafeImageView ivMode;

  @NonNull
  public final XsafeShapeView ivOffline;

  @NonNull
  public final MaterialCardView mcvPlayer;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextureView surfaceLive;

  @NonNull
  public final XsafeTextView tvEvents;

  @NonNull
  public final XsafeTextView tvName;

  @NonNull
  public final XsafeTextView tvOffline;

  @NonNull
  public final XsafeTextView tvSleepPrivacy;

  @NonNull
  public final XsafeTextView tvTopName;

  @NonNull
  public final XsafeImageView tvWifiStrength;

  @NonNull
  public final XsafeTextView tvZoom;

  /**
   * The bindable fields are protected so that the subclass setters can store into them. Each
   * getter reads its field directly, so it returns whatever the setter last stored, or null by
   * default.
   */
  @Bindable
  protected Integer mCamError;

  @Bindable
  protected Boolean mDisabled;

  @Bindable
  protected Boolean mDisplayName;

  @Bindable
  protected Boolean mIsRadiusZero;

  @Bindable
  protected Boolean mLive;

  @Bindable
  protected Boolean mOffline;

  @Bindable
  protected Boolean mOnline;

  @Bindable
  protected Boolean mPostStop;

  @Bindable
  protected Boolean mShowProgress;

  @Bindable
  protected Boolean mShowWifiStrength;

  @Bindable
  protected Integer mUnreadEventCount;

  @Bindable
  protected Integer mWifiStrength;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the tracking of observable
   * fields. The view arguments are stored unchanged, so the subclass must pass them in this exact
   * order or the fields will point at the wrong views.
   */
  public LayoutCameraCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clData, ConstraintLayout dragId, LinearLayoutCompat flEvents,
      XsafeImageView ivAirtelLogo, XsafeShapeView ivBg, XsafeImageView ivMode,
      XsafeShapeView ivOffline, MaterialCardView mcvPlayer, CircularProgressIndicator progressBar,
      TextureView surfaceLive, XsafeTextView tvEvents, XsafeTextView tvName,
      XsafeTextView tvOffline, XsafeTextView tvSleepPrivacy, XsafeTextView tvTopName,
      XsafeImageView tvWifiStrength, XsafeTextView tvZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clData = clData;
    this.dragId = dragId;
    this.flEvents = flEvents;
    this.ivAirtelLogo = ivAirtelLogo;
    this.ivBg = ivBg;
    this.ivMode = ivMode;
    this.ivOffline = ivOffline;
    this.mcvPlayer = mcvPlayer;
    this.progressBar = progressBar;
    this.surfaceLive = surfaceLive;
    this.tvEvents = tvEvents;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvSleepPrivacy = tvSleepPrivacy;
    this.tvTopName = tvTopName;
    this.tvWifiStrength = tvWifiStrength;
    this.tvZoom = tvZoom;
  }

  /**
   * Abstract because the subclass decides how the value reaches the views and when a rebind is
   * scheduled. The paired getter only reads the stored field.
   */
  public abstract void setCamError(@Nullable Integer camError);

  @Nullable
  public Integer getCamError() {
    return mCamError;
  }

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  public abstract void setDisplayName(@Nullable Boolean displayName);

  @Nullable
  public Boolean getDisplayName() {
    return mDisplayName;
  }

  public abstract void setIsRadiusZero(@Nullable Boolean isRadiusZero);

  @Nullable
  public Boolean getIsRadiusZero() {
    return mIsRadiusZero;
  }

  public abstract void setLive(@Nullable Boolean live);

  @Nullable
  public Boolean getLive() {
    return mLive;
  }

  public abstract void setOffline(@Nullable Boolean offline);

  @Nullable
  public Boolean getOffline() {
    return mOffline;
  }

  public abstract void setOnline(@Nullable Boolean online);

  @Nullable
  public Boolean getOnline() {
    return mOnline;
  }

  public abstract void setPostStop(@Nullable Boolean postStop);

  @Nullable
  public Boolean getPostStop() {
    return mPostStop;
  }

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  @Nullable
  public Boolean getShowProgress() {
    return mShowProgress;
  }

  public abstract void setShowWifiStrength(@Nullable Boolean showWifiStrength);

  @Nullable
  public Boolean getShowWifiStrength() {
    return mShowWifiStrength;
  }

  public abstract void setUnreadEventCount(@Nullable Integer unreadEventCount);

  @Nullable
  public Integer getUnreadEventCount() {
    return mUnreadEventCount;
  }

  public abstract void setWifiStrength(@Nullable Integer wifiStrength);

  @Nullable
  public Integer getWifiStrength() {
    return mWifiStrength;
  }

  /**
   * attachToRoot adds the inflated view to root. component is the DataBindingComponent used for
   * binding adapters, and it may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutCameraCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraCardBinding>inflateInternal(inflater, R.layout.layout_camera_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCameraCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraCardBinding>inflateInternal(inflater, R.layout.layout_camera_card, null, false, component);
  }

  @NonNull
  public static LayoutCameraCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCameraCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and receives no layout params derived
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCameraCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class for a view that is already
    // inflated. The cast assumes the view came from layout_camera_card.
    return (LayoutCameraCardBinding)bind(component, view, R.layout.layout_camera_card);
  }

  public static LayoutCameraCardBinding bind(@NonNull View view) {
    // Same as the deprecated overload, but it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
