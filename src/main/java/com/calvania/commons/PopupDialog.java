/*
 * Builds a dialog that cannot be cancelled, with the given title, message and app icon. A positive
 * or negative button is added only when its label is not null, and both buttons share one
 * listener. The dialog comes back unshown, so callers must call show() themselves.
 */
package com.calvania.commons;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calvania.baseball.R;

public class PopupDialog  
{
	public static AlertDialog createDialog( Context context, 
			                                String title, 
			                                String message, 
			                                String positiveButtonName, 
			                                String negativeButtonName,
			                                DialogInterface.OnClickListener onClickListener ) 
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
		
		// With cancel turned off, back cannot close the dialog, so only a button press closes it
		// and reaches the listener; with both labels null it cannot be closed.
		alt_bld.setMessage(message).setCancelable(false);
		if( positiveButtonName != null )
			alt_bld.setPositiveButton(positiveButtonName, onClickListener );
		if( negativeButtonName != null )
			alt_bld.setNegativeButton(negativeButtonName, onClickListener );
				
		AlertDialog alertDialog = alt_bld.create();
		alertDialog.setTitle(title);
		alertDialog.setIcon(R.drawable.icon);
		
		return alertDialog;
	}
}
