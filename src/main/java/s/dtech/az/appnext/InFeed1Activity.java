package s.dtech.az.appnext;

/** The InFeed1 ad screen; BannerActivity shows the ad of the kind its name gives. */
public class InFeed1Activity extends BannerActivity {
}
