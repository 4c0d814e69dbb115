/*
 * Declares the Hilt injection entry point for a PlaybackSpeedFullDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface PlaybackSpeedFullDialog_GeneratedInjector {
  void injectPlaybackSpeedFullDialog(PlaybackSpeedFullDialog playbackSpeedFullDialog);
}
