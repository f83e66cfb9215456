package com.dalvibex.voyage;

/**
 * This is a compile-time constant, copied into callers when they compile.
 */
public final class BoolIds {
    public static final int wax = 2131427328;
}
