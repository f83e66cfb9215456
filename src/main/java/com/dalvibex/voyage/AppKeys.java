/*
 * Holds the string id that TrackingInitializer reads. It is assigned in a static block, so callers
 * read it at run time.
 */
package com.dalvibex.voyage;

public final class AppKeys {
    public static final int bind;

    static {
        bind = 0x7f060000;
    }
}
