/*
 * Checked exception wrapping an ApiResult; all constructors lead to the (ApiResult, Exception)
 * one, which takes the result's message as its own and keeps the cause. The int-and-message forms
 * build the ApiResult first.
 */
package com.dalvibex.voyage;

public class ResultException extends Exception {
    ApiResult mResult;

    public ResultException(ApiResult result) {
        this(result, null);
    }

    public ResultException(int response, String message) {
        this(new ApiResult(response, message));
    }

    public ResultException(ApiResult result, Exception exception) {
        super(result.getMessage(), exception);
        mResult = result;
    }

    public ResultException(int response, String message, Exception exception) {
        this(new ApiResult(response, message), exception);
    }

    public ApiResult getResult() {
        return mResult;
    }
}
