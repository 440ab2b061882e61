/*
 * Launch activity that sets up shared helpers, seeds preferences and opens HomeActivity, then
 * finishes so it leaves the back stack.
 */
package s.dtech.az.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

@SuppressWarnings("unused")
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.init(this);
		SPHandler.setApplicationContext(this);

		startApplication();
	}

	/** Used to start Application **/
	public void startApplication() {
		SPHandler.setSP(SPHandler.SHOW_UPDATE_MSG, "1");

		// Writes YES only when Utils.isOkToSave rejects the stored flag, so a saved YES or NO
		// survives each launch.
		if (!Utils.isOkToSave(SPHandler.getSP(SPHandler.AUTO_NOTI_APP))) {
			SPHandler.setSP(SPHandler.AUTO_NOTI_APP, "YES");
		}

		Intent i = new Intent(this, HomeActivity.class);
		startActivity(i);

		finish();
	}
}
