/*
 * A single resource id constant, inlined into callers at compile time.
 */
package com.dalvibex.voyage;

public final class AnalyticsIds {
    public static final int gtm_analytics = 2131034112;
}
