package com.amaxsoftware.oge.utils;

import java.util.HashMap;

/** Stand-in for the engine's named parameters. */
public class Parameters extends HashMap<String, String> {
}
