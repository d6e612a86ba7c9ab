package ad;

/**
 * Stand-in for the flash (splash) ad SDK's ad object behind QXFlashAdLayout; no ad SDK is served
 * here, so it loads and shows nothing.
 */
public class FlashAd {
}
