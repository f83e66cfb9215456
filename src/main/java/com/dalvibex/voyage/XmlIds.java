package com.dalvibex.voyage;

/**
 * Id of the one xml resource; it must match the packaged table.
 */
public final class XmlIds {
    public static final int gtm_analytics = 2131034112;
}
