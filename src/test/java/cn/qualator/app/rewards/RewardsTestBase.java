package cn.qualator.app.rewards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;
import stub.server.BackendServer;

/** Shared bits of the rewards tests: rows of a list laid out so they can be tapped, the screen started next. */
public abstract class RewardsTestBase extends AppTestBase {

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lays the list out in a tall frame and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list));
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /** Hosts a fragment the way a screen's container would, for one that its host cannot start here. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The "data" the stand-in answers to GET {@code path} for the user, as the app reads it (what a caller hands on). */
    protected static <T> T answer(String path, int userId, Type type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", "token-" + userId);
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Map<?, ?> envelope = BackendServer.GSON.fromJson(body, Map.class);
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJson(envelope.get("data")), type);
    }

    /** A later tap of the same test, past AppUtils' one-second double-click guard. */
    protected static void clickAgain(android.view.View view) {
        waitOutClickGuard();
        click(view);
    }

    /** A shipping address (category 2, the one the reward screens pick from) of the user; its id. */
    protected static long addAddress(int user, String contact, boolean isDefault) {
        return ((Number) server.store.insert("addresses", record("user", (long) user, "category", 2L, "contact", contact,
                "mobile", "13800000000", "province_name", "浙江省", "city_name", "杭州市", "area_name", "西湖区",
                "detail_address", "文二路 2 号", "is_default", isDefault)).get("id")).longValue();
    }

    /** Picks the row at position in the address list that the screen opened for a result, and hands the pick back to it. */
    protected static void pickAddress(Activity screen, int position) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) > position);
        click(row(list, position).findViewById(R.id.ll_layout));
        shadowOf(screen).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }
}
