/*
 * Builds a test screen for Appnext ads. Four buttons in the layout open the banner, carousel and
 * two in-feed demo activities. Six buttons created in code load or show an interstitial, a
 * full-screen video and a rewarded video. The three ad objects use the app id stored under
 * APP_NEXT_APP_ID and share one set of callbacks that each show a toast, so a toast names the
 * event but not the ad that raised it.
 */
package s.dtech.az.appnext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;

import s.dtech.az.R;
import s.dtech.az.util.SPHandler;

public class AppNextHomeActivity extends Activity {

    Interstitial interstitial;
    FullScreenVideo fullscreen;
    RewardedVideo rewarded;

    OnAdClicked onAdClicked;
    OnAdClosed onAdClosed;
    OnVideoEnded onVideoEnded;
    OnAdLoaded onAdLoaded;
    OnAdError onAdError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_app);

        findViewById(R.id.banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppNextHomeActivity.this, BannerActivity.class));
            }
        });

        findViewById(R.id.carousel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppNextHomeActivity.this, CarouselActivity.class));
            }
        });

        findViewById(R.id.infeed1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppNextHomeActivity.this, InFeed1Activity.class));
            }
        });

        findViewById(R.id.infeed2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppNextHomeActivity.this, InFeed2Activity.class));
            }
        });

        // ll receives the six buttons built in code below, and vertical orientation stacks them
        // one per row.
        LinearLayout ll = findViewById(R.id.ll1);
        ll.setOrientation(LinearLayout.VERTICAL);


        // These five callbacks are created once and given to all three ad objects; onVideoEnded is
        // attached only to the two video formats.
        onVideoEnded = new OnVideoEnded() {
            @Override
            public void videoEnded() {
                Toast.makeText(AppNextHomeActivity.this, "videoEnded", Toast.LENGTH_SHORT).show();
            }
        };

        onAdLoaded = new OnAdLoaded() {
            @Override
            public void adLoaded(String s) {
                Toast.makeText(AppNextHomeActivity.this, "adLoaded", Toast.LENGTH_SHORT).show();
            }
        };

        onAdError = new OnAdError() {
            @Override
            public void adError(String s) {
                // The error string s is appended so the toast shows the reason the SDK reports.
                Toast.makeText(AppNextHomeActivity.this, "adError "+s, Toast.LENGTH_SHORT).show();
            }
        };

        onAdClosed = new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Toast.makeText(AppNextHomeActivity.this, "onAdClosed", Toast.LENGTH_SHORT).show();
            }
        };

        onAdClicked = new OnAdClicked() {
            @Override
            public void adClicked() {
                Toast.makeText(AppNextHomeActivity.this, "adClicked", Toast.LENGTH_SHORT).show();
            }
        };

        // The interstitial gets four callbacks and no video-ended callback, since it is not one of
        // the video formats.
        interstitial = new Interstitial(this, SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
        interstitial.setOnAdClickedCallback(onAdClicked);
        interstitial.setOnAdClosedCallback(onAdClosed);
        interstitial.setOnAdErrorCallback(onAdError);
        interstitial.setOnAdLoadedCallback(onAdLoaded);


        fullscreen = new FullScreenVideo(this, SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
        fullscreen.setOnAdClickedCallback(onAdClicked);
        fullscreen.setOnAdClosedCallback(onAdClosed);
        fullscreen.setOnAdErrorCallback(onAdError);
        fullscreen.setOnAdLoadedCallback(onAdLoaded);
        fullscreen.setOnVideoEndedCallback(onVideoEnded);


        // Lets the user leave the full-screen video with the back button or a visible close
        // control.
        fullscreen.setBackButtonCanClose(true);
        fullscreen.setShowClose(true);

        rewarded = new RewardedVideo(this, SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));
        rewarded.setOnAdClickedCallback(onAdClicked);
        rewarded.setOnAdClosedCallback(onAdClosed);
        rewarded.setOnAdErrorCallback(onAdError);
        rewarded.setOnAdLoadedCallback(onAdLoaded);
        rewarded.setOnVideoEndedCallback(onVideoEnded);

        // Passes five fixed strings as the values for the rewarded video's server-side postback.
        rewarded.setRewardedServerSidePostback("TransactionId","UserId","TypeCurrency","Amount","CustomParameter");




        // Load and show are separate buttons for each format, so the two steps can be tried apart;
        // a show press before loading finishes is left to the SDK to handle.
        Button interstitial_loadAd = new Button(this);
        ll.addView(interstitial_loadAd);
        interstitial_loadAd.setText("interstitial load ad");
        interstitial_loadAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitial.loadAd();
            }
        });

        Button interstitial_showAd = new Button(this);
        ll.addView(interstitial_showAd);
        interstitial_showAd.setText("interstitial show ad");
        interstitial_showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitial.showAd();
            }
        });

        Button fullscreen_loadAd = new Button(this);
        ll.addView(fullscreen_loadAd);
        fullscreen_loadAd.setText("fullscreen load ad");
        fullscreen_loadAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreen.loadAd();
            }
        });

        Button fullscreen_showAd = new Button(this);
        ll.addView(fullscreen_showAd);
        fullscreen_showAd.setText("fullscreen show ad");
        fullscreen_showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreen.showAd();
            }
        });

        Button rewarded_loadAd = new Button(this);
        ll.addView(rewarded_loadAd);
        rewarded_loadAd.setText("rewarded load ad");
        rewarded_loadAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewarded.loadAd();
            }
        });

        Button rewarded_showAd = new Button(this);
        ll.addView(rewarded_showAd);
        rewarded_showAd.setText("rewarded show ad");
        rewarded_showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewarded.showAd();
            }
        });



        // Each ad is loaded once while the screen opens, so its show button can be tried without
        // pressing load first.
        interstitial.loadAd();
        fullscreen.loadAd();
        rewarded.loadAd();

        Interstitial interstitial = new Interstitial(this, SPHandler.getSP(SPHandler.APP_NEXT_APP_ID));

// load the Ad
        interstitial.loadAd();
    }

}
