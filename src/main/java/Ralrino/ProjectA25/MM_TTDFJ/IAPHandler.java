/*
 * Toasts only for INIT_FINISH messages, on the held activity, with obj cast to String as the short
 * toast text; any other what value is ignored.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the billing results that IAPListener sends: message 10000 carries the init result text in
 * obj.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
