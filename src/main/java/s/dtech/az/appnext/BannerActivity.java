/*
 * Builds an AppNext BannerView from the stored app id and a kind taken from the class name, makes
 * it the whole content view and starts loading it.
 */
package s.dtech.az.appnext;

import android.app.Activity;
import android.os.Bundle;

import com.appnext.banners.BannerView;

import s.dtech.az.util.SPHandler;

/**
 * Shows one ad for the stored AppNext id; its kind is the screen's name less "Activity", so the
 * carousel and in-feed screens are this one under their own names.
 */
public class BannerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerView ad = new BannerView(this, SPHandler.getSP(SPHandler.APP_NEXT_APP_ID),
                getClass().getSimpleName().replace("Activity", ""));
        setContentView(ad);
        ad.loadAd();
    }
}
