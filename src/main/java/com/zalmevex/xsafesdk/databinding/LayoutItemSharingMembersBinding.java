/*
 * Wraps one inflated sharing-member row and exposes its five child views as typed final fields, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id and only then builds the object. The constructor is private, so bind is the only way
 * to get an instance. The root view is kept privately and returned through getRoot.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.nameinitialscircleimageview.NameInitialsCircleImageView;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * Holds only view references and no state of its own, so one instance belongs to exactly one
 * inflated row.
 */
public final class LayoutItemSharingMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMemInfo;

  @NonNull
  public final XsafeImageView ivMemMore;

  @NonNull
  public final NameInitialsCircleImageView ivProf;

  @NonNull
  public final XsafeTextView tvSubTitleTxt;

  @NonNull
  public final XsafeTextView tvTitleTxt;

  private LayoutItemSharingMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemInfo, @NonNull XsafeImageView ivMemMore,
      @NonNull NameInitialsCircleImageView ivProf, @NonNull XsafeTextView tvSubTitleTxt,
      @NonNull XsafeTextView tvTitleTxt) {
    this.rootView = rootView;
    this.clMemInfo = clMemInfo;
    this.ivMemMore = ivMemMore;
    this.ivProf = ivProf;
    this.tvSubTitleTxt = tvSubTitleTxt;
    this.tvTitleTxt = tvTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSharingMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no parent-based layout params for the root and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSharingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the view by hand below. This
    // keeps root as the row itself rather than the parent that LayoutInflater returns on attach,
    // while the parent still supplies layout params. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_sharing_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSharingMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id of the child that was
    // absent. The first missing view in this order (cl_mem_info, iv_mem_more, iv_prof,
    // tv_sub_title_txt, tv_title_txt) is the one reported.
    missingId: {
      id = R.id.cl_mem_info;
      ConstraintLayout clMemInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMemInfo == null) {
        break missingId;
      }

      id = R.id.iv_mem_more;
      XsafeImageView ivMemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMemMore == null) {
        break missingId;
      }

      id = R.id.iv_prof;
      NameInitialsCircleImageView ivProf = ViewBindings.findChildViewById(rootView, id);
      if (ivProf == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_txt;
      XsafeTextView tvSubTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTxt == null) {
        break missingId;
      }

      id = R.id.tv_title_txt;
      XsafeTextView tvTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutItemSharingMembersBinding((ConstraintLayout) rootView, clMemInfo,
          ivMemMore, ivProf, tvSubTitleTxt, tvTitleTxt);
    }
    // Turns the numeric id into its full resource name for the message, so a missing iv_prof is
    // reported as package:id/iv_prof rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
