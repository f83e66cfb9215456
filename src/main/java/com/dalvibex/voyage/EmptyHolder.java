/*
 * Declares an empty final class with no members or behavior.
 */
package com.dalvibex.voyage;

public final class EmptyHolder {}
