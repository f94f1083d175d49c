/*
 * add and remove set the object's scene link; dt steps a copy of the list, removing objects whose
 * dt returns true; touch flips y so positions match the y-up projection.
 */
package com.amaxsoftware.oge.scene;

import android.opengl.Matrix;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's scene: its objects, and an orthographic view in pixels with y up,
 * set from the surface size.
 */
public class Scene {

    private final List<SceneObject> objects = new ArrayList<>();
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private int width;
    private int height;

    public Scene() {
        Matrix.setIdentityM(viewMatrix, 0);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        Matrix.orthoM(projectionMatrix, 0, 0, width, 0, height, -1000, 1000);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public void add(SceneObject object) {
        object.setScene(this);
        objects.add(object);
    }

    public void remove(SceneObject object) {
        object.setScene(null);
        objects.remove(object);
    }

    public void dt(int dtMillis) {
        for (SceneObject object : new ArrayList<>(objects)) {
            if (object.dt(dtMillis)) {
                remove(object);
            }
        }
    }

    public void draw() {
        for (SceneObject object : objects) {
            object.draw();
        }
    }

    public void touch(MotionEvent event, OGEContext context) {
        float[] sp = {event.getX(), event.getY()};
        float[] position = {event.getX(), height - event.getY(), 0};
        for (SceneObject object : new ArrayList<>(objects)) {
            object.touch(event, context, position, sp);
        }
    }
}
