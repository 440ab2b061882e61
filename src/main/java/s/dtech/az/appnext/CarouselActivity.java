package s.dtech.az.appnext;

/** The Carousel ad screen; BannerActivity shows the ad of the kind its name gives. */
public class CarouselActivity extends BannerActivity {
}
