/*
 * Shows one ad slot: the slot number from the VAL extra goes into the title and label, then AdMOB
 * fills llAdView with a banner and AdInterstitial shows a full-screen ad, both using the ids
 * stored for that slot.
 */
package s.dtech.az.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import s.dtech.az.R;
import s.dtech.az.util.AdInterstitial;
import s.dtech.az.util.AdMOB;

/**
 * The ad-slot screen. HomeActivity copies slot VAL's ids into AD_BANNER and AD_INTERSTITIAL
 * before opening it, so the banner and the interstitial shown here are that slot's.
 */
public class AActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_a);
		// A launch without VAL gives null here, so the title reads "Ad null".
		String slot = getIntent().getStringExtra("VAL");
		setTitle("Ad " + slot);
		((TextView) findViewById(R.id.lblSlot)).setText("Ad slot " + slot);
		AdMOB.show(this, findViewById(R.id.llAdView));
		AdInterstitial.show(this);
	}
}
