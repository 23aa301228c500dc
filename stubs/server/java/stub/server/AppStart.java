// The start command (README): boots the backend stand-in and the app under Robolectric from the
// manifest's launcher, lets the splash go on to MainActivity, prints the screen reached and saves a screenshot.
package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes root.draw render real pixels into the bitmap, so the saved PNG shows
 * the screen rather than a blank image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start(0);
        System.setProperty("api.base.url", server.url());
        // These are set before any activity is built. oss.endpoint drops one trailing slash from
        // the URL, while oss.base.url appends app-bucket/ to the URL as given.
        System.setProperty("oss.endpoint", server.url().replaceAll("/$", ""));
        System.setProperty("oss.base.url", server.url() + "app-bucket/");
        System.out.println("backend stand-in at " + server.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first activity matching MAIN plus LAUNCHER in the app's own package.
            // get(0) throws if the manifest declares none.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() runs the activity through create, start, post-create, resume and making it
            // visible, so its views exist before the looper is advanced.
            Activity activity = Robolectric.buildActivity(first, launch).setup().get();
            System.out.println("launcher: " + activity.getClass().getName());
            // the splash waits 2 s, then starts the next screen; on a first run a person pages
            // through the guide and taps its last picture
            Intent next = null;
            // Runs up to 100 rounds of 100 ms of main-looper time, 10 s in all, and ends at the
            // first recorded activity start. The guide check fires once, at round 20, about 2.1 s
            // in, and only if nothing has started yet and a visible ViewPager with that id exists.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                // findViewById may give null here; the instanceof test below treats that as no
                // guide.
                View guide = activity.findViewById(cn.qualator.app.R.id.viewPager);
                if (next == null && i == 20 && guide instanceof ViewPager && guide.getVisibility() == View.VISIBLE) {
                    ViewPager pager = (ViewPager) guide;
                    // Jumps straight to the last page, then idles so the pager instantiates and
                    // lays out the pages around it before their images are searched.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    shadowOf(Looper.getMainLooper()).idle();
                    // Clicks every laid-out page's img view that has a click listener, not just
                    // the last page's, so whichever one starts the next screen gets its tap.
                    for (int c = 0; c < pager.getChildCount(); c++) {
                        View img = pager.getChildAt(c).findViewById(cn.qualator.app.R.id.img);
                        if (img != null && img.hasOnClickListeners()) img.performClick();
                    }
                    System.out.println("first run: paged through the guide");
                }
                // Lets some real time pass as well, for work that the looper's virtual clock does
                // not drive.
                Thread.sleep(10);
            }
            // Only the first started activity is followed. If none was started, the launcher
            // itself is reported and photographed.
            if (next != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(c, next).setup().get();
                // About 1 s of wall time in 50 rounds, each draining the main looper, so results
                // posted back to it get handled before the screen is read.
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
            }
            System.out.println("screen reached: " + activity.getClass().getName());
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("visible texts: " + texts);
            View root = activity.getWindow().getDecorView();
            // A view that was never laid out has width or height 0, and createBitmap rejects zero
            // sizes. Each side is therefore at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Written to the screenshot system property, or target/screen.png under the working
            // directory, and made absolute so the printed path is unambiguous. mkdirs creates the
            // folder if needed.
            File out = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and appends each non-empty TextView text as [text], e.g. "[Home]
     * [Mine] ". Any view that is not VISIBLE ends the walk for its whole subtree, so a visible
     * child of a GONE parent is never reached.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
