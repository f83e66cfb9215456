package com.dalvibex.voyage;

/**
 * Integer resource ids for array resources; the values must match the resource table built into
 * the package.
 */
public final class ArrayIds {
    public static final int in1 = 2130968576;
    public static final int in2 = 2130968577;
    public static final int in3 = 2130968578;
    public static final int in4 = 2130968579;
    public static final int in5 = 2130968580;
    public static final int out = 2130968581;
}
