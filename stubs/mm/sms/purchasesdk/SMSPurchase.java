/*
 * Stand-in for the SMS billing SDK, which cannot be had here. It takes no payment: init reports
 * that no billing service is present, and every order is answered unpaid, so the game runs its
 * payLast branch. No setting, key or start makes it answer paid.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	/** Init result: there is no billing service on this device. */
	public static final int INIT_NO_SERVICE = 2001;
	/** Order result: not paid, the stand-in takes no payment. */
	public static final int ORDER_NOT_PAID = 2002;

	private static SMSPurchase instance;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		// nothing to register: there is no billing server
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_NO_SERVICE);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("Paycode", payCode);
		listener.onBillingFinish(ORDER_NOT_PAID, order);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_NO_SERVICE:
			return "没有计费服务";
		case ORDER_NOT_PAID:
			return "未付费";
		default:
			return "代码 " + code;
		}
	}
}
