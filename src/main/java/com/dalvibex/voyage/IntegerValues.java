/*
 * Holds one compile-time int constant, copied into callers when they are built.
 */
package com.dalvibex.voyage;

public final class IntegerValues {
    public static final int wax = 0x7f0b0000;
}
