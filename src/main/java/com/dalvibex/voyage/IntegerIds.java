package com.dalvibex.voyage;

/**
 * Integer resource id, in its own numeric range.
 * This is a compile-time constant, copied into callers when they compile.
 */
public final class IntegerIds {
    /**
     * This must equal the id of the matching entry in the packaged resource table.
     */
    public static final int wax = 2131427328;
}
