/*
 * Tests the ads that place a view in the app's layout (banner, splash, native express ad and list)
 * and the splash's permission check. Each test loads through the network and runs the main looper.
 * It then checks the container's children, the recorded listener calls and the eCPM.
 */
package com.torrino.sjmsdk;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torrino.sjmsdk.ad.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import adnetwork.AdNetwork;

public class ViewAdsTest extends SdkTest {

    @Test
    public void bannerLoadsIntoTheLaterContainerAndRefreshes() {
        SjmBannerAd banner = new SjmBannerAd(activity, "1000001", listener(SjmBannerAdListener.class));
        // Here the container is given through the setter after construction rather than through
        // the constructor.
        banner.setBannerContainer(container);
        // A refresh of 30 means the banner loads again once 30 s have passed.
        banner.setRefresh(30);
        banner.loadAD();
        idle();
        Object first = container.getChildAt(0).getTag();
        assertEquals("[onSjmAdLoaded, onSjmAdShow]", calls.toString());
        assertEquals(120, banner.getECPM());

        // At 29 s nothing new has been reported; one more second reaches 30 s, when a new ad
        // replaces the old one and adds a second loaded and shown call, making four.
        idle(29_000);
        assertEquals(2, calls.size());
        idle(1_000);
        assertEquals(1, container.getChildCount());
        // The tag is the network's Ad, so a different tag proves a new ad was loaded.
        assertNotSame(first, container.getChildAt(0).getTag());
        assertEquals(4, calls.size());
    }

    @Test
    public void theNetworksErrorsReachTheListener() {
        SjmBannerAdListener listener = listener(SjmBannerAdListener.class);
        // An empty id, an unknown placement and a placement of another format give errors 40001,
        // 40002 and 40003, the order in which the network checks a request.
        for (String placement : new String[]{"", "999", "1000002"}) {
            new SjmBannerAd(activity, placement, listener, container).loadAD();
        }
        idle();
        assertEquals("[onSjmAdError 40001 广告位ID为空, onSjmAdError 40002 广告位不存在: 999, "
                + "onSjmAdError 40003 广告位1000002不是banner广告]", calls.toString());
        // Failed loads must leave the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashShowsAndClosesAfterSkipDelay() {
        // The last argument is the delay in ms after which the splash closes by itself.
        SjmSplashAd splash = new SjmSplashAd(activity, listener(SjmSplashAdListener.class), "1000002", 3000);
        splash.fetchAndShowIn(container);
        idle();
        // At 2,999 ms the ad is still in the container; at 3,000 ms it is removed and
        // onSjmAdClosed follows.
        idle(2_999);
        assertEquals(1, container.getChildCount());
        assertEquals("[onSjmAdLoaded, onSjmAdShow]", calls.toString());
        assertEquals(300, splash.getECPM());
        idle(1);
        assertEquals(0, container.getChildCount());
        assertEquals("onSjmAdClosed", calls.get(2));

        // fetchAdOnly loads without showing; showAd then places the ad at once, with no looper
        // run.
        splash.fetchAdOnly();
        idle();
        assertEquals(0, container.getChildCount());
        splash.showAd(container);
        assertEquals(1, container.getChildCount());
        // Calls 3 and 4 are the second load and show, after the first round's three calls.
        assertEquals("[onSjmAdLoaded, onSjmAdShow]", calls.subList(3, 5).toString());
    }

    @Test
    public void splashAsksForTheLackingPermissions() {
        SjmSplashAd splash = new SjmSplashAd(activity, listener(SjmSplashAdListener.class), "1000002", 3000);
        ShadowActivity shadow = shadowOf(activity);
        // Only phone state is granted, so the request lists just the two missing permissions, in
        // that order.
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        assertFalse(splash.checkAndRequestPermission());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // True only for the splash's own request code with every result 0 (granted); a -1 (denied)
        // or another code gives false.
        assertTrue(splash.hasAllPermissionsGranted(request.requestCode, new int[]{0, 0}));
        assertFalse(splash.hasAllPermissionsGranted(request.requestCode, new int[]{0, -1}));
        assertFalse(splash.hasAllPermissionsGranted(request.requestCode + 1, new int[]{0, 0}));

        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE);
        // With all granted it returns true and makes no new request: the last request is still the
        // earlier one.
        assertTrue(splash.checkAndRequestPermission());
        assertEquals(request, shadow.getLastRequestedPermission());
    }

    @Test
    public void nativeExpressAdTakesItsSizeAndAutoPlay() {
        SjmNativeExpressAd ad = new SjmNativeExpressAd(activity, "1000003", listener(SjmNativeExpressAdListener.class), container);
        // The size becomes the ad view's layout width and height.
        ad.setSize(new SjmSize(300, 200));
        ad.setAutoPlay(true);
        ad.loadAd();
        idle();
        View view = container.getChildAt(0);
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(200, view.getLayoutParams().height);
        assertTrue(((AdNetwork.Ad) view.getTag()).autoPlay);
        assertEquals(150, ad.getECPM());
        assertEquals("[onSjmAdLoaded, onSjmAdShow]", calls.toString());
    }

    @Test
    public void nativeExpressAdListHandsOverThatManyAds() {
        SjmNativeExpressAdList list = new SjmNativeExpressAdList(activity, "1000003", listener(SjmNativeExpressAdListListener.class));
        list.setSize(new SjmSize(320, 100));
        list.setAutoPlay(true);
        // Asks for 3 ads; the list listener gets all of them as views in one onSjmAdLoaded call,
        // each with the list's size and auto-play.
        list.loadAd(3);
        idle();
        @SuppressWarnings("unchecked")
        List<View> ads = (List<View>) args.get("onSjmAdLoaded")[0];
        assertEquals(3, ads.size());
        for (View view : ads) {
            assertEquals(100, view.getLayoutParams().height);
            assertTrue(((AdNetwork.Ad) view.getTag()).autoPlay);
        }
    }
}
