package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

/** Stand-in for the engine's behaviour: run on its object each frame; true ends the object. */
public abstract class ASceneObjectBehaviour {

    public ASceneObjectBehaviour(Parameters params, OGEContext context) {
    }

    public abstract boolean dt(SceneObject obj, long totalTimePassed, int dtMillis, float dtSeconds);

    public abstract ASceneObjectBehaviour getNewInstance();
}
