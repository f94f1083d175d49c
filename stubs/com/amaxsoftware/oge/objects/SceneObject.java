package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.scene.Scene;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene object; speed is per second, rotation in degrees about z. */
public class SceneObject {

    public interface IOnTouchListener {
        void onTouch(MotionEvent ev, SceneObject sObj, OGEContext context, float[] position, float[] sp);
    }

    protected final float[] position = new float[3];
    protected final float[] speed = new float[3];
    protected final float[] rotation = new float[3];
    protected final float[] size = {1, 1, 1};
    private final List<ASceneObjectBehaviour> behaviours = new ArrayList<>();
    private long lifeTime;
    private float fParam1;
    protected Model model;
    private IDrawer modelDrawer;
    private Scene scene;
    private boolean touchable;
    private SpriteTouchDetector touchDetector;
    private IOnTouchListener onTouchListener;

    public float[] getPosition() {
        return position;
    }

    public float[] getSpeed() {
        return speed;
    }

    public float[] getRotation() {
        return rotation;
    }

    public float[] getSize() {
        return size;
    }

    public long getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(long lifeTime) {
        this.lifeTime = lifeTime;
    }

    public float getfParam1() {
        return fParam1;
    }

    public void setfParam1(float fParam1) {
        this.fParam1 = fParam1;
    }

    public List<ASceneObjectBehaviour> getBehaviours() {
        return behaviours;
    }

    public Model getModel() {
        return model;
    }

    public IDrawer getModelDrawer() {
        return modelDrawer;
    }

    public void setModelDrawer(IDrawer modelDrawer) {
        this.modelDrawer = modelDrawer;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setTouchDetector(SpriteTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    public void setOnTouchListener(IOnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public float[] getModelMatrix() {
        float[] modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, position[0], position[1], position[2]);
        Matrix.rotateM(modelMatrix, 0, rotation[2], 0, 0, 1);
        Matrix.scaleM(modelMatrix, 0, size[0], size[1], size[2]);
        return modelMatrix;
    }

    /** Advances the object; true when one of its behaviours ends it. */
    public boolean dt(int dtMillis) {
        float dtSeconds = dtMillis / 1000.f;
        lifeTime += dtMillis;
        for (int i = 0; i < 3; i++) {
            position[i] += speed[i] * dtSeconds;
        }
        for (ASceneObjectBehaviour behaviour : new ArrayList<>(behaviours)) {
            if (behaviour.dt(this, lifeTime, dtMillis, dtSeconds)) {
                return true;
            }
        }
        return false;
    }

    public void touch(MotionEvent event, OGEContext context, float[] position, float[] sp) {
        if (touchable && touchDetector.isTouched(this, position)) {
            onTouchListener.onTouch(event, this, context, position, sp);
        }
    }

    public void draw() {
        if (modelDrawer != null) {
            modelDrawer.draw(this);
        }
    }
}
