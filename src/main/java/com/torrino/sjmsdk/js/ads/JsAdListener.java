package com.torrino.sjmsdk.js.ads;

public interface JsAdListener {

    /** After each of a round's ads: how many of adSum have succeeded, and whether this one did. */
    void eventCallBack(String name, String value, int successSum, int adSum, boolean bSuccess);
}
