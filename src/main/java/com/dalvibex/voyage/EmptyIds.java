/*
 * Declares no members, so it supplies no ids at all.
 */
package com.dalvibex.voyage;

public final class EmptyIds {
}
