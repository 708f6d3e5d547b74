/*
 * Stand-in for KT's in-app billing SDK: the callbacks of a purchase.
 */
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.Response;

public interface OnInAppListener
{
	void OnResultPurchase(String msgCode, String appId, String prodId);

	void OnResultOLDAPI(String arg0, String arg1);

	void OnResultFileURL(String arg0, String arg1);

	void OnError(String errorCode, String msg);

	void OnResultAPI(String apiName, Response data);
}
