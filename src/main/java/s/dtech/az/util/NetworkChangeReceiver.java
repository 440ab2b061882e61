/*
 * On every broadcast it receives, reruns Utils.init with the receiving context and ignores any
 * exception. It also sets a new Handler each time.
 */
package s.dtech.az.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class NetworkChangeReceiver extends BroadcastReceiver {
	Handler dialogHandler;

	@Override
	public void onReceive(Context c, Intent intent) {
		dialogHandler = new Handler();
		try {
			Utils.init(c);
		} catch (Exception e) {
		}
	}
}
