package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;

/** Stand-in: a hit when the touch falls inside the sprite's rectangle. */
public class SpriteTouchDetector {

    public boolean isTouched(SceneObject object, float[] position) {
        return Math.abs(position[0] - object.getPosition()[0]) <= object.getSize()[0] / 2
                && Math.abs(position[1] - object.getPosition()[1]) <= object.getSize()[1] / 2;
    }
}
