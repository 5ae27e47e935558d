/*
 * Content feed delegate that owns one web fragment. showAd asks for an ad, then points the
 * fragment at the feed page with the size as a query value.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrino.sjmsdk.ad.SjmContentAdListener;

public class ContentAdDelegate extends AdDelegate {

    private final SjmWebFragment fragment = new SjmWebFragment();

    public ContentAdDelegate(Activity activity, SjmContentAdListener listener, String adPlaceID) {
        super(activity, adPlaceID, "content", listener);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void hideAd() {
        // Hides the fragment only if it is already attached, because only then does it have a
        // manager to hide it with.
        if (fragment.isAdded()) {
            fragment.getFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    public void showAd(int adSize) {
        request(1, ads -> fragment.load(ad.url("feed", "adSize", String.valueOf(adSize))));
    }

    public void showAd(int adSize, FragmentManager fragmentManager) {
        showAd(adSize);
        // The fragment is added over the activity content right away; it keeps whichever address
        // arrives, before or after its view exists.
        fragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
