/*
 * Declares one method through which an implementation receives a ShopFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
