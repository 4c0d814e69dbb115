/*
 * Gives typed access to the thirteen child views of an adapter_payment_history row, including a
 * nested RecyclerView, plus its ConstraintLayout root. inflate creates the row and hands it to
 * bind, while bind alone serves views inflated elsewhere. bind resolves children by id one after
 * another. It either returns a complete binding or throws naming the first id it could not find.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class AdapterPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistoryType;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final XsafeImageView ivDownload;

  @NonNull
  public final XsafeImageView ivHistoryType;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final XsafeTextView tvDate;

  @NonNull
  public final XsafeTextView tvHistoryType;

  @NonNull
  public final XsafeTextView tvMore;

  @NonNull
  public final XsafeTextView tvPrice;

  @NonNull
  public final XsafeTextView tvPriceBreakup;

  @NonNull
  public final XsafeTextView tvTransId;

  /**
   * Typed as plain View, so any view class with the id view_1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private AdapterPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistoryType, @NonNull ConstraintLayout clMore,
      @NonNull XsafeImageView ivDownload, @NonNull XsafeImageView ivHistoryType,
      @NonNull RecyclerView rvPayment, @NonNull XsafeTextView tvDate,
      @NonNull XsafeTextView tvHistoryType, @NonNull XsafeTextView tvMore,
      @NonNull XsafeTextView tvPrice, @NonNull XsafeTextView tvPriceBreakup,
      @NonNull XsafeTextView tvTransId, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clHistoryType = clHistoryType;
    this.clMore = clMore;
    this.ivDownload = ivDownload;
    this.ivHistoryType = ivHistoryType;
    this.rvPayment = rvPayment;
    this.tvDate = tvDate;
    this.tvHistoryType = tvHistoryType;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvPriceBreakup = tvPriceBreakup;
    this.tvTransId = tvTransId;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the row root that bind expects, not the parent.
    // The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.adapter_payment_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report which view is missing.
    int id;
    missingId: {
      id = R.id.cl_history_type;
      ConstraintLayout clHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryType == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_download;
      XsafeImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_history_type;
      XsafeImageView ivHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryType == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      // findChildViewById searches below rootView, so the match must be a descendant and never the
      // root itself.
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      XsafeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_history_type;
      XsafeTextView tvHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      XsafeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      XsafeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_breakup;
      XsafeTextView tvPriceBreakup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakup == null) {
        break missingId;
      }

      id = R.id.tv_trans_id;
      XsafeTextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. The arguments follow the private constructor's order, with the two plain
      // Views last.
      return new AdapterPaymentHistoryBinding((ConstraintLayout) rootView, clHistoryType, clMore,
          ivDownload, ivHistoryType, rvPayment, tvDate, tvHistoryType, tvMore, tvPrice,
          tvPriceBreakup, tvTransId, view1, view2);
    }
    // Reached only via break, with id set to the failing lookup. If rv_payment is absent, the ids
    // before it were found and the later ones are never checked. getResourceName turns the id into
    // a package:id/rv_payment style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
