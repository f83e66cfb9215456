package com.dalvibex.voyage;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
