/*
 * Defines the binding for the device_detail_control layout. Its final fields hold the layout's
 * views, which are found once when the binding is built. Its m-prefixed bindable properties carry
 * the camera and control state that the layout's expressions read. Callers get an instance from an
 * inflate or bind overload; these return a concrete subclass through the data binding library.
 * State is then pushed in through the abstract setters, while each getter just returns the last
 * value the subclass stored. Views stay fixed for the binding's lifetime, while the properties can
 * change at any time.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.network.model.sdk.CameraType;
import com.zalmevex.network.model.sdk.DeviceGroup;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * Abstract, so that the concrete binding decides how each setter marks state dirty and schedules a
 * rebind. This class only keeps the views and exposes getters.
 */
public abstract class DeviceDetailControlBinding extends ViewDataBinding {
  /**
   * The cl fields are the containers for each control row (alarm, mic, photo, PTZ, record, sound,
   * tracking), plus the overall container. They are annotated non-null like every view field here.
   */
  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clPtz;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTracking;

  /**
   * Frames that wrap each control, one for each row that has a cl container (clContainer has no
   * frame).
   */
  @NonNull
  public final FrameLayout flAlarm;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final FrameLayout flPtz;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout flSound;

  @NonNull
  public final FrameLayout flTracking;

  /**
   * Icon views for each control, one per frame above, in the same order of rows.
   */
  @NonNull
  public final XsafeImageView ivAlarm;

  @NonNull
  public final XsafeImageView ivMic;

  @NonNull
  public final XsafeImageView ivPhoto;

  @NonNull
  public final XsafeImageView ivPtz;

  @NonNull
  public final XsafeImageView ivRecord;

  @NonNull
  public final XsafeImageView ivSound;

  @NonNull
  public final XsafeImageView ivTracking;

  /**
   * Label views for each control, matching the icon fields one to one.
   */
  @NonNull
  public final XsafeTextView tvAlarm;

  @NonNull
  public final XsafeTextView tvMic;

  @NonNull
  public final XsafeTextView tvPhoto;

  @NonNull
  public final XsafeTextView tvPtz;

  @NonNull
  public final XsafeTextView tvRecord;

  @NonNull
  public final XsafeTextView tvSound;

  @NonNull
  public final XsafeTextView tvTracking;

  /**
   * Plain views view1, view2 and view3, exposed with no more specific type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Bindable properties are protected so the subclass can assign them in its setters. The Boolean
   * ones are boxed, so each may be null as well as true or false.
   */
  @Bindable
  protected DeviceGroup mCameraGroup;

  @Bindable
  protected CameraType mCameraType;

  /**
   * One click handler shared by the layout, rather than one listener per control.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsAlarmOn;

  @Bindable
  protected Boolean mIsDefenceOn;

  @Bindable
  protected Boolean mIsLive;

  @Bindable
  protected Boolean mIsMicOn;

  @Bindable
  protected Boolean mIsOffline;

  @Bindable
  protected Boolean mIsOtherOn;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsPrivacyOn;

  @Bindable
  protected Boolean mIsRecording;

  @Bindable
  protected Boolean mIsSoundOn;

  @Bindable
  protected Boolean mIsSubscribed;

  @Bindable
  protected Boolean mIsTrackingOn;

  @Bindable
  protected Boolean mMicEnabled;

  @Bindable
  protected Boolean mPostStop;

  /**
   * Stores the views the concrete binding has already located, in the fixed order of the
   * parameters. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  public DeviceDetailControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlarm, ConstraintLayout clContainer, ConstraintLayout clMic,
      ConstraintLayout clPhoto, ConstraintLayout clPtz, ConstraintLayout clRecord,
      ConstraintLayout clSound, ConstraintLayout clTracking, FrameLayout flAlarm,
      FrameLayout flMic, FrameLayout flPhoto, FrameLayout flPtz, FrameLayout flRecord,
      FrameLayout flSound, FrameLayout flTracking, XsafeImageView ivAlarm, XsafeImageView ivMic,
      XsafeImageView ivPhoto, XsafeImageView ivPtz, XsafeImageView ivRecord,
      XsafeImageView ivSound, XsafeImageView ivTracking, XsafeTextView tvAlarm, XsafeTextView tvMic,
      XsafeTextView tvPhoto, XsafeTextView tvPtz, XsafeTextView tvRecord, XsafeTextView tvSound,
      XsafeTextView tvTracking, View view1, View view2, View view3) {
    // The super call has to come first, because Java requires it before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarm = clAlarm;
    this.clContainer = clContainer;
    this.clMic = clMic;
    this.clPhoto = clPhoto;
    this.clPtz = clPtz;
    this.clRecord = clRecord;
    this.clSound = clSound;
    this.clTracking = clTracking;
    this.flAlarm = flAlarm;
    this.flMic = flMic;
    this.flPhoto = flPhoto;
    this.flPtz = flPtz;
    this.flRecord = flRecord;
    this.flSound = flSound;
    this.flTracking = flTracking;
    this.ivAlarm = ivAlarm;
    this.ivMic = ivMic;
    this.ivPhoto = ivPhoto;
    this.ivPtz = ivPtz;
    this.ivRecord = ivRecord;
    this.ivSound = ivSound;
    this.ivTracking = ivTracking;
    this.tvAlarm = tvAlarm;
    this.tvMic = tvMic;
    this.tvPhoto = tvPhoto;
    this.tvPtz = tvPtz;
    this.tvRecord = tvRecord;
    this.tvSound = tvSound;
    this.tvTracking = tvTracking;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Each setter is implemented by the concrete binding. getCameraGroup returns only the stored
   * field, so it reflects a value only after the subclass has assigned it.
   */
  public abstract void setCameraGroup(@Nullable DeviceGroup cameraGroup);

