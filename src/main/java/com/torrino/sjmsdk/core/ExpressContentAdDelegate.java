/*
 * Behaves exactly like the content delegate, typed for the express content listener; it adds
 * nothing.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import com.torrino.sjmsdk.ad.SjmExpressContentAdListener;

public class ExpressContentAdDelegate extends ContentAdDelegate {

    public ExpressContentAdDelegate(Activity activity, SjmExpressContentAdListener listener, String adPlaceID) {
        super(activity, listener, adPlaceID);
    }
}
