/*
 * Stand-in for the T store in-app billing library: the client's callbacks.
 */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {

	public interface OnClientListener {
		void onError(int resultCode, int detailCode);
		void onItemPurchaseComplete();
		void onItemUseQuery(ItemUse itemUse);
		Boolean onItemQueryComplete();
		void onDlgPurchaseCancel();
		void onDlgError();
		void onPurchaseDismiss();
		void onDlgAutoPurchaseInfoCancel();
		void onWholeQuery(ItemAuth[] itemAuths);
		void onItemAuthInfo(ItemAuthInfo itemAuth);
		void onJoinDialogCancel();
	}
}
