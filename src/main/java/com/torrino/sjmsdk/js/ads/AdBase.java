/*
 * Base for the JavaScript-side ad wrappers: subclasses implement load and show, and report events
 * by name and value through the callback given at construction.
 */
package com.torrino.sjmsdk.js.ads;

import android.app.Activity;

public abstract class AdBase {

    protected final Activity activity;
    private final EventCallback eventCallback;

    AdBase(Activity activity, String adId, EventCallback eventCallback) {
        this.activity = activity;
        this.eventCallback = eventCallback;
    }

    public abstract void load();

    public abstract void show();

    void sendEvent(String name, String value) {
        eventCallback.eventCallBack(name, value);
    }
}
