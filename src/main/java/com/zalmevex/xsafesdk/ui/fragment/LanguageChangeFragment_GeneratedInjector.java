/*
 * One method that hands a LanguageChangeFragment over for field injection.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface LanguageChangeFragment_GeneratedInjector {
  void injectLanguageChangeFragment(LanguageChangeFragment languageChangeFragment);
}
