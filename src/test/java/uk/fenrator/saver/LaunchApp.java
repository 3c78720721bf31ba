/*
 * Drives the whole app inside one Robolectric test. It starts a local server over the
 * stubs/test/sample folder, registers a media store provider, sets up a validated Wi-Fi connection
 * and initialises WorkManager. It then builds, one after another, each activity the app starts,
 * because Robolectric only records the intents. Main looper time is advanced in steps while real
 * time passes in sleeps, so both posted UI work and background threads move forward, and the
 * server is stopped in finally whatever happens.
 */
package uk.fenrator.saver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManagerInitializer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.InstagramServer;
import stubs.MediaStoreProvider;
import uk.fenrator.saver.ui.activities.PreviewActivity;
import uk.fenrator.saver.ui.activities.SplashActivity;

/**
 * The app's start without a device (see the README): the Instagram stand-in serving
 * stubs/test/sample, the media store stand-in, WorkManager started as the app's startup provider
 * starts it, then the launcher activity as Android starts it (with a shared link when
 * -Dlaunch.share is given). Time is let pass; then the Stories and Downloads tabs are opened, and
 * the preview of the first saved post. The view tree of each screen is printed and a screenshot of
 * each is written to target/launch-*.png. Not a test: surefire's default includes
 * skip it; run it with `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        InstagramServer server = InstagramServer.startForApp(new File("stubs/test/sample"));
        try {
            // The provider is registered under the media store authority, so content resolver
            // calls on MediaStore addresses reach it.
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            // The device is on a working Wi-Fi network.
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // The capabilities take effect only once they are attached to the active network.
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            // WorkManager is initialised through its startup initializer before any activity
            // exists, so work enqueued by the screens has a manager to run on.
            AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            String shared = System.getProperty("launch.share");
            // When the launch.share system property is set, the splash gets a plain-text send
            // intent carrying that text instead of the launcher intent.
            if (shared != null) {
                launch = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared);
            }
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().visible().get();
            screenshot(splash, "splash");

            // Advances the main looper clock by 1.1 s so the splash's delayed work runs; if no
            // activity has started by then, next is null and the line after this one throws
            // NullPointerException.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            // The class comes from the recorded intent's component, so whichever activity the
            // splash chose is built with that same intent.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            // Delivers window focus by hand, for any code in the activity that reacts to gaining
            // it.
            main.onWindowFocusChanged(true);
            // Lets the fetch, the download and the saving run.
            for (int i = 0; i < 50; i++) {
                // Each round moves virtual time by 100 ms and sleeps 100 ms of real time, which
                // adds up to about 5 s of each over 50 rounds.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            screenshot(main, "main");

            // The other tabs, and the preview of the first saved post.
            BottomNavigationView bottomNav = main.findViewById(R.id.nav_bottom);
            // Selecting the item switches destinations the way a tap would, and the following 500
            // ms of looper time lets the new fragment lay out.
            bottomNav.setSelectedItemId(R.id.storiesFragment);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            screenshot(main, "stories");
            bottomNav.setSelectedItemId(R.id.downloadsListPagerFragment);
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            screenshot(main, "downloads");
            // The search covers the whole window, so the list found is the first shown one in view
            // order.
            RecyclerView list = firstList(main.getWindow().getDecorView());
            if (list != null && list.getChildCount() > 0) {
                // Clicking the first row is expected to start PreviewActivity, and its recorded
                // intent is then built by hand.
                list.getChildAt(0).performClick();
                ShadowLooper.idleMainLooper();
                Intent preview = Shadows.shadowOf(main).getNextStartedActivity();
                Activity previewActivity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().visible().get();
                for (int i = 0; i < 10; i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(100);
                }
                screenshot(previewActivity, "preview");
            }
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // createBitmap rejects a width or height of 0, so a root that has not been laid out still
        // yields a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The class runs in native graphics mode, so draw renders real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File out = new File("target/launch-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static RecyclerView firstList(View view) {
        // ViewPager2 keeps its pages in an inner RecyclerView, and skipping that one lets the
        // search go down into the current page to reach its item list.
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof ViewPager2)) {
            return (RecyclerView) view;
        }
        // The search is depth first over children in index order, and the first match is returned
        // at once.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews, including subclasses such as Button, get their text in quotes after the class
        // name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
