/*
 * Gives typed access to the views of the fragment_ob_scanner layout and holds four bindable
 * variables: cameraPreview, clickHandler, isError and success. Inflate and bind resolve that
 * layout through ViewDataBinding, using the default component unless one is given. The constructor
 * only stores the view references it receives. Each variable's getter reads a protected field, so
 * a subclass setter is the only path by which values set on this binding become visible.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView;
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar;

/**
 * Abstract: its setters have no body here, so a concrete subclass must implement them.
 */
public abstract class FragmentObScannerBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnScn;

  @NonNull
  public final XsafeButton btnSlNo;

  @NonNull
  public final CheckBoxImageView cbFlash;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ConstraintLayout clScanner;

  /**
   * Plain View fields, typed no more specifically than View.
   */
  @NonNull
  public final View itemDivider1;

  @NonNull
  public final View itemDivider2;

  @NonNull
  public final XsafeTextView itemSubTitle1;

  @NonNull
  public final XsafeTextView itemSubTitle2;

  @NonNull
  public final XsafeTextView itemTitle2;

  @NonNull
  public final XsafeImageView ivIcon1;

  @NonNull
  public final XsafeImageView ivIcon2;

  @NonNull
  public final XsafeImageView ivView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ConstraintLayout rlFail;

  @NonNull
  public final ConstraintLayout rlSerialNo;

  @NonNull
  public final CardView scanner;

  /**
   * A CameraX PreviewView, which is the surface where a camera preview is rendered.
   */
  @NonNull
  public final PreviewView scannerView;

  @NonNull
  public final XsafeTextView subTitle;

  @NonNull
  public final XsafeTextView title;

  @NonNull
  public final OnBoardingToolBar toolbar;

  @NonNull
  public final XsafeTextView tvErrorMsg;

  /**
   * Boxed Boolean, so it has three states (true, false or null) and stays null until a setter
   * assigns it. Consumers that unbox it must handle null.
   */
  @Bindable
  protected Boolean mCameraPreview;

  /**
   * Null until set; a null handler means no click listener is supplied.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mSuccess;

  /**
   * Arguments are assigned in declaration order. Several share a type (four ConstraintLayout, two
   * XsafeButton, many XsafeTextView), so a reordered call still compiles but binds the wrong
   * views.
   */
  public FragmentObScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnScn, XsafeButton btnSlNo, CheckBoxImageView cbFlash, ConstraintLayout clNormal,
      ConstraintLayout clPreview, ConstraintLayout clQrCode, ConstraintLayout clScanner,
      View itemDivider1, View itemDivider2, XsafeTextView itemSubTitle1,
      XsafeTextView itemSubTitle2, XsafeTextView itemTitle2, XsafeImageView ivIcon1,
      XsafeImageView ivIcon2, XsafeImageView ivView, NestedScrollView nsv,
      ConstraintLayout rlFail, ConstraintLayout rlSerialNo, CardView scanner,
      PreviewView scannerView, XsafeTextView subTitle, XsafeTextView title, OnBoardingToolBar toolbar,
      XsafeTextView tvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScn = btnScn;
    this.btnSlNo = btnSlNo;
    this.cbFlash = cbFlash;
    this.clNormal = clNormal;
    this.clPreview = clPreview;
    this.clQrCode = clQrCode;
    this.clScanner = clScanner;
    this.itemDivider1 = itemDivider1;
    this.itemDivider2 = itemDivider2;
    this.itemSubTitle1 = itemSubTitle1;
    this.itemSubTitle2 = itemSubTitle2;
    this.itemTitle2 = itemTitle2;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivView = ivView;
    this.nsv = nsv;
    this.rlFail = rlFail;
    this.rlSerialNo = rlSerialNo;
    this.scanner = scanner;
    this.scannerView = scannerView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  /**
   * getCameraPreview returns mCameraPreview, so an implementation must store the value there or
   * the getter keeps its old value.
   */
  public abstract void setCameraPreview(@Nullable Boolean cameraPreview);

  @Nullable
  public Boolean getCameraPreview() {
    return mCameraPreview;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * The same contract applies: the value must be stored in mIsError for getIsError to report it.
   */
  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  /**
   * Likewise, the value must be stored in mSuccess for getSuccess to report it.
   */
  public abstract void setSuccess(@Nullable Boolean success);

  @Nullable
  public Boolean getSuccess() {
    return mSuccess;
  }

  @NonNull
  public static FragmentObScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObScannerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_ob_scanner instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only for
    // layout parameters.
    return ViewDataBinding.<FragmentObScannerBinding>inflateInternal(inflater, R.layout.fragment_ob_scanner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentObScannerBinding>inflateInternal(inflater, R.layout.fragment_ob_scanner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, tying the view to the
    // fragment_ob_scanner layout ID.
    return (FragmentObScannerBinding)bind(component, view, R.layout.fragment_ob_scanner);
  }
}
