/*
 * Single method through which a MembersTabFragment instance receives its injected dependencies.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface MembersTabFragment_GeneratedInjector {
  void injectMembersTabFragment(MembersTabFragment membersTabFragment);
}
