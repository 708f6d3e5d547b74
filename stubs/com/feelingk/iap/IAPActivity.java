/*
 * Stand-in for the T store in-app billing library, which can't be had here: it lets the
 * purchase screen run and answers every purchase unpaid. It calls no network.
 */
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {

	// Failure codes of this stand-in.
	private static final int ERROR_NOT_PAID = 1;
	private static final int DETAIL_NO_STORE = 1;

	private IAPLibSetting mSetting = null;

	public void IAPLibInit(IAPLibSetting setting) {
		mSetting = setting;
	}

	public void popPurchaseDlg(String productId, String arg1, String arg2, String arg3) {
		mSetting.ClientListener.onError(ERROR_NOT_PAID, DETAIL_NO_STORE);
	}
}
