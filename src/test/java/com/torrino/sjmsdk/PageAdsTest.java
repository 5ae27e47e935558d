/*
 * Tests the ads that open web pages: content feeds in fragments, the novel entry in a container,
 * and the news page and task wall in the SDK's SjmWebActivity. Each page is checked by the address
 * its WebView last loaded, shortened by url. startedPage builds the activity from an intent the ad
 * fired, consuming that intent.
 */
package com.torrino.sjmsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrino.sjmsdk.ad.*;
import com.torrino.sjmsdk.core.SjmWebActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PageAdsTest extends SdkTest {

    /** The page's address, after the network's base address, app id and placement. */
    static String url(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl().replaceFirst("http://localhost:8080/(\\w+/\\w+)\\?appId=app1&placement=\\d+&?", "$1?");
    }

    /** The SDK's page activity that the ad started: its title bar and its WebView. */
    ViewGroup startedPage() {
        // getNextStartedActivity consumes the intent it returns, so each call yields a different
        // started page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SjmWebActivity.class.getName(), intent.getComponent().getClassName());
        // Builds and sets up the activity from that intent and returns the first child of its
        // content view, whose child 0 is the title TextView and child 1 the WebView.
        return (ViewGroup) ((ViewGroup) Robolectric.buildActivity(SjmWebActivity.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void contentAdShowsItsFeedInTheActivityAndHides() {
        SjmContentAd ad = new SjmContentAd(activity, listener(SjmContentAdListener.class), "1000007");
        // showAd adds the feed fragment through the given fragment manager and asks for 10 items.
        ad.showAd(10, activity.getSupportFragmentManager());
        idle();
        Fragment fragment = ad.getFragment();
        assertTrue(fragment.isAdded());
        assertEquals("content/feed?adSize=10", url((WebView) fragment.getView()));
        // hideAd must hide the fragment, not remove it, so it stays added.
        ad.hideAd();
        idle();
        assertTrue(fragment.isHidden());
    }

    @Test
    public void expressContentAdsFragmentLoadsOnceTheAppPlacedIt() {
        // The container needs an id so the fragment can be added into it by id 1.
        container.setId(1);
        SjmExpressContentAd ad = new SjmExpressContentAd(activity, listener(SjmExpressContentAdListener.class), "1000007");
        // The app commits the fragment itself and calls showAd only afterwards; the feed must
        // still load into it.
        activity.getSupportFragmentManager().beginTransaction().add(1, ad.getFragment()).commitNow();
        ad.showAd(5);
        idle();
        assertEquals("content/feed?adSize=5", url((WebView) ad.getFragment().getView()));
    }

    @Test
    public void novelEntryGoesIntoTheContainer() {
        new SjmNovelContentAd(activity, listener(SjmNovelContentAdListener.class), "1000008").showAd(container);
        idle();
        assertEquals("novel/entry?", url((WebView) container.getChildAt(0)));
    }

    @Test
    public void newsPageOpensForTheUser() {
        SjmNewsAd ad = new SjmNewsAd(activity, "1000009", listener(SjmNewsListener.class));
        ad.setUserId("u1");
        ad.loadAd();
        idle();
        assertEquals("news/list?userId=u1", url((WebView) startedPage().getChildAt(1)));
    }

    @Test
    public void taskWallPagesAndFiltersItsTasks() throws Exception {
        SjmDwAd ad = new SjmDwAd(activity, listener(SjmDwTaskListener.class), "1000010");
        // Page 2 of size 2 covers indexes 2 and 3 of the placement's matching tasks, (2-1)*2 up to
        // 2*2, giving t3 and t4; a null keyword matches every task.
        ad.getTaskList("c1", "1000010", 2, 2, null);
        idle();
        JSONArray tasks = (JSONArray) args.get("onSjmGetTaskList")[0];
        assertEquals("t3 t4", tasks.getJSONObject(0).get("id") + " " + tasks.getJSONObject(1).get("id"));
        // The network builds each task's url from its id and type plus the given chargeId, after
        // appId and placement.
        assertTrue(tasks.getJSONObject(0).getString("url").endsWith("/dw/task?appId=app1&placement=1000010&id=t3&taskType=download&chargeId=c1"));
        // Filtering by a word in the title: three titles hold it, and a word no title holds gives
        // an empty array, not an error.
        ad.getTaskList("c1", "1000010", 1, 10, "下载");
        idle();
        assertEquals(3, ((JSONArray) args.get("onSjmGetTaskList")[0]).length());
        ad.getTaskList("c1", "1000010", 1, 10, "没有");
        idle();
        assertEquals(0, ((JSONArray) args.get("onSjmGetTaskList")[0]).length());
    }

    @Test
    public void taskWallOpensItsPagesUnderTheSetTitleBar() {
        SjmDwAd ad = new SjmDwAd(activity, listener(SjmDwTaskListener.class), "1000010");
        ad.setTitle("赚金币");
        // The argument is a color resource id; the title bar must show the resolved color, as the
        // assertion below compares.
        ad.setTitleBarColor(android.R.color.holo_red_dark);
        ad.jumpMine(activity, "u9");
        idle();
        ViewGroup page = startedPage();
        TextView title = (TextView) page.getChildAt(0);
        assertEquals("赚金币", title.getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), ((ColorDrawable) title.getBackground()).getColor());
        assertEquals("dw/mine?userId=u9", url((WebView) page.getChildAt(1)));

        ad.setUserId("u1");
        ad.clickTask(activity, "t2", "signup");
        idle();
        // The tag and hash given here show up as query parameters of the wall that the next loadAd
        // opens.
        ad.getCurrentFragment("game", 42);
        ad.loadAd("1000010", 3);
        idle();
        // The wall, started last, is read first; the next call yields the task page that clickTask
        // started.
        assertEquals("dw/wall?posId=1000010&errNum=3&userId=u1&fragmentTag=game&fragmentHash=42", url((WebView) startedPage().getChildAt(1)));
        assertEquals("dw/task?id=t2&taskType=signup&userId=u1", url((WebView) startedPage().getChildAt(1)));
    }
}
