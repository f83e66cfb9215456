/*
 * An empty final holder class that declares no members.
 */
package com.dalvibex.voyage;

public final class Attributes {
}
