/*
 * Checks how the olleh purchase screen turns in-app answers into dialogs and a result. Each test
 * starts the screen with APP1 and ITEM1, and because the KTInAppActivity shown always reports
 * error A005 on purchase, a failure dialog is already up. The tests then feed further answers
 * straight into the screen's listener and press OK through pressOk. Finally, assertEnded checks
 * that the screen set the expected code, echoed ITEM1 and is finishing.
 */
package com.calvania.billing.olleh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class XYZStudioOllehInAppActivityTest
{
	private static XYZStudioOllehInAppActivity start()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYZStudioOllehInAppActivity.class)
				.putExtra("appId", "APP1")
				.putExtra("productId", "ITEM1");
		return Robolectric.buildActivity(XYZStudioOllehInAppActivity.class, intent).setup().get();
	}

	/**
	 * Presses the positive button of the newest dialog, so it must only be called while one
	 * exists; the idle lets the posted click run before anything is asserted.
	 */
	private static AlertDialog pressOk()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static void assertEnded(XYZStudioOllehInAppActivity activity, int resultCode)
	{
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(resultCode, shadow.getResultCode());
		assertEquals("ITEM1", shadow.getResultIntent().getStringExtra("productId"));
		assertTrue(activity.isFinishing());
	}

	private static CharSequence latestMessage()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void unpaidAnswerShowsFailureAndEndsWithMinusOne()
	{
		XYZStudioOllehInAppActivity activity = start();
		// The screen's window floats, as the window of a dialog-themed activity does.
		assertTrue(activity.getWindow().isFloating());
		assertEquals("결재 실패", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("사용자 인증 실패했습니다.", latestMessage());
		// The screen stays open until the failure dialog is answered; only the press ends it with
		// -1.
		assertFalse(activity.isFinishing());
		pressOk();
		assertEnded(activity, -1);
	}

	@Test
	public void paidAnswerForThisProductEndsWithOne()
	{
		XYZStudioOllehInAppActivity activity = start();
		AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
		// An answer for ITEM2 raises no new dialog, so the latest one is still the failure dialog
		// from start.
		activity.mInAppListener.OnResultPurchase("0000", "APP1", "ITEM2");
		assertSame(failure, ShadowAlertDialog.getLatestAlertDialog());
		activity.mInAppListener.OnResultPurchase("0000", "APP1", "ITEM1");
		assertEquals("결재가 완료되었습니다.", latestMessage());
		pressOk();
		assertEnded(activity, 1);
	}

	@Test
	public void errorCodesMapToMessagesOrEndTheScreen()
	{
		XYZStudioOllehInAppActivity activity = start();
		activity.mInAppListener.OnError("A008", "");
		assertEquals("존재 하지 않는 디지털 아이템입니다.", latestMessage());

		// B011 shows its message, but pressing OK leaves the screen open, while B007 ends it at
		// once with -1 and needs no press.
		activity.mInAppListener.OnError("B011", "");
		assertEquals("보안번호가 틀렸습니다.", latestMessage());
		pressOk();
		assertFalse(activity.isFinishing());

		activity.mInAppListener.OnError("B007", "");
		assertEnded(activity, -1);
	}
}
