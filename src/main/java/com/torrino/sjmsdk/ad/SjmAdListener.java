/*
 * Base callback that each ad listener here extends; failures arrive as SjmAdError.
 */
package com.torrino.sjmsdk.ad;

public interface SjmAdListener {

    void onSjmAdError(SjmAdError error);
}
