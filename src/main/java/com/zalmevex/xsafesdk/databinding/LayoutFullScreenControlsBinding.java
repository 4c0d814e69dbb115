/*
 * Holds typed references to every view of the full-screen controls layout, plus the bindable state
 * that drives it. That state is a device group, a camera type, a click listener and fifteen
 * Boolean flags. Callers get an instance from one of the static inflate or bind factories, which
 * resolve R.layout.layout_full_screen_controls through ViewDataBinding. They then push state
 * through the abstract setters, which a concrete subclass implements. The getters only read back
 * the protected fields that those setters fill, so every getter returns null until its setter has
 * run.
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
 * Concrete subclasses must implement every abstract setter and store the value in the matching
 * protected field, because the getters below read nothing else.
 */
public abstract class LayoutFullScreenControlsBinding extends ViewDataBinding {
  /**
   * Each of the seven controls (alarm, mic, photo, ptz, record, sound, tracking) has a
   * ConstraintLayout here, with clOptions as one extra. The constructor fills them, and being
   * final they cannot be swapped after binding.
   */
  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clOptions;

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
   * One FrameLayout per control, paired by name with the ConstraintLayout, image and text fields
   * of the same control.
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
   * Icon views for the seven controls, one per FrameLayout above.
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
   * Label views for the seven controls; tvAlarm goes with ivAlarm, flAlarm and clAlarm, and the
   * other controls pair the same way.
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
   * Three plain Views with no behaviour attached in this class; the constructor only stores them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Bindable state starts as null and is written only by the subclass setters; a getter called
   * before its setter returns null.
   */
  @Bindable
  protected DeviceGroup mCameraGroup;

  @Bindable
  protected CameraType mCameraType;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The flags are boxed Booleans, so each can be null as well as true or false, and code reading
   * them through the getters must handle all three.
   */
  @Bindable
  protected Boolean mIsAlarmOn;

  @Bindable
  protected Boolean mIsLive;

  @Bindable
  protected Boolean mIsMicOn;

  @Bindable
  protected Boolean mIsOtherOn;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsPortrait;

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
  protected Boolean mOffline;

  @Bindable
  protected Boolean mPostStop;

  /**
   * The view arguments must arrive in this exact order, because each one is assigned straight to
   * the field of the same name. _localFieldCount goes to ViewDataBinding to size its tracking of
   * observable fields.
   */
  public LayoutFullScreenControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlarm, ConstraintLayout clMic, ConstraintLayout clOptions,
      ConstraintLayout clPhoto, ConstraintLayout clPtz, ConstraintLayout clRecord,
      ConstraintLayout clSound, ConstraintLayout clTracking, FrameLayout flAlarm,
      FrameLayout flMic, FrameLayout flPhoto, FrameLayout flPtz, FrameLayout flRecord,
      FrameLayout flSound, FrameLayout flTracking, XsafeImageView ivAlarm, XsafeImageView ivMic,
      XsafeImageView ivPhoto, XsafeImageView ivPtz, XsafeImageView ivRecord, XsafeImageView ivSound,
      XsafeImageView ivTracking, XsafeTextView tvAlarm, XsafeTextView tvMic, XsafeTextView tvPhoto,
      XsafeTextView tvPtz, XsafeTextView tvRecord, XsafeTextView tvSound, XsafeTextView tvTracking,
      View view1, View view2, View view3) {
    // The superclass must be initialised first, since Java forbids assigning the final view fields
    // before super runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarm = clAlarm;
    this.clMic = clMic;
    this.clOptions = clOptions;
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
   * Abstract, so the implementing subclass decides how a new group is stored and when the views
   * are refreshed.
   */
  public abstract void setCameraGroup(@Nullable DeviceGroup cameraGroup);

  /**
   * Returns whatever the last setCameraGroup call stored, or null if none ran.
   */
  @Nullable
  public DeviceGroup getCameraGroup() {
    return mCameraGroup;
  }

  public abstract void setCameraType(@Nullable CameraType cameraType);

  @Nullable
  public CameraType getCameraType() {
    return mCameraType;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsAlarmOn(@Nullable Boolean isAlarmOn);

  @Nullable
  public Boolean getIsAlarmOn() {
    return mIsAlarmOn;
  }

  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setIsMicOn(@Nullable Boolean isMicOn);

  @Nullable
  public Boolean getIsMicOn() {
    return mIsMicOn;
  }

  public abstract void setIsOtherOn(@Nullable Boolean isOtherOn);

  @Nullable
  public Boolean getIsOtherOn() {
    return mIsOtherOn;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPortrait(@Nullable Boolean isPortrait);

  @Nullable
  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public abstract void setIsPrivacyOn(@Nullable Boolean isPrivacyOn);

  @Nullable
  public Boolean getIsPrivacyOn() {
    return mIsPrivacyOn;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setIsSoundOn(@Nullable Boolean isSoundOn);

  @Nullable
  public Boolean getIsSoundOn() {
    return mIsSoundOn;
  }

  public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

  @Nullable
  public Boolean getIsSubscribed() {
    return mIsSubscribed;
  }

  public abstract void setIsTrackingOn(@Nullable Boolean isTrackingOn);

  @Nullable
  public Boolean getIsTrackingOn() {
    return mIsTrackingOn;
  }

  public abstract void setMicEnabled(@Nullable Boolean micEnabled);

  @Nullable
  public Boolean getMicEnabled() {
    return mMicEnabled;
  }

  public abstract void setOffline(@Nullable Boolean offline);

  @Nullable
  public Boolean getOffline() {
    return mOffline;
  }

  public abstract void setPostStop(@Nullable Boolean postStop);

  @Nullable
  public Boolean getPostStop() {
    return mPostStop;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, root is the parent the
   * inflated layout is added to.
   */
  @NonNull
  public static LayoutFullScreenControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned binding's root is unattached and has no parent
   * layout params applied.
   */
  @NonNull
  public static LayoutFullScreenControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; inflateInternal inflates the
   * full-screen controls layout and returns its binding.
   */
  @Deprecated
  @NonNull
  public static LayoutFullScreenControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFullScreenControlsBinding>inflateInternal(inflater, R.layout.layout_full_screen_controls, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFullScreenControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, the same as the single-argument inflate but
    // with an explicit component.
    return ViewDataBinding.<LayoutFullScreenControlsBinding>inflateInternal(inflater, R.layout.layout_full_screen_controls, null, false, component);
  }

  /**
   * view must be the root of an already inflated full-screen controls layout; the default
   * component is used.
   */
  public static LayoutFullScreenControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFullScreenControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // layout id.
    return (LayoutFullScreenControlsBinding)bind(component, view, R.layout.layout_full_screen_controls);
  }
}