  @Nullable
  public DeviceGroup getCameraGroup() {
    return this.mCameraGroup;
  }

  public abstract void setCameraType(@Nullable CameraType cameraType);

  @Nullable
  public CameraType getCameraType() {
    return this.mCameraType;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return this.mClickHandler;
  }

  /**
   * Like every Boolean setter here, this accepts null. The layout's own expressions decide how
   * null is shown.
   */
  public abstract void setIsAlarmOn(@Nullable Boolean isAlarmOn);

  @Nullable
  public Boolean getIsAlarmOn() {
    return this.mIsAlarmOn;
  }

  public abstract void setIsDefenceOn(@Nullable Boolean isDefenceOn);

  @Nullable
  public Boolean getIsDefenceOn() {
    return this.mIsDefenceOn;
  }

  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return this.mIsLive;
  }

  public abstract void setIsMicOn(@Nullable Boolean isMicOn);

  @Nullable
  public Boolean getIsMicOn() {
    return this.mIsMicOn;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return this.mIsOffline;
  }

  public abstract void setIsOtherOn(@Nullable Boolean isOtherOn);

  @Nullable
  public Boolean getIsOtherOn() {
    return this.mIsOtherOn;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return this.mIsPlaying;
  }

  public abstract void setIsPrivacyOn(@Nullable Boolean isPrivacyOn);

  @Nullable
  public Boolean getIsPrivacyOn() {
    return this.mIsPrivacyOn;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return this.mIsRecording;
  }

  public abstract void setIsSoundOn(@Nullable Boolean isSoundOn);

  @Nullable
  public Boolean getIsSoundOn() {
    return this.mIsSoundOn;
  }

  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  @Nullable
  public Boolean getIsSubscribed() {
    return this.mIsSubscribed;
  }

  public abstract void setIsTrackingOn(@Nullable Boolean isTrackingOn);

  @Nullable
  public Boolean getIsTrackingOn() {
    return this.mIsTrackingOn;
  }

  public abstract void setMicEnabled(@Nullable Boolean micEnabled);

  @Nullable
  public Boolean getMicEnabled() {
    return this.mMicEnabled;
  }

  public abstract void setPostStop(@Nullable Boolean postStop);

  @Nullable
  public Boolean getPostStop() {
    return this.mPostStop;
  }

  /**
   * The simplest overload: it inflates with no parent and uses DataBindingUtil's default
   * component.
   */
  @NonNull
  public static DeviceDetailControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters, and the caller must attach the view itself.
   */
  @Deprecated
  @NonNull
  public static DeviceDetailControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DeviceDetailControlBinding>inflateInternal(inflater, R.layout.device_detail_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeviceDetailControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the deprecated overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceDetailControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DeviceDetailControlBinding>inflateInternal(inflater, R.layout.device_detail_control, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view tree instead of inflating one. The view should be the root inflated
   * from device_detail_control, and the result is cast to this type.
   */
  @Deprecated
  public static DeviceDetailControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DeviceDetailControlBinding)bind(bindingComponent, view, R.layout.device_detail_control);
  }

  /**
   * The usual way to bind a view that was inflated elsewhere, using the default component.
   */
  public static DeviceDetailControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
