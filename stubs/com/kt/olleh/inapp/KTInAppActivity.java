/*
 * Stand-in for KT's in-app billing SDK, which can't be had here: it lets the purchase
 * screen run and answers every purchase unpaid.
 */
package com.kt.olleh.inapp;

import android.app.Activity;

public class KTInAppActivity extends Activity
{
	private OnInAppListener mListener = null;

	public void init( OnInAppListener listener )
	{
		mListener = listener;
	}

	public void purchase( String appId, String prodId )
	{
		// This machine has no subscriber: user authentication fails.
		mListener.OnError( "A005", "no subscriber to charge for " + prodId );
	}
}
