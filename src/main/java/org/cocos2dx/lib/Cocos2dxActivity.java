/*
 * Keeps the most recently created activity in a static field and starts FuQianMMpur billing from
 * onCreate. BillResult itself only logs its argument under the tag hdk.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.selbedex.FuQianMMpur;

public class Cocos2dxActivity extends Activity {

	/**
	 * Null until the first onCreate runs.
	 */
	private static Cocos2dxActivity instance;

	public static Cocos2dxActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		FuQianMMpur.mmInit(this, new IAPListener(this, new IAPHandler()));
	}

	// 订购成功（result为1）时由此交给游戏发放道具
	public void BillResult(int result) {
		Log.d("hdk", "Cocos2dxActivity.BillResult=" + result);
	}
}
