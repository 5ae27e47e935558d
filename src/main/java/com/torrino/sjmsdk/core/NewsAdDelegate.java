/*
 * News delegate: once an ad loads, opens the network's list page for the stored user id in
 * SjmWebActivity, with no title and the default bar colour.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmNewsListener;

public class NewsAdDelegate extends AdDelegate {

    private String userId;

    public NewsAdDelegate(Activity activity, String adPlaceID, SjmNewsListener listener) {
        super(activity, adPlaceID, "news", listener);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd() {
        request(1, ads -> SjmWebActivity.open(activity, ad.url("list", "userId", userId), null, 0));
    }
}
