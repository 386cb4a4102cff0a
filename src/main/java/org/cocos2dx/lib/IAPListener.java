/*
 * Receives MM purchase SDK callbacks and passes a successful billing on to the running Cocos2dx
 * activity. Only onBillingFinish acts on a result. Status 1001 calls BillResult(1) on the activity
 * singleton, and any other status becomes a reason text from Purchase.getReason. Either outcome is
 * printed to standard output.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private Cocos2dxActivity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// Throws ClassCastException unless the context is a Cocos2dxActivity.
		this.context = (Cocos2dxActivity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(int status, HashMap arg1) {
		// Holds the success text until a failing status overwrites it.
		String result = "订购结果：订购成功";
		Log.d("hdk", "billing finish, status code = " + status);
		if (status == 1001) {
			Log.d("hdk", "onBillingFinish---sucess=");
			Cocos2dxActivity.getInstance().BillResult(1);
		} else {
			result = "订购结果：" + Purchase.getReason(status);
		} 
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int status) {
		Log.d("hdk", "onInitFinish---=");
	}

	@Override
	public void onQueryFinish(int status, HashMap arg1) {
	}

	@Override
	public void onUnsubscribeFinish(int status) {
	}

}
