package com.openfeint.api;

/**
 * Holds the C2D_MESSAGE permission name. It has the same value as com.zenlenix.missjump.Manifest.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zenlenix.missjump.permission.C2D_MESSAGE";
    }
}
