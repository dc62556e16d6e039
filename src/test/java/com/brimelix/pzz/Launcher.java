package com.brimelix.pzz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brimelix.pzz.modules.login.WelcomeActivity;
import com.brimelix.pzz.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app on the backend replacement, as a phone would. Not part of the normal
 * test run (Surefire's default includes skip the name):
 *   mvn -q test -Dtest=Launcher
 * Starts the server in-process, launches WelcomeActivity, lets the splash count down into
 * MainActivity, visits the four tabs, writes a PNG of each to target/screens/ and prints the text
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private static final String[] TABS = {"首页", "查看商铺", "发布需求", "我"};

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        BackendServer server = Ui.server();
        try {
            System.out.println("[launcher] backend at " + server.url());
            Ui.allowPermissions();
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Ui.settle();
            print("splash", welcome);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            MainActivity main = Ui.next(welcome, MainActivity.class);
            ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottomNavigation);
            for (int i = 0; i < TABS.length; i++) {
                Ui.tap(tabs.getChildAt(i));
                Thread.sleep(300);
                Ui.settle();
                screenshot(main, (i + 1) + "-" + TABS[i]);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(String name, Activity activity) {
        System.out.println("[launcher] " + name + ": " + Ui.texts(activity.getWindow().getDecorView()));
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw lets the images learn their sizes and load; the second shows them.
        root.draw(new Canvas(bitmap));
        Thread.sleep(300);
        Ui.settle();
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("[launcher] wrote " + out.getPath());
        print(name, activity);
    }
}
