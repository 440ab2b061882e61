package s.dtech.az.appnext;

/** The InFeed2 ad screen; BannerActivity shows the ad of the kind its name gives. */
public class InFeed2Activity extends BannerActivity {
}
