package com.amaxsoftware.lwpsengine;

/** Stand-in for the engine's work type: the one value the project sets. */
public enum EWorkType {
    PRO
}
