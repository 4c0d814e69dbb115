/*
 * Abstract binding for the session-expiry dialog layout. It holds typed references to the OK
 * button, the indicator image and two text views, and declares one bindable variable, a click
 * handler, whose setter a concrete subclass supplies. Callers get an instance from the static
 * inflate overloads, which inflate dialog_session_expiry, or from bind, which wraps a view that is
 * already inflated. The overloads without a component argument pass the default binding component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogSessionExpiryBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnOk;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeTextView loginAgain;

  @NonNull
  public final XsafeTextView sessionExpiryText;

  /**
   * Backing field for the click handler. Only the subclass setter writes it, so getClickHandler
   * returns null until setClickHandler has been called.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The views arrive already resolved and cast by the subclass. The first three arguments pass
   * straight through to ViewDataBinding.
   */
  public DialogSessionExpiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnOk, XsafeImageView indicator, XsafeTextView loginAgain,
      XsafeTextView sessionExpiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.indicator = indicator;
    this.loginAgain = loginAgain;
    this.sessionExpiryText = sessionExpiryText;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind, so the button picks up
   * the change on the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogSessionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSessionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_session_expiry through ViewDataBinding, which returns the binding object for
    // that layout rather than the bare view.
    return ViewDataBinding.<DialogSessionExpiryBinding>inflateInternal(inflater, R.layout.dialog_session_expiry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSessionExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSessionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSessionExpiryBinding>inflateInternal(inflater, R.layout.dialog_session_expiry, null, false, component);
  }

  public static DialogSessionExpiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSessionExpiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_session_expiry, because the
    // layout id selects which binding class is returned.
    return (DialogSessionExpiryBinding)bind(component, view, R.layout.dialog_session_expiry);
  }
}
