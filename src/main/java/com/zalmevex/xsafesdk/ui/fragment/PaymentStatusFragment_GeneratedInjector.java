/*
 * Declares the call that injects dependencies into a given PaymentStatusFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface PaymentStatusFragment_GeneratedInjector {
  void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);
}
