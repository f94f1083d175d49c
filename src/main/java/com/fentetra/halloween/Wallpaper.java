/*
 * Wallpaper entry point that gives the engine a new Renderer, passing itself as both the Android
 * context and the owning wallpaper.
 */
package com.fentetra.halloween;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper) {
        return new Renderer(wallpaper, wallpaper);
    }

}
