/*
 * Holds one compile-time int constant, which is copied into each caller when that caller is built.
 */
package com.dalvibex.voyage;

public final class AnalyticsConfig {
    public static final int gtm_analytics = 0x7f050000;
}
