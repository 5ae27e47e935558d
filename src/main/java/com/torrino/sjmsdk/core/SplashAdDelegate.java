/*
 * Splash delegate: an optional permission check, one ad fetch, then the ad's full-size view is
 * shown in a container and removed after skipDelay, reporting shown and closed. fetchAdOnly only
 * loads; showAd can then be called later with the held ad.
 */
package com.torrino.sjmsdk.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.torrino.sjmsdk.ad.SjmSplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class SplashAdDelegate extends AdDelegate {

    /**
     * Request code that hasAllPermissionsGranted matches against the permission result.
     */
    private static final int PERMISSION_REQUEST = 1024;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final SjmSplashAdListener listener;
    private final int skipDelay;

    /** skipDelay: milliseconds that the ad stays before it closes. */
    public SplashAdDelegate(Activity activity, String adPlaceID, int skipDelay, SjmSplashAdListener listener) {
        super(activity, adPlaceID, "splash", listener);
        this.listener = listener;
        this.skipDelay = skipDelay;
    }

    /** Asks for the permissions that are not granted yet; true when all are. */
    public boolean checkAndRequestPermission() {
        List<String> lacking = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        if (!lacking.isEmpty()) {
            activity.requestPermissions(lacking.toArray(new String[0]), PERMISSION_REQUEST);
        }
        // Returns false whenever a request was just made, even if the user grants everything
        // afterwards.
        return lacking.isEmpty();
    }

    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) {
            // A result for any other request code counts as not granted.
            return false;
        }
        // An empty grant array passes as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void fetchAdOnly() {
        fetchAndShowIn(null);
    }

    public void fetchAndShowIn(ViewGroup viewGroup) {
        request(1, ads -> {
            listener.onSjmAdLoaded();
            if (viewGroup != null) {
                showAd(viewGroup);
            }
        });
    }

    public void showAd(ViewGroup adContaner) {
        // Before any load, nothing is shown and no callback fires.
        if (ad != null) {
            View view = ad.view(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContaner.addView(view);
            listener.onSjmAdShow();
            // Removes the same view and reports closed after skipDelay ms, so 3000 removes it
            // three seconds after it appears.
            handler.postDelayed(() -> {
                adContaner.removeView(view);
                listener.onSjmAdClosed();
            }, skipDelay);
        }
    }
}
