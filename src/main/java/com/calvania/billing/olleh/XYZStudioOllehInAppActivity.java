/*
 * Runs one purchase through the KT in-app base activity. onCreate passes the listener to init,
 * reads appId and productId from the launching intent and starts the purchase at once. The
 * listener's callbacks show popups built by PopupDialog, with this activity as their click
 * listener. onClick tells the popups apart by the stored dialog fields. It then ends the activity
 * with result 1 and the productId on success, or -1 through failToPurchase.
 */
package com.calvania.billing.olleh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.Response;
import com.calvania.commons.PopupDialog;

public class XYZStudioOllehInAppActivity extends KTInAppActivity 
                                         implements DialogInterface.OnClickListener 
{
	/**
	 * Assigned in onCreate only after init, and used by the listener as the dialog context and
	 * click listener, so a callback arriving before that line would get null.
	 */
	private XYZStudioOllehInAppActivity mActivity = null;
	
	/**
	 * Replaced in onCreate by the intent extra; if the extra is missing it becomes null, and
	 * OnResultPurchase then never matches.
	 */
	private String mProductId = "";
	private String mAppId = "";
	
	/**
	 * Each field keeps the last dialog of its kind, so that onClick can work out which popup the
	 * user answered.
	 */
	private AlertDialog mFailPopupDialog = null;
	private AlertDialog mSuccessPopupDialog = null;
	private AlertDialog mFailPinPopupDialog = null;
	/*
	 * Olleh Result 처리
	 */
	OnInAppListener mInAppListener = new OnInAppListener() 
	{	
		
		@Override
		public void OnResultPurchase(String msgCode, String appId, String prodId) 
		{
			// Results for any other app or product are ignored, so no dialog appears and the
			// activity stays open.
			if( appId.equals(mAppId) && prodId.equals(mProductId) ) 
			{
				// 결재가 완료되었다.
				mSuccessPopupDialog = PopupDialog.createDialog( mActivity,
																"Information",
																"결재가 완료되었습니다.", 
																"확인", 
																null,
																mActivity );
				mSuccessPopupDialog.show();				
			}
		}

		@Override
		public void OnResultOLDAPI(String arg0, String arg1) {
			
		}

		@Override
		public void OnResultFileURL(String arg0, String arg1) 
		{
			
		}
		
		@Override
		public void OnError(String errorCode, String msg)
		{
			// Used for every code not listed below.
			String errMsg = "알 수 없는 오류입니다." ;
			if( errorCode.equals("A005") ) 
			{ // 결재 중단
				errMsg = "사용자 인증 실패했습니다.";
			}
			else if( errorCode.equals("A0007") ) 
			{ // 결재 중단
				errMsg = "과금처리 실패했습니다.";
			}
			else if( errorCode.equals("A008") ) 
			{ // 결재 중단
				errMsg = "존재 하지 않는 디지털 아이템입니다.";
			}
			else if( errorCode.equals("A010") ) 
			{ // 결재 중단
				errMsg = "사용자 ID 확인 실패했습니다.";
			}
			else if( errorCode.equals("A015") ) 
			{ // 결재 중단
				errMsg = "서버 요청 응답 시간 초과했습니다.";
			}
			else if( errorCode.equals("B008") ) 
			{ // 결재 중지 
				errMsg = "판매 중지된 디지털 아이템입니다.";
			}
			else if( errorCode.equals("B007") ||
					 errorCode.equals("B009") ||
					 errorCode.equals("B010") ) 
			{ // 결재 중단 -> 액티비티 종료
				failToPurchase();
				return;
			}
			else if( errorCode.equals("B011") ) 
			{ // 비밀번호가 틀렸습니다.
				errMsg = "보안번호가 틀렸습니다.";
				// Stored apart from the generic failure dialog because onClick does nothing for
				// it, so the activity stays open after a wrong PIN.
				mFailPinPopupDialog = PopupDialog.createDialog(	mActivity,
																"결재 실패", 
																errMsg, 
																"확인", 
																null,
																mActivity );
				
				mFailPinPopupDialog.show();
				return;
			}
			else if( errorCode.equals("I001") ||
					  errorCode.equals("I002") ) 
			{
				failToPurchase();
			}
			
			mFailPopupDialog = PopupDialog.createDialog(	mActivity,
															"결재 실패", 
															errMsg, 
															"확인", 
															null,
															mActivity );
			
			mFailPopupDialog.show();
		}

		@Override
		public void OnResultAPI(String apiName , Response data ) {
			// Only logs, matching the name without regard to case; the purchase result itself
			// comes through OnResultPurchase.
			if(apiName.equalsIgnoreCase("buyDi"))
			{
				Log.d("XYZStudioKTInAppActivity", "requestDIBuy");
			}
		}
		 
	};
	
	@Override
	public void onCreate( Bundle saveInstanceState ) 
	{
		super.onCreate(saveInstanceState);
		
		/* Init Activiy */
		init(mInAppListener);
		mActivity = this;
		
		mAppId = getIntent().getStringExtra("appId");
		mProductId = getIntent().getStringExtra("productId");
		
		// 결재를 진행한다.
		purchase( mAppId, mProductId );
	}

	@Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, 
    									boolean first) 
    {
        super.onApplyThemeResource(theme, resid, first);
        // Laid over the resolved theme on each application, so the activity floats as a dialog
        // above the caller.
        theme.applyStyle(android.R.style.Theme_Dialog, true);
    }
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		if( dialog.equals(mSuccessPopupDialog) ) 
		{
			// 결재가 성공했으니 결과를 통보하고 액티비티를 종료시킴.
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			// Result 1 marks success and -1 marks failure, and both carry the productId so the
			// caller can tell which item it was.
			setResult(1, data);
			finish();
		}
		else if( dialog.equals(mFailPopupDialog) ) 
		{
			// 결재가 실패했으니 결과를 통보하고 액티비티를 종료시킴.
			failToPurchase();
		}
		else if( dialog.equals(mFailPinPopupDialog) ) 
		{
			
		}
	}
	
	private void failToPurchase() 
	{
		// 결재가 실패했으니 결과를 통보하고 액티비티를 종료시킴.
		Intent data = new Intent();
		
		data.putExtra("productId", mProductId);
		setResult(-1, data);
		finish();
	}
}
