package com.amaxsoftware.oge.utils;

import android.opengl.Matrix;

/** Stand-in for the engine's matrix helpers. */
public class Matrices {

    /** projection x view x model */
    public static float[] getModelViewProjectionMatrix(float[] model, float[] view, float[] projection) {
        float[] modelView = new float[16];
        float[] mvp = new float[16];
        Matrix.multiplyMM(modelView, 0, view, 0, model, 0);
        Matrix.multiplyMM(mvp, 0, projection, 0, modelView, 0);
        return mvp;
    }
}
