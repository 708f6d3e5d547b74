/*
 * Checks the results of the T store purchase screen. Starting it with APP1 and ITEM1 must toast
 * and end with -1, because IAPActivity as shown answers every purchase dialog with onError.
 * Success and cancel callbacks fed straight into mClientListener must set 1 and -1.
 */
package com.calvania.billing.tstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class XYZStudioTstoreInAppActivityTest {

	private static XYZStudioTstoreInAppActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYZStudioTstoreInAppActivity.class)
				.putExtra("appId", "APP1")
				.putExtra("productId", "ITEM1");
		return Robolectric.buildActivity(XYZStudioTstoreInAppActivity.class, intent).setup().get();
	}

	private static void assertEnded(XYZStudioTstoreInAppActivity activity, int resultCode) {
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(resultCode, shadow.getResultCode());
		assertEquals("ITEM1", shadow.getResultIntent().getStringExtra("productId"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unpaidAnswerToastsAndEndsWithMinusOne() {
		XYZStudioTstoreInAppActivity activity = start();
		// No dialog is shown on this error; it is only toasted, and the screen ends without any
		// user action.
		assertEquals("onError!!!", ShadowToast.getTextOfLatestToast());
		assertEnded(activity, -1);
		assertTrue(activity.getWindow().isFloating());
	}

	@Test
	public void paidAnswerEndsWithOneAndCancelWithMinusOne() {
		XYZStudioTstoreInAppActivity activity = start();
		activity.mClientListener.onItemPurchaseComplete();
		assertEnded(activity, 1);
		// The screen is already finishing, yet the cancel still overwrites result code 1 with -1.
		activity.mClientListener.onDlgPurchaseCancel();
		assertEnded(activity, -1);
	}
}
