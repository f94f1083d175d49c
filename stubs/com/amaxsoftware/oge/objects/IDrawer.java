package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

/** Stand-in for the engine's drawer: created by reflection, then initialized, then draws objects. */
public interface IDrawer {

    void init(Context context, OGEContext ctx, Parameters params);

    void draw(SceneObject obj);
}
