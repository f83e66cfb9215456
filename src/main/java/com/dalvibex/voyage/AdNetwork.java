/*
 * Enumerates five ad network identifiers, each named only by its constant.
 */
package com.dalvibex.voyage;

public enum AdNetwork {
    cb, am, ac, zt, fb,
}
