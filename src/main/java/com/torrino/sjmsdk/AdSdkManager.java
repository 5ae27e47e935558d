package com.torrino.sjmsdk;

import com.torrino.sjmsdk.core.AdFactory;

import adnetwork.AdNetwork;

public enum AdSdkManager {

    INSTANCE;

    private AdFactory adFactory;

    //初始化SDK（应用ID），之后才能创建广告
    //Sets the SDK up with the app's id; ads can be made after that
    public void init(String appId) {
        adFactory = AdNetwork.init(appId) ? new AdFactory() : null;
    }

    public AdFactory getAdFactory() {
        return adFactory;
    }
}
