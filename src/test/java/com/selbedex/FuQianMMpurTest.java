/*
 * Robolectric tests of FuQianMMpur's ordering flow. Before each test, the app's launch activity is
 * started, FuQianMMpur.cmPurchase is replaced with a recording TestPurchase, and System.out is
 * captured. Each test calls showDiaolg or mmOrder, then checks which paycode reached order,
 * whether a dialog appeared, what was printed and what the hdk log holds. An unpaid order falls
 * through to Purchase.order, which answers 401. Setting paid makes it answer 1001 instead.
 */
package com.selbedex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import org.cocos2dx.lib.IAPListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FuQianMMpurTest {

	/**
	 * Records the last paycode passed to order. When paid is set, it reports code 1001 straight to
	 * the listener.
	 */
	static class TestPurchase extends Purchase {
		String paycode;
		boolean paid;

		@Override
		public void order(Context context, String paycode, OnPurchaseListener listener) {
			this.paycode = paycode;
			if (paid) {
				listener.onBillingFinish(1001, null);
			} else {
				super.order(context, paycode, listener);
			}
		}
	}

	/**
	 * Kept so that restore can put the real stream back.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final TestPurchase purchase = new TestPurchase();
	private Activity activity;

	@Before
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.obvator.tk1mm");
		// The activity class is looked up through the launch intent for com.obvator.tk1mm rather
		// than named directly.
		activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Set after setup, so only calls made after the activity's onCreate reach TestPurchase.
		FuQianMMpur.cmPurchase = purchase;
		// UTF-8 with autoflush, so printed decodes the Chinese result text.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * True if any entry under the tag hdk has exactly this message.
	 */
	private boolean logged(String message) {
		return ShadowLog.getLogsForTag("hdk").stream().anyMatch(log -> log.msg.equals(message));
	}

	/**
	 * Runs the main looper after the click so that work it posts finishes before the test asserts.
	 */
	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startSetsBillingGoing() {
		assertSame(activity, FuQianMMpur.mContext);
		assertTrue(FuQianMMpur.cmListener instanceof IAPListener);
		assertTrue(logged("onInitFinish---="));
	}

	@Test
	public void askingItemOrdersOnlyWhenBought() throws Exception {
		FuQianMMpur.showDiaolg("30000828827106");
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("解锁所有游戏宝箱"));
		// Declining must not order, so paycode stays null.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertNull(purchase.paycode);

		FuQianMMpur.showDiaolg("30000828827106");
		click(DialogInterface.BUTTON_POSITIVE);
		// Confirming orders a different paycode than the one shown.
		assertEquals("30000898760710", purchase.paycode);
		// The 401 reason is the only output printed, and BillResult=1 is not logged.
		assertEquals("订购结果：" + Purchase.getReason(401), printed.toString("UTF-8").trim());
		assertFalse(logged("Cocos2dxActivity.BillResult=1"));

		purchase.paid = true;
		FuQianMMpur.showDiaolg("30000828827106");
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(logged("Cocos2dxActivity.BillResult=1"));
	}

	@Test
	public void plainItemOrdersAtOnce() {
		// This code orders at once, with no dialog.
		FuQianMMpur.showDiaolg("30000828827110");
		assertEquals("30000898760701", purchase.paycode);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void badIndexOrdersNothing() {
		// Index 11 must place no order.
		FuQianMMpur.mmOrder(11);
		assertNull(purchase.paycode);
	}
}
