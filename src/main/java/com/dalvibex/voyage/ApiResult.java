/*
 * Wraps a billing response code and appends it to the message: ApiResult(7, "Owned") gives "Owned
 * (response: 7)". Success means the code equals IabHelper's OK constant.
 */
package com.dalvibex.voyage;

/**
 * 支付操作的结果：返回码（0 为成功）和说明
 */
public class ApiResult {
	int mResponse;
	String mMessage;

	public ApiResult(int response, String message) {
		mResponse = response;
		mMessage = message + " (response: " + response + ")";
	}

	public int getResponse() {
		return mResponse;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "ApiResult: " + getMessage();
	}
}
