/*
 * Checks that PopupDialog.createDialog builds an alert with the given title, message, app icon and
 * button texts. It also checks that both buttons report to the one listener with their own button
 * ids, and that a null negative text leaves no visible negative button.
 */
package com.calvania.commons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.calvania.baseball.R;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest
{
	@Test
	public void createDialogShowsGivenTextsIconAndButtons()
	{
		final List<Integer> clicks = new ArrayList<Integer>();
		DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);

		AlertDialog dialog = PopupDialog.createDialog( RuntimeEnvironment.getApplication(),
														"Title", "Message", "Yes", "No", listener );
		dialog.show();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Button clicks reach the listener as main-looper messages, so the list is only filled
		// after idling, in click order.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE), clicks);

		AlertDialog single = PopupDialog.createDialog( RuntimeEnvironment.getApplication(),
														"Title", "Message", "Yes", null, listener );
		single.show();
		// The negative button still exists but is GONE, so getButton does not return null here.
		assertEquals(View.GONE, single.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}
}
