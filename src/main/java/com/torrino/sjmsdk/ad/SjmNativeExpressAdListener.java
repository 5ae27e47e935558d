/*
 * Banner-style load and show callbacks for a single native express ad.
 */
package com.torrino.sjmsdk.ad;

public interface SjmNativeExpressAdListener extends SjmBannerAdListener {
}
