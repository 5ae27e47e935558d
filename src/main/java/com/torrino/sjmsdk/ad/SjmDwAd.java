package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.content.Context;

import com.torrino.sjmsdk.AdSdkManager;
import com.torrino.sjmsdk.core.AdFactory;
import com.torrino.sjmsdk.core.DwAdDelegate;

/**
 * Forwards every call to the delegate. All methods do nothing if no factory was available when
 * this was constructed.
 */
public class SjmDwAd {

    private DwAdDelegate sjmDwAd;

    //APP活动互动广告
    //APP activity interactive advertisement
    //APP活动互动广告
    public SjmDwAd(Activity activity, SjmDwTaskListener taskListener, String adPlaceID) {
        // The task listener gets error code 1 when no factory exists, so it must be non-null.
        AdFactory adFactory = AdSdkManager.INSTANCE.getAdFactory();
        if (adFactory != null) {
            sjmDwAd = adFactory.createDwAd(activity, taskListener, adPlaceID);
        } else {
            taskListener.onSjmAdError(new SjmAdError(1, "SDK初始化异常"));
        }
    }

    //请求活动任务
    //Request activity task
    //请求活动任务
    public void getTaskList(String chargeId, String posId, int page, int pageSize, String keyword) {
        // Arguments pass through unchanged, with no paging or keyword checks here.
        if (sjmDwAd != null) {
            sjmDwAd.getTaskList(chargeId,posId,page,pageSize,keyword);
        }
    }

    //跳转到获取金币界面
    //Jump to the interface to get gold coins
    //跳转到获取金币界面
    public void jumpMine(Context context, String userId) {
        if (sjmDwAd != null) {
            sjmDwAd.jumpMine(context, userId);
        }
    }

    //金币任务
    //Gold task
    //金币任务
    public void clickTask(Context context, String id, String taskType) {
        if (sjmDwAd != null) {
            sjmDwAd.clickTask(context, id, taskType);
        }
    }


    public void loadAd(String posId, int errNum) {
        if (sjmDwAd != null) {
            sjmDwAd.loadAd(posId, errNum);
        }
    }

    //设置APP标题栏颜色
    //Set APP title bar color
    //设置APP标题栏颜色
    public void setTitleBarColor(int colorId) {
        if (sjmDwAd != null) {
            sjmDwAd.setTitleBarColor(colorId);
        }
    }

    //设置APP标题栏名称
    //Set APP title bar name
    //设置APP标题栏名称
    public void setTitle(String title) {
        if (sjmDwAd != null) {
            sjmDwAd.setTitle(title);
        }
    }

    //传入当前播放广告fragment的tag
    //Transfer the current play advertising fragment tag
    //传入当前播放广告fragment的tag
    public void getCurrentFragment(String tag, int fragmentHash) {
        // Despite its name this returns nothing; it only hands the tag and hash to the delegate.
        if (sjmDwAd != null) {
            sjmDwAd.getCurrentFragment(tag, fragmentHash);
        }
    }

    //设置userId
    //Setting userId
    //设置userId
    public void setUserId(String userId){
        // The userId is dropped, not kept for later, if there is no delegate.
        if (sjmDwAd != null) {
            sjmDwAd.setUserId(userId);
        }
    }

}
