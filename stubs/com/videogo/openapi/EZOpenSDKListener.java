// Stand-in for the camera vendor SDK's com.videogo.openapi.EZOpenSDKListener (not served by any
// registry): the download and Wi-Fi setup callbacks.
package com.videogo.openapi;

public class EZOpenSDKListener {
    public enum EZStreamDownloadError {
        ERROR_EZSTREAM_DOWNLOAD_START, ERROR_EZSTREAM_DOWNLOAD_VERIFYCODE, ERROR_EZSTREAM_DOWNLOAD_IO
    }

    public interface EZStreamDownloadCallback {
        void onSuccess(String filepath);

        void onError(EZStreamDownloadError error);
    }

    public abstract static class EZStreamDownloadCallbackEx implements EZStreamDownloadCallback {
        public void onErrorCode(int code) {
        }

        public void onDownloadingSize(long size) {
        }
    }

    public abstract static class EZStartConfigWifiCallback {
        public abstract void onError(int errorCode, String errorMessage);

        public abstract void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
