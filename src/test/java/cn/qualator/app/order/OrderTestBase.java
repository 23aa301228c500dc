package cn.qualator.app.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.qualator.app.testing.AppTestBase;
import stub.server.BackendServer;

/** Shared bits of the cart and order tests: rows of a list laid out so they can be tapped, and what the stand-in answers. */
public abstract class OrderTestBase extends AppTestBase {

    /** The view with the given id in row {@code position} of the list, after a layout pass. */
    public static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The "data" list the stand-in answers to GET {@code path} for the signed-in user, as the app reads it. */
    public static <T> T answer(String path, int userId, Type type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", "token-" + userId);
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Map<?, ?> envelope = BackendServer.GSON.fromJson(body, Map.class);
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJson(envelope.get("data")), type);
    }
}
