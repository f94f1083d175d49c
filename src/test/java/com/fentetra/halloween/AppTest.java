/*
 * Robolectric tests that drive the launcher, the settings screen and the wallpaper engine
 * together, and check that settings changes reach the random-object groups in the scene. Before
 * each test, start() clears API's static settings, builds the Settings activity and starts the
 * engine through Start's helpers. It then runs the main looper for a second so that the groups
 * have objects to inspect. A change made on the screen shows in the scene only after a later
 * pass() runs at least one frame, so each test checks only after a pass. touch() takes scene
 * coordinates and turns them into a screen event.
 */
package com.fentetra.halloween;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.ASettingsItem;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.fentetra.halloween.incl.CloudsDrawer;
import com.fentetra.halloween.incl.FogDrawer;
import com.fentetra.halloween.incl.FrontGhostDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private View screen;
    private SettingsManager settings;
    private OGEWallpaper.OGEEngine engine;
    private OGEContext context;

    @Before
    public void start() throws Exception {
        Field field = API.class.getDeclaredField("settings"); // each test reads settings.xml anew
        field.setAccessible(true);
        // The target argument is null because the field is static.
        field.set(null, null);
        // The assertions below expect a change made on this screen to reach the engine's scene, so
        // this activity and the engine must end up with the same settings.
        Settings activity = Robolectric.buildActivity(Settings.class).setup().get();
        screen = activity.getWindow().getDecorView();
        settings = activity.getSettingsManager();
        engine = Start.startWallpaper();
        context = engine.getRenderer().getOgeContext();
        // Without this wait, objects(group).get(0) in the tests would find empty groups.
        pass(1000);
    }

    private void pass(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private List<SceneObject> objects(String group) {
        return context.getRandomObjects().getGroup(group).getObjects();
    }

    private void touch(float x, float sceneY) {
        // The y value is flipped against Start.HEIGHT, which must match the height given to the
        // engine. For example, scene y 100 becomes screen y 1820. The event is a single
        // ACTION_DOWN at time 0.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, Start.HEIGHT - sceneY, 0));
    }

    @Test
    public void launcherButtonStartsSettingsAndTheAdShows() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View root = launcher.getWindow().getDecorView();
        // withText throws if no view shows the text, so this line alone checks that the ad is
        // there.
        Start.withText(root, "Ad");
        Start.withText(root, "Settings").performClick();
        // Robolectric records the started intent instead of opening the activity, so only its
        // target class is checked.
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startsWithElevenGroupsOfSpritesDrawnByTheProjectsDrawersAndUntickingRemovesOne() {
        assertEquals(11, context.getRandomObjects().getGroups().size());
        for (String group : context.getRandomObjects().getGroups().keySet()) {
            // The group name is the assertion message, so a failure names the group whose first
            // object is not in the context's scene.
            assertSame(group, context.getScene(), objects(group).get(0).getScene());
        }
        assertTrue(objects("clouds").get(0).getModelDrawer() instanceof CloudsDrawer);
        assertTrue(objects("fog").get(0).getModelDrawer() instanceof FogDrawer);
        assertTrue(objects("ghosts.front").get(0).getModelDrawer() instanceof FrontGhostDrawer);
        for (ASettingsItem item : settings.getItems()) {
            // withText throws on the first setting whose title has no view on the screen.
            Start.withText(screen, item.getTitle());
        }
        SceneObject bat = objects("bats").get(0);
        // The Bats box starts checked, so this click unticks it.
        Start.withText(screen, "Bats").performClick();
        assertFalse(((CheckBoxItem) settings.getSettingsItemByKey("bats.enabled")).getState());
        // 40 ms covers at least one frame, and that frame applies the requested update.
        pass(40);
        assertNull(bat.getScene());
        assertTrue(objects("bats").isEmpty());
    }

    @Test
    public void transparencyBarsShowPercentAndSetTheDrawersOnTheNextApplyOnly() {
        // TRANSPARENCY is changed directly, with no update requested, so the next frame must leave
        // it as it is.
        FogDrawer.TRANSPARENCY = 0.3f;
        pass(40);
        assertEquals(0.3f, FogDrawer.TRANSPARENCY, 0);
        // all() lists views parent first, and each seek bar item adds a title, a description and a
        // bar in that order. That is why the description is at +1 and the bar at +2 from the
        // title.
        List<View> views = Start.all(screen);
        int fog = views.indexOf(Start.withText(screen, "Fog transparency"));
        int clouds = views.indexOf(Start.withText(screen, "Clouds transparency"));
        ((SeekBar) views.get(fog + 2)).setProgress(10);
        ((SeekBar) views.get(clouds + 2)).setProgress(20);
        // The listener rewrites the description as soon as setProgress runs, so the percent text
        // is there before any frame.
        assertEquals("50%", ((TextView) views.get(fog + 1)).getText().toString());
        assertEquals("100%", ((TextView) views.get(clouds + 1)).getText().toString());
        pass(40);
        // Progress 10 on fog gives 0.5 and progress 20 on clouds gives 0.0, and both reach the
        // drawers only on this frame's apply.
        assertEquals(0.5f, FogDrawer.TRANSPARENCY, 1e-6);
        assertEquals(0.f, CloudsDrawer.TRANSPARENCY, 1e-6);
    }

    @Test
    public void quickSetupFollowsTheBoxesAndSwitchesOffExactlyTheUncheckedOptions() {
        // Unticking Bats first should leave exactly option 1 unchecked when the dialog opens.
        Start.withText(screen, "Bats").performClick();
        Start.withText(screen, "Quick setup").performClick();
        pass(40);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            list.getAdapter().getView(i, null, list); // the dialog marks an item checked as it shows it
            // Every option is expected checked except index 1.
            assertEquals("option " + i, i != 1, list.isItemChecked(i));
        }
        list.performItemClick(null, 0, 0);
        // Options 0 and 9 were checked, so these clicks switch them off.
        list.performItemClick(null, 9, 9);
        // OK saves the item, which requests an update, and rebuilds the settings screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(40);
        for (ASettingsItem item : settings.getItems()) {
            if (item instanceof CheckBoxItem) {
                // After OK, only boxes whose keys start with witches, bats or fireflies should be
                // off. Every other check box must still be on.
                boolean off = item.getKey().matches("witches.*|bats.*|fireflies.*");
                assertEquals(item.getKey(), !off, ((CheckBoxItem) item).getState());
            }
        }
        assertTrue(objects("witches").isEmpty());
    }

    @Test
    public void aGhostChangesOnItsFirstTouchOnlyAndLeaves2000msLater() {
        SceneObject ghost = objects("ghosts").get(0);
        float x = ghost.getPosition()[0];
        float y = ghost.getPosition()[1];
        float speed = ghost.getSpeed()[0];
        // A touch 65 units to the side of the ghost misses, so fParam1 stays 0.
        touch(x + 65, y);
        assertEquals(0, ghost.getfParam1(), 0);
        touch(x, y);
        // The second touch must change nothing: the speed is halved once, not to a quarter.
        touch(x, y);
        assertEquals(speed / 2, ghost.getSpeed()[0], 1e-6);
        assertEquals(150, ghost.getSpeed()[2], 0);
        assertSame(context.getResources().getDrawer("ghost"), ghost.getModelDrawer());
        // After the touch the ghost holds two behaviours, one of which ends it later.
        assertEquals(2, ghost.getBehaviours().size());
        // Times here count from the touch: the ghost is still in the scene at 1950 ms and gone by
        // 2050 ms.
        pass(1950);
        assertSame(context.getScene(), ghost.getScene());
        pass(100);
        assertNull(ghost.getScene());
    }

    @Test
    public void aWitchSpinsAndFallsEverFasterAfterItsFirstTouch() {
        SceneObject witch = objects("witches").get(0);
        float speed = witch.getSpeed()[1];
        touch(witch.getPosition()[0], witch.getPosition()[1]);
        // The position is read again because the witch moves between touches.
        touch(witch.getPosition()[0], witch.getPosition()[1]);
        assertEquals(2, witch.getBehaviours().size());
        pass(1000);
        // One second after the touch, the z rotation is about 30 degrees and the vertical speed
        // has dropped by about 350, within 2 and 15.
        assertEquals(30, witch.getRotation()[2], 2);
        assertEquals(speed - 350, witch.getSpeed()[1], 15);
    }
}
