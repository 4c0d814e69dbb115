// Stand-in for the camera vendor SDK's com.videogo.exception.BaseException (the vendor SDK is not
// served by any registry): an SDK error with its numeric result code.
package com.videogo.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
