/*
 * Keeps a small backlog of JSON event strings and posts them in one batch according to a stored
 * upload policy. setUploadLevel stores the policy and upload reads it back. Policy -2 skips all
 * work; otherwise the job runs inside a Runnable handed to a_2.a. That job merges events restored
 * from EventStore with the new ones, trims the batch to 10, encodes and posts it, and clears the
 * store only when the reply's code is 0. On failure it writes up to 11 events back to the store
 * for the next call.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.e.g;

import java.net.URLEncoder;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader extends cn.com.chinatelecom.account.api.d.a_2 {

    private static void setPolicy(Context context, int policy) {
        try {
            cn.com.chinatelecom.account.api.e.c_2.a(context, "", policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -2：不上传，-1：只上传部分事件，0：全部上传
    public static void setUploadLevel(Context context, String level) {
        switch (level) {
            case "OFF":
                setPolicy(context, -2);
                break;
            case "ERROR":
                setPolicy(context, -1);
                break;
            case "ALL":
            default:
                setPolicy(context, 0);
                break;
        }
    }

    public static void upload(Context context, List<String> pendingEvents) {
        // Returning early for -2 means neither the new events nor the stored backlog are touched
        // while uploading is off.
        int policy = readPolicy(context);
        if (policy == -2) {
            return;
        }

        uploadInBackground(context, pendingEvents, policy);
    }

    private static int readPolicy(Context context) {
        int policy = 0;
        try {
            // If reading the stored policy throws, 0 is returned, so every event is uploaded.
            return cn.com.chinatelecom.account.api.e.c_2.b(context, "", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return policy;
    }

    private static String sendRequest(Context context, String plain) {
        return UploadHelper.post(context, g.c(), plain);
    }

    private static String uploadQueue(Context context, Queue<String> queue) {
        JSONArray arr = new JSONArray();

        // plain is captured while arr is still empty, so it holds "[]"; that is what gets posted
        // if the encode step below throws.
        String plain = arr.toString();
        if (!queue.isEmpty()) {
            // Strings that do not parse as JSON objects are skipped; if none parse, "" is returned
            // and nothing is posted.
            for (String eventJson : queue) {
                try {
                    arr.put(new JSONObject(eventJson));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (arr.length() <= 0) {
            return "";
        }
        String content = arr.toString();
        if (!TextUtils.isEmpty(content)) {
            try {
                // The Helper result is URL-encoded as UTF-8 before it is posted as the request
                // content.
                plain = URLEncoder.encode(Helper.guulam(context, content), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sendRequest(context, plain);
    }

    private static void uploadInBackground(Context context, List<String> pendingEvents, int policy) {
        cn.com.chinatelecom.account.api.d.a_2.a(new Runnable() {
            @Override
            public void run() {
                try {
                    Queue<String> unpackedQueue = EventUploader.loadQueue(context, pendingEvents, policy);

                    if (!unpackedQueue.isEmpty()) {
                        String responseString = uploadQueue(context, unpackedQueue);

                        JSONObject responseJson = null;
                        int code = -1;
                        try {
                            // An empty or unparsable reply, or one without an integer code, leaves
                            // code at -1, which is treated as a failure.
                            if (!TextUtils.isEmpty(responseString)) {
                                responseJson = new JSONObject(responseString);
                                code = responseJson.getInt("code");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only code 0 counts as delivered; anything else puts the batch back into
                        // the store instead of dropping it.
                        if (responseJson != null && code == 0) {
                            clearStore(context);
                            unpackedQueue.clear();
                        } else {
                            restoreQueue(context, unpackedQueue, policy);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void restoreQueue(Context context, Queue<String> unpackedQueue, int policy) {
        JSONArray jArr = new JSONArray();
        if (unpackedQueue != null && !unpackedQueue.isEmpty()) {

            int checkCount = 0;
            // checkCount grows for each kept or unparsable entry but not for ones skipped by
            // continue, so the loop keeps up to 11 entries, breaking after the eleventh.
            for (String json : unpackedQueue) {
                try {
                    JSONObject tmpJson = new JSONObject(json);
                    if (policy == -1) {
                        int bo = tmpJson.getInt("");
                        if (bo == 0) {
                            continue;
                        }
                    }
                    jArr.put(tmpJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkCount++;
                if (checkCount > 10) {
                    break;
                }
            }
        }

        String ens = "";
        if (jArr.length() > 0) {
            try {
                ens = Helper.eneulret(jArr.toString());
            } catch (Exception e) {
                // A failed encode sets ens to null, and TextUtils.isEmpty treats null as empty, so
                // nothing is saved in that case.
                ens = null;
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(ens)) {
            EventStore.save(context, ens);
        }
    }

    /**
     * synchronized so that two overlapping jobs cannot both read the stored backlog before either
     * one clears it.
     */
    private static synchronized Queue<String> loadQueue(Context context, List<String> pendingEvents, int policy) {
        Queue<String> queue = new ConcurrentLinkedQueue<String>();

        String plain = "";
        String cip = EventStore.load(context);
        if (!TextUtils.isEmpty(cip)) {
            byte[] bytes = cn.com.chinatelecom.account.api.a.c_2.a(cip);
            plain = new String(Helper.dneulret(bytes));

            try {
                JSONArray jArr = new JSONArray(plain);
                int length = jArr.length();
                // At most the first 11 stored entries (indexes 0 to 10) are taken; the store is
                // cleared only after the JSON parses, so an unreadable backlog is left in place.
                for (int i = 0; (i < length && i <= 10); i++) {
                    JSONObject jsonObj = jArr.getJSONObject(i);
                    if (jsonObj != null) {
                        queue.add(jsonObj.toString());
                    }
                }
                EventStore.save(context, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Under policy -1 a new event is kept only when its integer field is non-zero, and
        // unparsable events are dropped; other policies add nothing.
        if (policy == -1) {
            for (String json : pendingEvents) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int bo = obj.getInt("");
                    if (bo != 0) {
                        queue.add(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (policy == 0) {
            queue.addAll(pendingEvents);
        }

        // 可能有新数据加入导致超标，所以再做一次截取
        while (queue.size() > 10) {
            queue.poll();
        }
        return queue;
    }

    private static void clearStore(Context context) {
        EventStore.save(context, "");
    }


}
