/*
 * One span per instance in [minMs, maxMs]; dt turns true when life time reaches it.
 */
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;

/** Stand-in: ends its object once the object's life time reaches a span picked in [min, max] ms. */
public class LifeTime extends ASceneObjectBehaviour {

    private final OGEContext context;
    private final int minMs;
    private final int maxMs;
    private final int spanMs;

    public LifeTime(OGEContext context, int minMs, int maxMs) {
        super(null, context);
        this.context = context;
        this.minMs = minMs;
        this.maxMs = maxMs;
        this.spanMs = minMs + context.getRandom().nextInt(maxMs - minMs + 1);
    }

    @Override
    public boolean dt(SceneObject obj, long totalTimePassed, int dtMillis, float dtSeconds) {
        return obj.getLifeTime() >= spanMs;
    }

    @Override
    public ASceneObjectBehaviour getNewInstance() {
        return new LifeTime(context, minMs, maxMs);
    }
}
