/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface. It loads and shows ads,
 * relays the game's score, task and exit events to native code as broadcasts, and launches a
 * WeChat mini program. Each load variant builds a new AdController that replaces gameAd, passing
 * this bridge as both the event callback and the ad listener, so controller events come back
 * through eventCallBack into executeCallBack. showAd acts only on whatever gameAd holds at that
 * moment, so a load must come first. The inherited context is cast to Activity, so the bridge
 * needs an Activity context. Every broadcast uses the action "SjmSDK_Message", is limited to this
 * app's package, and names the call in an "event" extra.
 */
package com.torrino.sjmsdk.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.torrino.sjmsdk.js.ads.AdController;
import com.torrino.sjmsdk.js.ads.EventCallback;
import com.torrino.sjmsdk.js.ads.JsAdListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SjmJSAdSdk extends JsBridgeBase implements EventCallback, JsAdListener {

    private final static String TAG = "SjmJSAdSdk";
    AdController gameAd;

    public SjmJSAdSdk() {
        callbackName = "sjmJSAdSdkCallBack";

    }

    /**
     * Relays a controller event to the page unchanged.
     */
    @Override
    public void eventCallBack(String name, String value) {
        executeCallBack(name, value);
    }

    @Override
    public void eventCallBack(String name, String value, int successSum, int adSum, boolean bSuccess) {
        executeCallBack(name, value, successSum, adSum, bSuccess);
    }

    /**
     * 加载广告
     */
    @JavascriptInterface
    public void loadAd(String adtype, String adId) {
        // Loads at once (delay 0), with no nickname or token and type id 0.
        load(adtype, adId, null, null, 0, 0);
    }

    /**
     * 加载广告
     */

    @JavascriptInterface
    public void loadAd(String adtype, String adId, String nickname, int adtypeid, String posid) {
        // posid goes into load's token slot, so argument order differs from the JavaScript
        // signature.
        load(adtype, adId, nickname, posid, adtypeid, 0);
    }

    /**
     * 加裁打包游戏过来的广告
     */
    @JavascriptInterface
    public void loadGameAd(String adType, String adId, String adLength, String nickname, String token, int adtypeid) {


        // Unlike load(), this passes the caller's adLength instead of "1" and calls load on the
        // thread that invoked the bridge instead of posting to the main looper.
        Log.d("test", "SjmJSAdDuoWan1");
        gameAd = new AdController((Activity) context, adType, adId, adLength, nickname, token, adtypeid, this, this);
        gameAd.load();


    }

    /**
     * 展示广告
     */
    @JavascriptInterface
    public void showAd() {
        ((Activity) context).runOnUiThread(new ShowAdTask(this));
    }

    /**
     * 加载广告（带user）
     */
    @JavascriptInterface
    public void loadAd(String adtype, String adId, String nickname, String token, int adtypeid, int delaytime) {
        // Same argument order as load(), so the page controls the delay directly.
        load(adtype, adId, nickname, token, adtypeid, delaytime);
    }

    @JavascriptInterface
    public void loadAdWithUser(String adId, String adtype, String token, int delaytime, String openId) {
        // The JavaScript order is adId then adtype, the reverse of load(); openId fills the
        // nickname slot and the type id is fixed at 0.
        load(adtype, adId, openId, token, 0, delaytime);
    }

    // 延迟delaytime毫秒后加载广告
    private void load(String adType, String adId, String nickname, String token, int adtypeid, int delaytime) {
        // gameAd is replaced right away, before the delayed load runs, so a showAd call inside the
        // delay window reaches a controller that has not loaded yet.
        gameAd = new AdController((Activity) context, adType, adId, "1", nickname, token, adtypeid, this, this);
        // Runs load on the main thread after delaytime milliseconds; for example, 1500 loads 1.5 s
        // later. Earlier posts are not cancelled, so two quick calls both load their own
        // controllers, and gameAd ends up as the second one.
        new Handler(Looper.getMainLooper()).postDelayed(gameAd::load, delaytime);
    }


    /**
     * 对接任务积分系统时，当游戏给用户奖励/任务/积分时调用
     *
     * @param uid            游戏用户ID
     * @param finishTasks    游戏奖励
     */
    @JavascriptInterface
    public void finishTasks(String uid, int finishTasks) {
        Log.i(TAG, "finishTasks,finishTasks=" + finishTasks);
        // Builds an explicit-action intent that carries the user id and task count for native
        // receivers.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        // setPackage keeps delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "finishTasks");
        intent.putExtra("uid", uid);
        intent.putExtra("finishTasks", finishTasks);

        context.sendBroadcast(intent);

    }

    /**
     * 游戏退出触发的事件
     *
     * @param uid 游戏用户ID
     */
    @JavascriptInterface
    public void gameExit(String uid) {

        Log.i(TAG, "gameExit");
        // Carries only the event name and uid; there is no count extra for exit.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "gameExit");
        intent.putExtra("uid", uid);
        context.sendBroadcast(intent);

    }

    /**
     * 对接积分系统时，当用户充值/购买商品而扣除相应积分时调用（
     *
     * @param uid              游戏用户ID
     * @param expendIntegral   消耗积分
     */
    @JavascriptInterface
    public void integralExpend(String uid, int expendIntegral) {

        Log.i(TAG, "integralExpend,expendIntegral=" + expendIntegral);
        // The deducted points travel in the "expendIntegral" extra.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "integralExpend");
        intent.putExtra("uid", uid);
        intent.putExtra("expendIntegral", expendIntegral);
        context.sendBroadcast(intent);

    }

    /**
     * 对接积分系统时调用服务器接口，查询到游戏用户积分不足时调用
     *
     * @param uid            游戏用户ID
     * @param needIntegral   需要积分
     */
    @JavascriptInterface
    public void integralNotEnough(String uid, int needIntegral) {

        Log.i(TAG, "integralNotEnough");
        // The required points travel in the "needIntegral" extra.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "integralNotEnough");
        intent.putExtra("uid", uid);
        intent.putExtra("needIntegral", needIntegral);
        context.sendBroadcast(intent);

    }

    /**
     * 对接积分系统时，当游戏给用户真实的广告/关注微信公众号/任务/分享任务 奖励时调用
     *
     * @param uid             游戏用户ID
     * @param rewardIntegral  奖励积分
     */
    @JavascriptInterface
    public void onSjmAdReward(String uid, int rewardIntegral) {

        Log.i(TAG, "onSjmAdReward");
        // The granted points travel in the "rewardIntegral" extra.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "onSjmAdReward");
        intent.putExtra("uid", uid);
        intent.putExtra("rewardIntegral", rewardIntegral);
        context.sendBroadcast(intent);

    }

    /**
     * 对接积分系统时，当游戏用户产生广告显示、点击、点击关闭/退出、主动领取奖励、查询返回积分等行为记录原因时调用
     *
     * @param uid                   游戏用户Id
     * @param behavior              行为
     */
    @JavascriptInterface
    public void onSjmUserBehavior(String uid, String behavior) {

        Log.i(TAG, "onSjmUserBehavior");
        // behavior is a free-form string, passed through as given.
        Intent intent = new Intent();
        intent.setAction("SjmSDK_Message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("event", "onSjmUserBehavior");
        intent.putExtra("uid", uid);
        intent.putExtra("behavior", behavior);
        context.sendBroadcast(intent);

    }

    /**
     * 打开微信小程序
     *
     * @param appId            appID
     * @param userName         原始id
     * @param path             页面路径
     * @param miniprogramType  小程序类型（默认填 0）
     */
    @JavascriptInterface
    public void startWechatMini(String appId, String userName, String path, int miniprogramType) {
        Log.d("test", "appid" + appId + ",,mini_id=" + userName);

        // The API instance is created per call with the appId supplied by the page.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        // The value sent is the caller's miniprogramType, which the doc comment says defaults to
        // 0.
        req.miniprogramType = miniprogramType;
        // Hands the launch request to the WeChat open SDK.
        api.sendReq(req);

    }


}
