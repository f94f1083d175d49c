/*
 * A runnable walk-through plus the shared helpers. start() clicks the launcher's Settings button,
 * builds whatever activity the recorded intent names, then starts the wallpaper engine, runs it
 * three seconds and taps the centre. It prints each group's object count. all() flattens a view
 * tree parent first, and both withText and AppTest's index arithmetic depend on that order.
 * startWallpaper() gives the engine the same surface size that HEIGHT assumes for touches.
 */
package com.fentetra.halloween;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.oge.objects.random.RandomObjectsGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric and prints what each part shows; asserts nothing. Its helpers do
 * the host's part for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Surface height used by startWallpaper and by AppTest.touch to flip y. The two must stay
     * equal.
     */
    static final int HEIGHT = 1920;

    @Test
    public void start() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        print("Launcher", launcher);
        withText(launcher.getWindow().getDecorView(), "Settings").performClick();
        Intent asked = shadowOf(launcher).getNextStartedActivity();
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is built with the recorded intent, so it starts as the launcher asked.
        print(type.getSimpleName(), Robolectric.buildActivity(type, asked).setup().get());

        OGEWallpaper.OGEEngine engine = startWallpaper();
        // Three seconds of looper time runs about ninety frames, so groups spawn objects before
        // the tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // 540, 960 is the centre of the 1080 by 1920 surface.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== Wallpaper: groups and their objects");
        for (Map.Entry<String, RandomObjectsGroup> group : engine.getRenderer().getOgeContext().getRandomObjects().getGroups().entrySet()) {
            System.out.println(group.getKey() + ": " + group.getValue().getObjects().size());
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v instanceof TextView) {
                System.out.println(((TextView) v).getText());
            }
        }
    }

    /**
     * Preorder walk. A root with children A (holding B) and C gives root, A, B, C.
     */
    static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    static TextView withText(View root, String text) {
        for (View v : all(root)) {
            // contentEquals compares characters, so styled text matches plain text. The first
            // match in preorder wins.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        // An AssertionError makes a missing view fail the calling test, not error it.
        throw new AssertionError("no view shows " + text);
    }

    /** Starts the Wallpaper service's engine: surface created and sized, visible. */
    static OGEWallpaper.OGEEngine startWallpaper() {
        OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        // The order matters: create, then size, then make visible. Visibility posts the first
        // frame, which needs the scene initialised and sized.
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 1080, HEIGHT);
        engine.onVisibilityChanged(true);
        return engine;
    }
}
