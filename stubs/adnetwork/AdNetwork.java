/*
 * Stand-in for the ad networks and the task-wall server that the SDK mediates, which are outside
 * services: not the real ones. It reads its placements, tasks and page address from
 * adnetwork.txt, answers requests on the main thread, shows a full-screen ad as a dialog that
 * plays for the ad's length and builds each page's address from the request's values.
 */
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdNetwork {

    private static final Map<String, String[]> PLACEMENTS = new HashMap<>();
    private static final List<String[]> TASKS = new ArrayList<>();
    /** The rewards that the server has recorded, by trade id. */
    public static final Map<String, String> TRADES = new HashMap<>();
    private static String base;
    private static String appId;
    private static int serial;

    public interface Listener {
        void onLoad(List<Ad> ads);

        void onError(int code, String message);
    }

    public interface PlayListener {
        default void onShow() {}

        default void onClick() {}

        default void onComplete() {}

        default void onClose() {}
    }

    private AdNetwork() {
    }

    /** Takes the app's id; the network refuses an app that has none. */
    public static boolean init(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        AdNetwork.appId = appId;
        if (base == null) {
            read();
        }
        return true;
    }

    private static void read() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AdNetwork.class.getResourceAsStream("/adnetwork.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(" ", 5);
                if (f[0].equals("base")) {
                    base = f[1];
                } else if (f[0].equals("placement")) {
                    PLACEMENTS.put(f[1], f);
                } else if (f[0].equals("task")) {
                    TASKS.add(f);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks for count ads of the placement, which must be of the given format. */
    public static void load(String placementId, String format, int count, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String[] placement = placementId == null ? null : PLACEMENTS.get(placementId);
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(40001, "广告位ID为空");
            } else if (placement == null) {
                listener.onError(40002, "广告位不存在: " + placementId);
            } else if (!placement[2].equals(format)) {
                listener.onError(40003, "广告位" + placementId + "不是" + format + "广告");
            } else {
                List<Ad> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new Ad(placement));
                }
                listener.onLoad(ads);
            }
        });
    }

    public static final class Ad {
        public final String id;
        public final int ecpm;
        public boolean autoPlay;
        public boolean muted;
        final String placementId;
        final String format;
        final int length;

        Ad(String[] placement) {
            placementId = placement[1];
            format = placement[2];
            ecpm = Integer.parseInt(placement[3]);
            length = Integer.parseInt(placement[4]);
            id = placementId + "-" + ++serial;
        }

        /** The ad's view, at the given layout size, with the ad as its tag. */
        public View view(Context context, int width, int height) {
            TextView view = new TextView(context);
            view.setText(format + " " + id + (autoPlay ? " 自动播放" : "") + (muted ? " 静音" : ""));
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(0xFFFFD54F);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.setTag(this);
            return view;
        }

        /** Shows the ad over the activity as a dialog; it completes once played for its length. */
        public void show(Activity activity, PlayListener listener) {
            Dialog dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            View view = view(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setOnClickListener(v -> listener.onClick());
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> listener.onClose());
            dialog.show();
            listener.onShow();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    listener.onComplete();
                }
            }, length * 1000L);
        }

        /** The server records the reward and answers its trade id. */
        public String trade(String rewardInfo) {
            String tradeId = "trade-" + (TRADES.size() + 1);
            TRADES.put(tradeId, rewardInfo);
            return tradeId;
        }

        /** The address of one of this placement's pages, with the given name-value pairs. */
        public String url(String page, String... query) {
            Uri.Builder url = Uri.parse(base).buildUpon().appendPath(format).appendPath(page)
                    .appendQueryParameter("appId", appId).appendQueryParameter("placement", placementId);
            for (int i = 0; i < query.length; i += 2) {
                if (query[i + 1] != null) {
                    url.appendQueryParameter(query[i], query[i + 1]);
                }
            }
            return url.build().toString();
        }

        /** The task server: the page (from 1) of posId's tasks whose title holds the keyword. */
        public JSONArray tasks(String chargeId, String posId, int page, int pageSize, String keyword) {
            List<String[]> found = new ArrayList<>();
            for (String[] task : TASKS) {
                if (task[1].equals(posId) && (keyword == null || task[4].contains(keyword))) {
                    found.add(task);
                }
            }
            JSONArray tasks = new JSONArray();
            for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(found.size(), page * pageSize); i++) {
                String[] task = found.get(i);
                Map<String, String> item = new HashMap<>();
                item.put("id", task[2]);
                item.put("taskType", task[3]);
                item.put("title", task[4]);
                item.put("url", url("task", "id", task[2], "taskType", task[3], "chargeId", chargeId));
                tasks.put(new JSONObject(item));
            }
            return tasks;
        }
    }
}
