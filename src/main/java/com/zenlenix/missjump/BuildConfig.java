package com.zenlenix.missjump;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
