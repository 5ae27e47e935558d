/*
 * Example host activity that starts the SDK, stacks a banner container above a WebView game, loads
 * a banner and a reward video, and exposes the JavaScript bridge to the game page. It implements
 * both listener interfaces, so the banner's onSjmAdLoaded() and the reward video's
 * onSjmAdLoaded(String) are told apart by overload. Methods with the same signature in both
 * interfaces, such as onSjmAdShow and onSjmAdError, serve both ads. The reward video is shown as
 * soon as it reports that it has loaded.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.ad.*;
import com.torrino.sjmsdk.js.SjmJSAdSdk;

/** An app's activity: sets the SDK up, shows a banner and a reward video, and gives its game the bridge. */
public class ExampleActivity extends Activity implements SjmBannerAdListener, SjmRewardVideoAdListener {

    private FrameLayout bannerContainer;
    private SjmBannerAd banner;
    private SjmRewardVideoAd rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called first, because if the network rejects the app id, the SDK keeps no factory to
        // build ads with.
        AdSdkManager.INSTANCE.init("example-app");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        bannerContainer = new FrameLayout(this);
        WebView game = new WebView(this);
        layout.addView(bannerContainer);
        layout.addView(game);
        setContentView(layout);

        banner = new SjmBannerAd(this, "1000001", this, bannerContainer);
        banner.loadAD();

        rewardVideo = new SjmRewardVideoAd(this, "1000005", this);
        rewardVideo.setUserId("player1");
        rewardVideo.setRewardName("金币");
        rewardVideo.setRewardAmount(100);
        rewardVideo.loadAd();

        SjmJSAdSdk bridge = new SjmJSAdSdk();
        bridge.setWebView(game);
        // JavaScript is switched on and the bridge is added under the name SjmJSAdSdk, so the game
        // page can call it by that name.
        game.getSettings().setJavaScriptEnabled(true);
        game.addJavascriptInterface(bridge, "SjmJSAdSdk");
    }

    @Override
    public void onSjmAdLoaded() {
        System.out.println("banner: " + bannerContainer.getChildCount() + " ad in its container, eCPM " + banner.getECPM());
    }

    @Override
    public void onSjmAdLoaded(String adId) {
        // Shows the reward video as soon as it reports loaded, so no separate user action triggers
        // it.
        rewardVideo.showAD();
    }

    @Override
    public void onSjmAdReward(String adId, String rewardInfo) {
        System.out.println("reward for ad " + adId + ": " + rewardInfo);
    }

    @Override
    public void onSjmAdTradeId(String id, String info, boolean complete) {
        System.out.println("reward trade id: " + id);
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        System.out.println("error " + error.getErrorCode() + ": " + error.getErrorMsg());
    }

    @Override
    public void onSjmAdShowError(SjmAdError error) {
        // Show failures are logged the same way as load errors.
        onSjmAdError(error);
    }

    @Override
    public void onSjmAdShow() {
    }

    @Override
    public void onSjmAdVideoCached() {
    }

    @Override
    public void onSjmAdExpose() {
    }

    @Override
    public void onSjmAdClick() {
    }

    @Override
    public void onSjmAdVideoComplete() {
    }

    @Override
    public void onSjmAdClose() {
    }
}
