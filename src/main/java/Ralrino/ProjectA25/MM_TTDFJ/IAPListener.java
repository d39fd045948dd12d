/*
 * Receives callbacks for SMS purchase start-up and billing, and passes the results on. The
 * start-up result is posted to the IAPHandler as message 10000 with a reason string. A billing
 * result moves the view forward through payNext on success, or back through payLast on failure,
 * and then prints a summary.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private _Project context; // Game的上下文环境
	private IAPHandler iapHandler;

	/**
	 * The Context must be a _Project instance, or this cast throws ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (_Project) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * 初始化结果回调函数
	 */
	@Override
	public void onInitFinish(int statusCode) {
		Log.d("IAPListener", "Init finish, status code = " + statusCode);
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + SMSPurchase.getReason(statusCode);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 订购结果回调函数
	 */
	@Override
	public void onBillingFinish(int statusCode, HashMap orderInfoMap) {

		Log.d("IAPListener", "billing finish, status code = " + statusCode);
		String result = "订购结果：订购成功!";
		
		iapHandler.obtainMessage(10001);
		// Only status codes 1001 and 1214 count as success. Any other code calls payLast and uses
		// SMSPurchase.getReason for the message.
		if (statusCode != 1001 && statusCode != 1214) {
			_Project.instance.canvas.view.payLast();

			result = "订购结果:" + SMSPurchase.getReason(statusCode);
		} else {
			_Project.instance.canvas.view.payNext();
			
			// Paycode and TradeID are added only when present and not blank after trimming, so a
			// null map still leaves the plain success text.
			if (orderInfoMap != null) {
				String payCode = (String) orderInfoMap.get("Paycode");
				if (payCode != null && payCode.trim().length() != 0)
					result += (",Paycode:" + payCode);

				String tradeID = (String) orderInfoMap.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0)
					result += (",tradeID:" + tradeID);
			}
		}
		System.out.println(result);
	}

}
