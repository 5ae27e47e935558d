/*
 * Receives every loaded native ad as a list of ready views.
 */
package com.torrino.sjmsdk.ad;

import android.view.View;

import java.util.List;

public interface SjmNativeExpressAdListListener extends SjmAdListener {

    void onSjmAdLoaded(List<View> ads);
}
