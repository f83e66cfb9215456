/*
 * An empty final class declaring no fields or methods.
 */
package com.dalvibex.voyage;

public final class Styleables {
}
