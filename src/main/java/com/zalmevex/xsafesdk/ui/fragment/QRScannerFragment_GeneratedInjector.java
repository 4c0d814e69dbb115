/*
 * One method that hands a QRScannerFragment over for field injection.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface QRScannerFragment_GeneratedInjector {
  void injectQRScannerFragment(QRScannerFragment qRScannerFragment);
}
