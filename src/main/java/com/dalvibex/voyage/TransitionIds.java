/*
 * Six consecutive resource id constants, inlined into callers, which must match the packaged
 * table.
 */
package com.dalvibex.voyage;

public final class TransitionIds {
    public static final int in1 = 2130968576;
    public static final int in2 = 2130968577;
    public static final int in3 = 2130968578;
    public static final int in4 = 2130968579;
    public static final int in5 = 2130968580;
    public static final int out = 2130968581;
}
