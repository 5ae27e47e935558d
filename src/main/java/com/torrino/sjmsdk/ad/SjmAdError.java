/*
 * Immutable pair of a numeric error code and its message, passed to listeners when loading or
 * showing an ad fails.
 */
package com.torrino.sjmsdk.ad;

public class SjmAdError {

    private final int errorCode;
    private final String errorMsg;

    public SjmAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
