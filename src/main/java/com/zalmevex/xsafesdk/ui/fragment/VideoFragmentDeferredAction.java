/*
 * Runnable that later calls one of two VideoFragment handlers with a stored flag.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class VideoFragmentDeferredAction
  implements Runnable
{
  // Picks which VideoFragment action runs.
  public final int selector;
  public final boolean enabled;
  public final VideoFragment fragment;

  /**
   * Argument order picks the action: passing the fragment first sets selector 1, which calls
   * handleVideoListStatus.
   */
  public VideoFragmentDeferredAction(VideoFragment videoFragment, boolean enabled)
  {
    this.selector = 1;
    this.fragment = videoFragment;
    this.enabled = enabled;
  }

  /**
   * Passing the flag first sets selector 0, which runs handleLoadVideos.
   */
  public VideoFragmentDeferredAction(boolean enabled, VideoFragment videoFragment)
  {
    this.selector = 0 ;
    this.enabled = enabled;
    this.fragment = videoFragment;
  }

  @Override
  public final void run() {

    switch (selector) {
      case 0:
       VideoFragment.handleLoadVideos(fragment, enabled);
        return;
      default:
       VideoFragment.handleVideoListStatus(fragment, enabled);
        return;
    }
  }
}
