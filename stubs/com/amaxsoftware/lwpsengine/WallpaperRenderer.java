package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;

/** Stand-in for the engine's renderer base: each frame update(), then the scene moves and draws. */
public abstract class WallpaperRenderer {

    private final OGEContext ogeContext;
    private boolean initialized;
    private long lastFrame;

    public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
        this.ogeContext = new OGEContext(context);
    }

    public Context getContext() {
        return ogeContext.getContext();
    }

    public OGEContext getOgeContext() {
        return ogeContext;
    }

    public abstract void initialize(OGEContext context);

    public abstract void update();

    public void onSurfaceCreated() {
        if (!initialized) {
            initialized = true;
            initialize(ogeContext);
        }
        lastFrame = SystemClock.uptimeMillis();
    }

    public void onSurfaceChanged(int width, int height) {
        ogeContext.getScene().setSize(width, height);
    }

    public void onDrawFrame() {
        long now = SystemClock.uptimeMillis();
        int dtMillis = (int) (now - lastFrame);
        lastFrame = now;
        update();
        ogeContext.getRandomObjects().dt(dtMillis);
        ogeContext.getScene().dt(dtMillis);
        ogeContext.getScene().draw();
    }

    public void onTouch(MotionEvent event) {
        ogeContext.getScene().touch(event, ogeContext);
    }
}
