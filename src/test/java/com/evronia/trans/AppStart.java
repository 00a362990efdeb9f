/*
 * Finds the launcher activity from the package manager's launch intent, builds it with
 * Robolectric, then follows each activity it starts and builds that one too, until the current
 * activity is MainActivity. Each hop idles the main looper for two seconds of simulated time, so
 * delayed starts such as timers can fire. It then walks the visible views to print their texts and
 * draws the decor view into a bitmap saved as a PNG.
 */
package com.evronia.trans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app start (README): launches the manifest's launcher activity the way Android does, runs the
 * main looper until MainActivity shows, prints what is on screen and writes a screenshot.
 * Run on its own with {@code mvn test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent's component, so the test follows whatever the
        // manifest marks as launcher. asSubclass throws if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched: " + activity.getClass().getName());
        // Follow the activities that the launcher starts until MainActivity shows.
        while (!(activity instanceof com.evronia.trans.ui.MainActivity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Takes a recorded start off the queue. Null means nothing was started within the two
            // seconds, so the loop ends with an error instead of spinning.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError("No MainActivity after " + activity.getClass().getName());
            }
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Started: " + activity.getClass().getName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Resumed activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw. Native graphics mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with all its children, so text inside gone
        // or invisible containers is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
