/*
 * Tests the AppNext home screen and its four ad screens. The home screen loads its ads when it
 * opens and reports each callback as a toast, so the toasts record what happened. The stored
 * APP_NEXT_APP_ID decides whether loads succeed or fail with "No placement id".
 */
package s.dtech.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import s.dtech.az.appnext.AppNextHomeActivity;
import s.dtech.az.appnext.BannerActivity;
import s.dtech.az.appnext.CarouselActivity;
import s.dtech.az.appnext.InFeed1Activity;
import s.dtech.az.appnext.InFeed2Activity;
import s.dtech.az.util.SPHandler;

public class AppNextTest extends AppTestBase {

    /**
     * Clears the toasts, then clicks the child of ll1 at the given index, so only this press's
     * callbacks are seen.
     */
    private static void press(AppNextHomeActivity screen, int button) {
        ShadowToast.reset();
        ((LinearLayout) screen.findViewById(R.id.ll1)).getChildAt(button).performClick();
    }

    @Test
    public void withAnIdAdsLoadAndShow() {
        SPHandler.setSP(SPHandler.APP_NEXT_APP_ID, "nx");
        AppNextHomeActivity screen = open(AppNextHomeActivity.class);
        assertEquals(6, ((LinearLayout) screen.findViewById(R.id.ll1)).getChildCount());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("adLoaded", ShadowToast.getTextOfLatestToast());

        // Button 1 shows a loaded ad that ends with onAdClosed. Button 5 plays a video, firing
        // videoEnded before onAdClosed. Button 2 loads another ad.
        press(screen, 1);
        assertEquals("onAdClosed", ShadowToast.getTextOfLatestToast());
        press(screen, 5);
        assertTrue(ShadowToast.showedToast("videoEnded"));
        assertEquals("onAdClosed", ShadowToast.getTextOfLatestToast());
        press(screen, 2);
        assertEquals("adLoaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnIdAdsFail() {
        AppNextHomeActivity screen = open(AppNextHomeActivity.class);
        assertEquals("adError No placement id", ShadowToast.getTextOfLatestToast());
        // With no id nothing has loaded, so showing button 3's ad fails with "Ad not loaded".
        press(screen, 3);
        assertEquals("adError Ad not loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirAdScreens() {
        SPHandler.setSP(SPHandler.APP_NEXT_APP_ID, "nx");
        AppNextHomeActivity screen = open(AppNextHomeActivity.class);
        int[] links = { R.id.banner, R.id.carousel, R.id.infeed1, R.id.infeed2 };
        Class<?>[] screens = { BannerActivity.class, CarouselActivity.class, InFeed1Activity.class, InFeed2Activity.class };
        String[] kinds = { "Banner", "Carousel", "InFeed1", "InFeed2" };
        // Each link must start exactly its own screen. That screen's first content child shows the
        // kind and id, e.g. "Carousel ad: nx", following BannerActivity's class-name rule.
        for (int i = 0; i < links.length; i++) {
            screen.findViewById(links[i]).performClick();
            Activity ad = next(screen, screens[i].asSubclass(Activity.class));
            TextView view = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(kinds[i] + " ad: nx", view.getText().toString());
        }
    }
}
