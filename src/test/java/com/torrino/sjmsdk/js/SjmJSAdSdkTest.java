/*
 * Tests SjmJSAdSdk, the bridge that a page's JavaScript calls, in a WebView whose
 * evaluateJavascript only records scripts. Each bridge call runs on its own thread, as a
 * JavaScript call would, and then the main looper runs. Results are read back three ways: the page
 * callbacks through page, the app broadcasts through broadcasts and the network's recorded rewards
 * through reward.
 */
package com.torrino.sjmsdk.js;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.torrino.sjmsdk.SdkTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adnetwork.AdNetwork;

public class SjmJSAdSdkTest extends SdkTest {

    final List<String> scripts = new ArrayList<>();
    SjmJSAdSdk bridge;

    @Before
    public void setUpPage() {
        // Overriding evaluateJavascript captures, in order, each script sent to the page, with no
        // JavaScript engine needed.
        WebView webView = new WebView(activity) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        bridge = new SjmJSAdSdk();
        bridge.setWebView(webView);
        webView.addJavascriptInterface(bridge, "SjmJSAdSdk");
        container.addView(webView);
    }

    /** Calls the bridge as the page's JavaScript does, off the main thread. */
    void fromPage(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        // Joining before idle ensures everything the call posted to the main looper is queued
        // before the looper runs.
        thread.join();
        idle();
    }

    /** Shows the loaded ad, plays it for length seconds and closes it. */
    void play(int length) throws InterruptedException {
        fromPage(bridge::showAd);
        idle(length * 1000L);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /** What the page was called back with, the values of a call joined by commas. */
    String page() {
        // Example: sjmJSAdSdkCallBack("onSjmAdError","x") becomes onSjmAdError,x; separate
        // callbacks are joined by spaces.
        return String.join(" ", scripts).replace("sjmJSAdSdkCallBack(\"", "").replace("\",\"", ",").replace("\")", "");
    }

    /** The user, name and amount of the reward that the network recorded under the trade id. */
    static String reward(String tradeId) throws Exception {
        JSONObject reward = new JSONObject(AdNetwork.TRADES.get(tradeId));
        return reward.opt("userId") + " " + reward.opt("rewardName") + " " + reward.opt("rewardAmount");
    }

    static String lastReward() throws Exception {
        // Trade ids are numbered from 1 in recording order, so after three trades the latest is
        // trade-3.
        return reward("trade-" + AdNetwork.TRADES.size());
    }

    List<String> broadcasts() {
        List<String> events = new ArrayList<>();
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            Map<String, Object> extras = new TreeMap<>();
            // The TreeMap sorts extras by key so their printed order is stable.
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
            events.add(intent.getAction() + " " + extras);
        }
        return events;
    }

    @Test
    public void gameRewardVideoPlaysAndReachesThePageAndTheApp() throws Exception {
        // Ad type, placement, ads per round ("1"), then user, reward name and amount; the reward
        // is recorded as nick, tok and 7.
        fromPage(() -> bridge.loadGameAd("reward", "1000005", "1", "nick", "tok", 7));
        fromPage(bridge::showAd);
        idle(15_000);
        adView().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The last onSjmAdClose sums up the round for the page: empty value, 1 success of 1 ad,
        // and true for this ad.
        Matcher page = Pattern.compile("onSjmAdVideoCached, onSjmAdShow, onSjmAdExpose, onSjmAdVideoComplete, onSjmAdReward,1000005-\\d+ "
                + "onSjmAdTradeId,(trade-\\d+) onSjmAdClick, onSjmAdClose, onSjmAdClose,,1,1,true").matcher(page());
        assertTrue(page(), page.matches());
        assertEquals("nick tok 7", reward(page.group(1)));
        String events = broadcasts().toString();
        // The app gets broadcasts for load, reward, trade id and click, in that order.
        assertTrue(events, events.matches(".*event=onSjmAdLoaded1.*event=onSjmAdReward1.*event=onSjmAdTradeId.*event=onSjmAdClick1.*"));
    }

