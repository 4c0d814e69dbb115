/*
 * Declares the Hilt method that injects a PlaybackSpeedDialog's dependencies.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface PlaybackSpeedDialog_GeneratedInjector {
  void injectPlaybackSpeedDialog(PlaybackSpeedDialog playbackSpeedDialog);
}
