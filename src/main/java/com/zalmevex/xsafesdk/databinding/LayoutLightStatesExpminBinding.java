/*
 * Declares the typed views and the bindable isExpand state of an expandable light-states section,
 * plus the static factories that inflate or bind it through the data binding library. The concrete
 * subclass constructor passes the views in after the library maps the layout. isExpand lives in a
 * protected field, and writing it is left to that subclass's setIsExpand.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class LayoutLightStatesExpminBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLigTitle;

  @NonNull
  public final XsafeImageView ivExpand;

  @NonNull
  public final XsafeImageView ivImage;

  @NonNull
  public final XsafeTextView tvExpandedContent;

  @NonNull
  public final XsafeTextView tvTitle;

  /**
   * Null until setIsExpand stores a value; getIsExpand returns it unchanged, without unboxing.
   */
  @Bindable
  protected Boolean mIsExpand;

  public LayoutLightStatesExpminBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLigTitle, XsafeImageView ivExpand,
      XsafeImageView ivImage, XsafeTextView tvExpandedContent, XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLigTitle = clLigTitle;
    this.ivExpand = ivExpand;
    this.ivImage = ivImage;
    this.tvExpandedContent = tvExpandedContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsExpand(@Nullable Boolean isExpand);

  @Nullable
  public Boolean getIsExpand() {
    return mIsExpand;
  }

  @NonNull
  public static LayoutLightStatesExpminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the DataBindingUtil default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLightStatesExpminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLightStatesExpminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLightStatesExpminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated view to root; the returned binding
    // still wraps the inflated layout.
    return ViewDataBinding.<LayoutLightStatesExpminBinding>inflateInternal(inflater, R.layout.layout_light_states_expmin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLightStatesExpminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLightStatesExpminBinding>inflateInternal(inflater, R.layout.layout_light_states_expmin, null, false, component);
  }

  @Deprecated
  public static LayoutLightStatesExpminBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding class to
    // build, and the result is cast to this type.
    return (LayoutLightStatesExpminBinding)bind(component, view, R.layout.layout_light_states_expmin);
  }
}
