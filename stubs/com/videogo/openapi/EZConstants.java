// Stand-in for the camera vendor SDK's com.videogo.openapi.EZConstants (not served by any
// registry): the PTZ, playback-rate and Wi-Fi setup constants the app uses.
package com.videogo.openapi;

public class EZConstants {
    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    public enum EZPTZCommand {
        EZPTZCommandLeft, EZPTZCommandRight, EZPTZCommandUp, EZPTZCommandDown,
        EZPTZCommandZoomIn, EZPTZCommandZoomOut
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1_4(0.25), EZ_PLAYBACK_RATE_1_2(0.5), EZ_PLAYBACK_RATE_1(1.0),
        EZ_PLAYBACK_RATE_2(2.0), EZ_PLAYBACK_RATE_4(4.0), EZ_PLAYBACK_RATE_8(8.0);

        private final double speed;

        EZPlaybackRate(double speed) {
            this.speed = speed;
        }

        public double getSpeed() {
            return speed;
        }
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    /** Wi-Fi setup progress, reported in this order. */
    public enum EZWifiConfigStatus {
        DEVICE_WIFI_CONNECTING(50), DEVICE_WIFI_CONNECTED(55), DEVICE_PLATFORM_REGISTED(60);

        private final int code;

        EZWifiConfigStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
