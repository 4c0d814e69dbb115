// Stand-in for the camera vendor SDK's com.videogo.exception.InnerException (not served by any
// registry): an SDK-internal error.
package com.videogo.exception;

public class InnerException extends BaseException {
    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
