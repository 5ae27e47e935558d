package com.torrino.sjmsdk.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsBridgeBase {

    protected String callbackName;
    protected Context context;
    private WebView webView;

    //传入添加了本对象的WebView
    //Hands in the WebView that this bridge is added to
    public void setWebView(WebView webView) {
        this.webView = webView;
        context = webView.getContext();
    }

    /** Calls the page's callbackName(...) on the main thread, each value as a JavaScript string. */
    protected void executeCallBack(Object... values) {
        StringBuilder script = new StringBuilder(callbackName).append('(');
        for (int i = 0; i < values.length; i++) {
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(String.valueOf(values[i])));
        }
        String javascript = script.append(')').toString();
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(javascript, null));
    }
}
