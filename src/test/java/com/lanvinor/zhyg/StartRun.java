/*
 * Walks the app's real start path on the host. The activity chain is driven by idling the main
 * looper and taking each started intent. The final activity's window is then rendered off screen
 * at a fixed 1080 by 1920 size. The backend is opened on port 8080 first and stopped in finally,
 * even when launching or drawing fails.
 */
package com.lanvinor.zhyg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: a host run of the app under Robolectric (not a test; run it with
 * {@code mvn -B -ntp test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false}).
 * Starts the backend stand-in, launches the manifest's MAIN/LAUNCHER activity as the system would,
 * follows the activities it starts, prints which screen shows and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8080);
        try {
            // The launcher intent is resolved through the package manager, so the manifest's
            // MAIN/LAUNCHER entry decides the first screen. resolveActivity returns null if this
            // package declares no such entry.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity screen = start(launch);
            // The polling window gives the first screen 15 s to move on. Each newly started
            // activity resets the deadline to 3 s from that moment, so the loop ends once 3 s pass
            // with no further start.
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
                // Runs the tasks due on the main looper, so posted callbacks and transitions get
                // their turn before the started intents are checked.
                ShadowLooper.idleMainLooper();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    screen = start(next);
                    end = System.currentTimeMillis() + 3000;
                }
                Thread.sleep(50);
            }
            System.out.println("showing: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            // A decor view that was never shown on a device has no size. It is therefore measured
            // and laid out at exactly the bitmap's size before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect. A file with the same
                // activity name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png.getPath());
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity. setup() drives the activity
        // through create, start and resume, so it is drawn as a shown screen would be.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
