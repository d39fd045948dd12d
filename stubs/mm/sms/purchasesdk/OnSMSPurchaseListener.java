/*
 * Stand-in for the SMS billing SDK's listener, which cannot be had here: only the callbacks the
 * game implements. See SMSPurchase.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int statusCode);

	void onBillingFinish(int statusCode, HashMap orderInfoMap);
}