    @Test
    public void interstitialOrUnknownPlacementByAdType() throws Exception {
        // play(0) dismisses the interstitial right after it shows, and it still counts as 1
        // success of 1.
        fromPage(() -> bridge.loadGameAd("interstitial", "1000004", "1", null, null, 0));
        play(0);
        // An unknown placement reaches the page twice: as a plain error with the network's
        // message, and as the round's summary with 0 of 1 and false.
        fromPage(() -> bridge.loadAd("reward", "999"));
        assertEquals("onSjmAdShow, onSjmAdClosed, onSjmAdClosed,,1,1,true onSjmAdError,广告位不存在: 999 "
                + "onSjmAdError,广告位不存在: 999,0,1,false", page());
    }

    @Test
    public void aRoundOfAdLengthAdsCountsItsRewards() throws Exception {
        fromPage(() -> bridge.loadGameAd("reward", "1000005", "2", "nick", "tok", 7));
        // The first of two ads plays its full 15 s, so 1 of 2 has succeeded; loading of the second
        // ad then starts and reports onSjmAdVideoCached.
        play(15);
        assertTrue(page().endsWith("onSjmAdClose,,1,2,true onSjmAdVideoCached,"));
        // The second ad closes after 1 s, before its 15 s end, so the count stays at 1 of 2 and
        // this ad reports false.
        play(1);
        assertTrue(page().endsWith("onSjmAdClose,,1,2,false"));
    }

    @Test
    public void eachLoadFormHandsItsValuesToTheReward() throws Exception {
        // This form takes user, amount and reward name in that order, so the reward records nick,
        // pos and 3.
        fromPage(() -> bridge.loadAd("reward", "1000005", "nick", 3, "pos"));
        play(15);
        assertEquals("nick pos 3", lastReward());
        fromPage(() -> bridge.loadAd("reward", "1000005", "nick", "tok", 4, 2000));
        fromPage(() -> bridge.loadAdWithUser("1000005", "reward", "tok", 1000, "open1"));
        // At 999 ms neither new load has reported anything to the page yet.
        idle(999);
        assertTrue(page().endsWith("onSjmAdClose,,1,1,true"));
        idle(1);
        play(15);
        // The played ad's reward comes from loadAdWithUser: user open1, name tok, amount 0.
        assertEquals("open1 tok 0", lastReward());
        fromPage(() -> bridge.loadAd("reward", "1000005"));
        play(15);
        // The two-argument form sets none of the reward values, so all three print as null.
        assertEquals("null null null", lastReward());
    }

    @Test
    public void gameEventsReachTheApp() throws Exception {
        // All six calls run on one thread, so their broadcasts arrive in call order.
        fromPage(() -> {
            bridge.finishTasks("u1", 3);
            bridge.gameExit("u1");
            bridge.integralExpend("u1", 20);
            bridge.integralNotEnough("u1", 30);
            bridge.onSjmAdReward("u1", 40);
            bridge.onSjmUserBehavior("u1", "click");
        });
        // Each game event reaches the app as one SjmSDK_Message broadcast whose extras hold the
        // event name, the uid and the call's value under its own key.
        assertEquals("[SjmSDK_Message {event=finishTasks, finishTasks=3, uid=u1}, SjmSDK_Message {event=gameExit, uid=u1}, "
                + "SjmSDK_Message {event=integralExpend, expendIntegral=20, uid=u1}, SjmSDK_Message {event=integralNotEnough, "
                + "needIntegral=30, uid=u1}, SjmSDK_Message {event=onSjmAdReward, rewardIntegral=40, uid=u1}, "
                + "SjmSDK_Message {behavior=click, event=onSjmUserBehavior, uid=u1}]", broadcasts().toString());
    }

    @Test
    public void valuesReachThePageAsJavaScriptStrings() {
        bridge.eventCallBack("onSjmAdError", "a\"b\\c\n");
        idle();
        // The quote, backslash and newline must be escaped so the value stays one JavaScript
        // string literal.
        assertEquals("sjmJSAdSdkCallBack(\"onSjmAdError\",\"a\\\"b\\\\c\\n\")", scripts.get(0));
    }

    @Test
    public void wechatMiniProgramGoesToTheWechatSdk() {
        // The WeChat SDK cannot send here, so the test only checks that it logged the app id and a
        // failed sendReq.
        bridge.startWechatMini("wx123", "gh_abc", "pages/index", 0);
        String wechat = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").toString();
        assertTrue(wechat, wechat.matches("(?s).*appId = wx123.*sendReq failed.*"));
    }
}
