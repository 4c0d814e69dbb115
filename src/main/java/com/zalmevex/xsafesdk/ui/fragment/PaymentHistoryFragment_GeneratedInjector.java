/*
 * One method that hands a PaymentHistoryFragment over for field injection.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface PaymentHistoryFragment_GeneratedInjector {
  void injectPaymentHistoryFragment(PaymentHistoryFragment paymentHistoryFragment);
}
