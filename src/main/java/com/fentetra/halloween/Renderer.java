/*
 * Renders the wallpaper scene and makes ghosts and witches react to touch. initialize loads the
 * base context, resources and scene, adds each effect's resource and scene files, then attaches
 * configurators to the ghosts and witches random-object groups so that every object they create
 * gets a shared touch detector and listener. On its first touch a ghost switches drawer, slows and
 * gets a LifeTime behaviour, while a witch starts spinning and falling. update reapplies the
 * current settings each time the engine calls it.
 */
package com.fentetra.halloween;

import android.content.Context;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.LifeTime;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;

public class Renderer extends WallpaperRenderer {

    public Renderer(Context context, OGEWallpaper wallpaper) {
        super(context, wallpaper);
    }

    // fParam1 == -1 marks an object that has already been touched
    private SceneObject.IOnTouchListener ghostOnTouchListener = new SceneObject.IOnTouchListener() {
        @Override
        public void onTouch(MotionEvent ev, SceneObject sObj, OGEContext context, float[] position, float[] sp) {
            if (sObj.getfParam1() != -1) {
                sObj.setfParam1(-1.f);
                sObj.setLifeTime(0);
                sObj.getBehaviours().add(new LifeTime(context, 2000, 2000));
                sObj.setModelDrawer(context.getResources().getDrawer("ghost"));
                // Halves the first speed component and sets the third to 150; a first component of
                // 40 becomes 20.
                sObj.getSpeed()[0] *= 0.5f;
                sObj.getSpeed()[2] = 150;
            }
        }
    };

    /**
     * One detector shared by every object in the ghosts group, attached by the configurator in
     * initialize.
     */
    private SpriteTouchDetector ghostTouchDetector = new SpriteTouchDetector();

    private SpriteTouchDetector witchesTouchDetector = new SpriteTouchDetector();

    private SceneObject.IOnTouchListener witchesOnTouchListener = new SceneObject.IOnTouchListener() {
        @Override
        public void onTouch(MotionEvent ev, SceneObject sObj, OGEContext context, float[] position, float[] sp) {
            if (sObj.getfParam1() != -1) {
                sObj.setfParam1(-1.f);
                sObj.setLifeTime(0);
                sObj.getBehaviours().add(new ASceneObjectBehaviour(null, context) {
                    @Override
                    public boolean dt(SceneObject obj, long totalTimePassed, int dtMillis, float dtSeconds) {
                        // Applied on every frame: after one second the object has turned 30 more
                        // on its third rotation axis and its second speed component has dropped by
                        // 350, so the fall keeps speeding up.
                        obj.getRotation()[2]+=dtSeconds*30.f;
                        obj.getSpeed()[1]+=dtSeconds*-350.f;
                        return false;
                    }

                    @Override
                    public ASceneObjectBehaviour getNewInstance() {
                        return null;
                    }
                });
            }
        }
    };

    @Override
    public void initialize(OGEContext context) {
        // The base context, resources and scene are read first; each effect's resources and scene
        // follow as one pair per effect, then the fog directory.
        ConfigurationReader cr = new ConfigurationReader(context);
        cr.readContextConfigurationFromAssets("context.xml");
        cr.readResourcesConfigurationFromAssets("resources.xml");
        cr.readSceneConfigurationFromAssets("scene.xml");
        cr.readResourcesScenePair("glowworms/glowworms");
        cr.readResourcesScenePair("glowworms/fireflies");
        cr.readResourcesScenePair("sparks/sparks");
        cr.readResourcesScenePair("leaves.dark/leaves.dark");
        cr.readResourcesScenePair("falling.stars/falling.stars");
        cr.readResourcesScenePair("clouds/clouds");
        cr.readResourcesScenePair("bats/bats");
        cr.readResourcesScenePair("ghosts/ghosts");
        cr.readResourcesScenePair("witches/witches");
        cr.readResourcesScenePair("ghosts.front/ghosts.front");
        cr.readResourcesSceneDir("fog");
        // Each object created from the ghosts group runs through this configurator, which makes it
        // touchable with the shared ghost detector and listener.
        context.getRandomObjects().getGroup("ghosts").getConfigurators().add(
        new AObjectConfigurator(null, context) {
            @Override
            public void configurate(SceneObject object, OGEContext context) {
                object.setTouchable(true);
                object.setTouchDetector(ghostTouchDetector);
                object.setOnTouchListener(ghostOnTouchListener);
            }

            @Override
            public AObjectConfigurator copy() {
                return null;
            }
        });
        context.getRandomObjects().getGroup("witches").getConfigurators().add(
        new AObjectConfigurator(null, context) {
            @Override
            public void configurate(SceneObject object, OGEContext context) {
                object.setTouchable(true);
                object.setTouchDetector(witchesTouchDetector);
                object.setOnTouchListener(witchesOnTouchListener);
            }

            @Override
            public AObjectConfigurator copy() {
                return null;
            }
        });
    }

    @Override
    public void update() {
        // Runs whenever the engine calls update, pushing the current settings into the scene, such
        // as the fog and clouds transparency fields.
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
