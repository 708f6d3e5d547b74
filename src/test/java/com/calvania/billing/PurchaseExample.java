/*
 * Drives one purchase screen by hand and prints what it does. System properties choose the store
 * and give the app and product ids, and Robolectric builds and resumes the activity. The code then
 * answers whichever dialog or toast the screen left, and prints the result code, the productId the
 * screen echoed back, and whether it is finishing.
 */
package com.calvania.billing;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.calvania.billing.olleh.XYZStudioOllehInAppActivity;
import com.calvania.billing.tstore.XYZStudioTstoreInAppActivity;

/*
 * Example: the game's part, under Robolectric. It starts the purchase screen of the store given,
 * prints what the screen shows, presses 확인 where there is a dialog, and prints the result.
 *   mvn -q test -Dtest=PurchaseExample -Dstore=olleh -DappId=APP1 -DproductId=ITEM1
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseExample
{
	@Test
	public void purchase()
	{
		// Any store value but tstore, including no value at all, picks the olleh screen.
		Class<? extends Activity> screen = "tstore".equals(System.getProperty("store"))
				? XYZStudioTstoreInAppActivity.class : XYZStudioOllehInAppActivity.class;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("appId", System.getProperty("appId"))
				.putExtra("productId", System.getProperty("productId"));
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

		// As the tests show, the olleh screen answers with a dialog and the T store screen with a
		// toast, and only the dialog needs a press.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if( dialog != null )
		{
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The dialog's button reaches its listener through a message on the main looper, so
			// idling runs it before the result is read.
			shadowOf(Looper.getMainLooper()).idle();
		}
		else
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		ShadowActivity result = shadowOf(activity);
		System.out.println("result " + result.getResultCode()
				+ ", productId " + result.getResultIntent().getStringExtra("productId")
				+ ", finished " + activity.isFinishing());
	}
}
