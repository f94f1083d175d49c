package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/** Stand-in for the engine's wallpaper service: about 30 frames a second while visible. */
public abstract class OGEWallpaper extends WallpaperService {

    private static final int FRAME_MS = 33;

    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine();
    }

    public class OGEEngine extends Engine {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final WallpaperRenderer renderer = getNewRenderer(OGEWallpaper.this);
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                renderer.onDrawFrame();
                handler.postDelayed(this, FRAME_MS);
            }
        };

        public WallpaperRenderer getRenderer() {
            return renderer;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            renderer.onSurfaceCreated();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            renderer.onSurfaceChanged(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(frame);
            if (visible) {
                handler.post(frame);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            renderer.onTouch(event);
        }
    }
}
