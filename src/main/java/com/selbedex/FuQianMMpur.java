/*
 * Wraps the MM purchase SDK for in-app billing. mmInit stores the context and listener in static
 * fields, then gets and initializes the shared Purchase instance. mmOrder places an order for a
 * billing code chosen by array index. showDiaolg finds the position of an old billing code in
 * oldKey, stores it in mIndex, and orders the code at the same position in orderKey. For positions
 * 9 and 10 it first asks for confirmation in a non-cancelable dialog. mmInit must run first,
 * because the other methods read the static context and Purchase instance.
 */
package com.selbedex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class FuQianMMpur {

	public static Context mContext;
	public static OnPurchaseListener cmListener;
	public static Purchase cmPurchase;

	// 计费点集合
	private static String[] orderKey = { "30000898760701", "30000898760702", "30000898760703", "30000898760704",
			"30000898760705", "30000898760706", "30000898760707", "30000898760708", "30000898760709", "30000898760710",
			"30000898760711" };

	// 旧计费点集合 与orderKey中的计费点按下标一一对应
	private static String[] oldKey = { "30000828827110", "30000828827120", "30000828827121", "30000828827103",
			"30000828827108", "30000828827109", "30000828827105", "30000828827122", "30000828827111", "30000828827106",
			"30000828827102" };

	// 记录点击的下标
	public static int mIndex;

	// 初始化数据
	public static void mmInit(Context context, OnPurchaseListener onpurchaseListener) {
		mContext = context;
		cmListener = onpurchaseListener;
		cmPurchase = Purchase.getInstance();

		// 设置计费SDK专用的应用ID和应用key
		try {
			// Failures here are only printed, so init below still runs.
			cmPurchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY", 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// 传入监听，支持拿到初始化信息
			cmPurchase.init(mContext, cmListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 订购
	public static void mmOrder(int index) {
		try {
			// The SDK reports the result to cmListener. An index outside 0..10 throws inside the
			// try and is only printed, so nothing is ordered.
			cmPurchase.order(mContext, orderKey[index], cmListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showDiaolg(String key) {
		// 查找旧计费点对应的下标
		for (int i = 0; i < oldKey.length; i++) {
			// A null key throws NullPointerException. If no code matches, mIndex keeps the value
			// from the previous call.
			if (key.equals(oldKey[i])) {
				mIndex = i;
				break;
			}
		}

		Log.d("hdk", "FuQianMMpur.mIndex=" + mIndex);

		// For example, key "30000828827106" is oldKey[9], so mIndex becomes 9 and this dialog is
		// shown before orderKey[9] is ordered.
		if (mIndex == 9) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("解锁所有游戏宝箱，宝箱中藏有无数珍稀异宝，该商品价格2.00元,是否确认购买？").setCancelable(false)
					.setPositiveButton("购 买", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// mIndex is read when the button is clicked, not when the dialog is
							// built.
							mmOrder(mIndex);
						}
					}).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Cancel only closes the dialog, so no order is placed.
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		} else if (mIndex == 10) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("原地满血复活角色，继续参加战斗，该商品价格2.00元,是否确认购买？").setCancelable(false)
					.setPositiveButton("购 买", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							mmOrder(mIndex);
						}
					}).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();

		} else {
			mmOrder(mIndex);
		}

	}

	public static void addmoney() {

	}

	public static void addguanka() {

	}

}
