package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

/** Stand-in for the engine's object configurator: run on each object that a group spawns. */
public abstract class AObjectConfigurator {

    public AObjectConfigurator(Parameters params, OGEContext context) {
    }

    public abstract void configurate(SceneObject object, OGEContext context);

    public abstract AObjectConfigurator copy();
}
