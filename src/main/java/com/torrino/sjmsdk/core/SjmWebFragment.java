/*
 * The address may arrive before or after the view exists. load stores it and navigates only if the
 * WebView is already built, and onCreateView uses the stored address, or a blank page if there is
 * none.
 */
package com.torrino.sjmsdk.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** A content feed: the network's page in a WebView, once its address is known. */
public class SjmWebFragment extends Fragment {

    private String url;
    private WebView webView;

    void load(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = SjmWebActivity.webView(getActivity(), url == null ? "about:blank" : url);
        return webView;
    }
}
