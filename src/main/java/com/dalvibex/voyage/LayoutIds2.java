package com.dalvibex.voyage;

/**
 * A single id in its own numeric range, kept apart from LayoutIds.
 */
public final class LayoutIds2 {
    public static final int wax = 2131427328;
}
