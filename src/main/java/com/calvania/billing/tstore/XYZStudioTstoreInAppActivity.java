/*
 * Runs a single-item purchase through the IAPActivity base. onCreate reads appId and productId
 * from the intent and fills an IAPLibSetting with the app id, BP address and client listener. It
 * then initialises the library and opens the purchase dialog for the product. Each listener
 * callback that ends the flow finishes the activity with the productId. A completed purchase
 * returns result 1, and every error, cancel or dismissal returns -1. The query callbacks do
 * nothing.
 */
package com.calvania.billing.tstore;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class XYZStudioTstoreInAppActivity extends IAPActivity {

	String mAppId = "";
	String mProductId = "";
	String mTransactionId = "";
	
	// BP IP, Port 설정
	String mBP_IP = null;
	/**
	 * Nothing in this class assigns the BP fields, so onCreate passes their initial null and 0.
	 */
	int mBP_Port = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mAppId = getIntent().getStringExtra("appId");
		mProductId = getIntent().getStringExtra("productId");
		
		IAPLibSetting InitVal = new IAPLibSetting();
		
		// appID 설정
		InitVal.AppID = mAppId;
			    
		InitVal.BP_IP = mBP_IP;
		InitVal.BP_Port = mBP_Port;
			    		    
		// Field initialisers run before onCreate, so mClientListener is already set here.
		InitVal.ClientListener = mClientListener;
    			    
		// A failed init is only logged, and the purchase dialog is still opened afterwards.
		try {
			IAPLibInit(InitVal);
		} catch (Exception e) {
			Log.e("IAP","IAPLibInit", e);
		}
		
		// 구매 창 띄우기
		popPurchaseDlg(mProductId, null, null, null);
	}
	
	/**
	 * 클라이언트를 위한 리스너 
	 */
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() {		
		
		@Override
		public void onError(int resultCode, int detailCode) {
			Toast.makeText( XYZStudioTstoreInAppActivity.this, "onError!!!", Toast.LENGTH_LONG).show();
			
			// The switch has only a default branch, so every resultCode ends with -1.
			switch(resultCode){
			// 에러인 경우
			default:
				Intent data = new Intent();
				
				data.putExtra("productId", mProductId);
				setResult(-1, data);
				finish();

				return ;
			}
		}
		
		@Override
		public void onItemPurchaseComplete() {
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(1, data);
			finish();
		}

		@Override
		public void onItemUseQuery(ItemUse itemUse) {
			
		}
		
		@Override
		public Boolean onItemQueryComplete() {
			// Always answers true, whatever the query returned.
			return true;
		}
		
		@Override
		public void onDlgPurchaseCancel()
		{
			// On purchase dialog cancel...
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(-1, data);
			finish();
		}
		
		@Override
		public void onDlgError()
		{
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(-1, data);
			finish();
		}
		
		@Override
		public void onPurchaseDismiss()
		{
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(-1, data);
			finish();
		}
		
		@Override
		public void onDlgAutoPurchaseInfoCancel()
		{
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(-1, data);
			finish();
		}
		
		@Override
		public void onWholeQuery(ItemAuth[] itemAuths) {
			// 전체 상품 조회 콜백 함수
		}

		@Override
		public void onItemAuthInfo(ItemAuthInfo itemAuth) {
		}
		@Override
		public void onJoinDialogCancel()
		{
			Intent data = new Intent();
			
			data.putExtra("productId", mProductId);
			setResult(-1, data);
			finish();
		}
	};
	
	@Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, 
    									boolean first) 
    {
        super.onApplyThemeResource(theme, resid, first);
        theme.applyStyle(android.R.style.Theme_Dialog, true);
    }
}
