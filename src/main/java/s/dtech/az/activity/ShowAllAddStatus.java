/*
 * Read-only status screen that lists stored ad values. It shows thirteen banner entries
 * (AD_BANNER, then AD_BANNER_1 to AD_BANNER_12) and thirteen interstitial entries
 * (AD_INTERSTITIAL, then _1 to _12), each in its own label. onCreate first decides whether to show
 * an ad, then binds every label by id, then copies each preference into its label only when
 * Utils.isOkToSave accepts it. Otherwise the label keeps the layout's text. The screen writes no
 * preferences.
 */
package s.dtech.az.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import s.dtech.az.R;
import s.dtech.az.util.AdMOB;
import s.dtech.az.util.SPHandler;
import s.dtech.az.util.Utils;

public class ShowAllAddStatus extends Activity {
	/**
	 * Labels for the banner entries; lblAdmob holds AD_BANNER and lblAdmobN holds AD_BANNER_N.
	 */
	TextView lblAdmob;
	TextView lblAdmob1;
	TextView lblAdmob2;
	TextView lblAdmob3;
	TextView lblAdmob4;
	TextView lblAdmob5;
	TextView lblAdmob6;
	TextView lblAdmob7;
	TextView lblAdmob8;
	TextView lblAdmob9;
	TextView lblAdmob10;
	TextView lblAdmob11;
	TextView lblAdmob12;
	/**
	 * Labels for the interstitial entries, paired the same way with AD_INTERSTITIAL and
	 * AD_INTERSTITIAL_N.
	 */
	TextView lblInt;
	TextView lblInt1;
	TextView lblInt2;
	TextView lblInt3;
	TextView lblInt4;
	TextView lblInt5;
	TextView lblInt6;
	TextView lblInt7;
	TextView lblInt8;
	TextView lblInt9;
	TextView lblInt10;
	TextView lblInt11;
	TextView lblInt12;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or every lookup returns
		// null.
		setContentView(R.layout.all_add_status);

		RelativeLayout llAdView = findViewById(R.id.llAdView);

		// The ad container is shown and filled only while Utils.isConnectedToInternet reports a
		// connection; otherwise GONE hides it and frees its space.
		if (Utils.isConnectedToInternet(this)) {
			llAdView.setVisibility(View.VISIBLE);
			AdMOB.show(this, llAdView);
		} else {
			llAdView.setVisibility(View.GONE);
		}

		// All label lookups run before the preference copies, because each copy needs its label
		// already bound.
		lblAdmob = findViewById(R.id.lblAdmob);
		lblAdmob1 = findViewById(R.id.lblAdmob1);
		lblAdmob2 = findViewById(R.id.lblAdmob2);
		lblAdmob3 = findViewById(R.id.lblAdmob3);
		lblAdmob4 = findViewById(R.id.lblAdmob4);
		lblAdmob5 = findViewById(R.id.lblAdmob5);
		lblAdmob6 = findViewById(R.id.lblAdmob6);
		lblAdmob7 = findViewById(R.id.lblAdmob7);
		lblAdmob8 = findViewById(R.id.lblAdmob8);
		lblAdmob9 = findViewById(R.id.lblAdmob9);
		lblAdmob10 = findViewById(R.id.lblAdmob10);
		lblAdmob11 = findViewById(R.id.lblAdmob11);
		lblAdmob12 = findViewById(R.id.lblAdmob12);

		lblInt = findViewById(R.id.lblInt);
		lblInt1 = findViewById(R.id.lblInt1);
		lblInt2 = findViewById(R.id.lblInt2);
		lblInt3 = findViewById(R.id.lblInt3);

		lblInt4 = findViewById(R.id.lblInt4);
		lblInt5 = findViewById(R.id.lblInt5);
		lblInt6 = findViewById(R.id.lblInt6);
		lblInt7 = findViewById(R.id.lblInt7);
		lblInt8 = findViewById(R.id.lblInt8);
		lblInt9 = findViewById(R.id.lblInt9);
		lblInt10 = findViewById(R.id.lblInt10);
		lblInt11 = findViewById(R.id.lblInt11);
		lblInt12 = findViewById(R.id.lblInt12);

		// Each preference is read twice, once for the Utils.isOkToSave check and once for the
		// text, and a rejected value leaves the label's layout text in place. For example, if only
		// AD_BANNER_3 is accepted, lblAdmob3 is the only banner label that changes.
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER))) {
			lblAdmob.setText(SPHandler.getSP(SPHandler.AD_BANNER));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_1))) {
			lblAdmob1.setText(SPHandler.getSP(SPHandler.AD_BANNER_1));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_2))) {
			lblAdmob2.setText(SPHandler.getSP(SPHandler.AD_BANNER_2));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_3))) {
			lblAdmob3.setText(SPHandler.getSP(SPHandler.AD_BANNER_3));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_4))) {
			lblAdmob4.setText(SPHandler.getSP(SPHandler.AD_BANNER_4));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_5))) {
			lblAdmob5.setText(SPHandler.getSP(SPHandler.AD_BANNER_5));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_6))) {
			lblAdmob6.setText(SPHandler.getSP(SPHandler.AD_BANNER_6));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_7))) {
			lblAdmob7.setText(SPHandler.getSP(SPHandler.AD_BANNER_7));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_8))) {
			lblAdmob8.setText(SPHandler.getSP(SPHandler.AD_BANNER_8));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_9))) {
			lblAdmob9.setText(SPHandler.getSP(SPHandler.AD_BANNER_9));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_10))) {
			lblAdmob10.setText(SPHandler.getSP(SPHandler.AD_BANNER_10));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_11))) {
			lblAdmob11.setText(SPHandler.getSP(SPHandler.AD_BANNER_11));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_BANNER_12))) {
			lblAdmob12.setText(SPHandler.getSP(SPHandler.AD_BANNER_12));
		}
		// Interstitial labels follow the same check-then-set pattern: lblInt shows AD_INTERSTITIAL
		// and lblIntN shows AD_INTERSTITIAL_N.
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL))) {
			lblInt.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_1))) {
			lblInt1
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_1));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_2))) {
			lblInt2
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_2));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_3))) {
			lblInt3
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_3));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_4))) {
			lblInt4
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_4));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_5))) {
			lblInt5
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_5));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_6))) {
			lblInt6
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_6));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_7))) {
			lblInt7
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_7));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_8))) {
			lblInt8
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_8));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_9))) {
			lblInt9
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_9));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_10))) {
			lblInt10
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_10));
		}
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_11))) {
			lblInt11
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_11));
		}
		// Last entry; no further setup runs after it, so the labels stay as they are until the
		// activity is created again.
		if (Utils.isOkToSave(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_12))) {
			lblInt12
					.setText(SPHandler.getSP(SPHandler.AD_INTERSTITIAL_12));
		}

	}

	/**
	 * Passes straight to the superclass; this activity inflates no menu.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Only calls the superclass, so the labels are not refreshed on return; changed preferences
	 * appear only after onCreate runs again.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
