/*
 * Hosts the network's pages. open starts this activity with the url, title and colour as extras,
 * and onCreate builds a title bar from them above a WebView that fills the rest. The fragment and
 * the novel delegate share the webView helper, so each page gets JavaScript and keeps its
 * navigation inside the WebView.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The SDK's page: a title bar over a WebView showing the network's page. */
public class SjmWebActivity extends Activity {

    static void open(Context context, String url, String title, int titleBarColor) {
        Intent intent = new Intent(context, SjmWebActivity.class).putExtra("url", url)
                .putExtra("title", title).putExtra("titleBarColor", titleBarColor);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static WebView webView(Context context, String url) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 24);
        int titleBarColor = getIntent().getIntExtra("titleBarColor", 0);
        // Zero means no colour was given, so dark grey is used; any other value is resolved as a
        // colour resource.
        title.setBackgroundColor(titleBarColor == 0 ? Color.DKGRAY : getColor(titleBarColor));
        layout.addView(title);
        // Height 0 with weight 1 lets the WebView take all the space below the title.
        layout.addView(webView(this, getIntent().getStringExtra("url")), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
