/*
 * Task-wall delegate: every action first requests an ad for the placement, then either returns the
 * task list as JSON or opens one of the network's pages in SjmWebActivity. The title and title-bar
 * colour are read when the page opens. The user id and fragment details are captured when the
 * action is called, so set them first.
 */
package com.torrino.sjmsdk.core;

import android.app.Activity;
import android.content.Context;

import com.torrino.sjmsdk.ad.SjmDwTaskListener;

public class DwAdDelegate extends AdDelegate {

    private final SjmDwTaskListener listener;
    private String title;
    private int titleBarColor;
    private String userId;
    private String fragmentTag;
    private int fragmentHash;

    public DwAdDelegate(Activity activity, SjmDwTaskListener listener, String adPlaceID) {
        super(activity, adPlaceID, "dw", listener);
        this.listener = listener;
    }

    public void getTaskList(String chargeId, String posId, int page, int pageSize, String keyword) {
        request(1, ads -> listener.onSjmGetTaskList(ad.tasks(chargeId, posId, page, pageSize, keyword)));
    }

    public void jumpMine(Context context, String userId) {
        open(context, "mine", "userId", userId);
    }

    public void clickTask(Context context, String id, String taskType) {
        // Uses the user id stored by setUserId, not one passed in; it stays null until that setter
        // is called.
        open(context, "task", "id", id, "taskType", taskType, "userId", userId);
    }

    /** Opens the task wall of posId, telling it the errors so far and the fragment playing its ads. */
    public void loadAd(String posId, int errNum) {
        open(activity, "wall", "posId", posId, "errNum", String.valueOf(errNum), "userId", userId,
                "fragmentTag", fragmentTag, "fragmentHash", String.valueOf(fragmentHash));
    }

    /** colorId: a colour resource. */
    public void setTitleBarColor(int colorId) {
        titleBarColor = colorId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void getCurrentFragment(String tag, int fragmentHash) {
        // Stores the tag and hash that loadAd sends to the wall page; returns nothing.
        fragmentTag = tag;
        this.fragmentHash = fragmentHash;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void open(Context context, String page, String... query) {
        // Each open makes its own network request; the context launches the page.
        request(1, ads -> SjmWebActivity.open(context, ad.url(page, query), title, titleBarColor));
    }
}
