package com.dalvibex.voyage;

/**
 * Dimension resource ids; values must stay in step with the compiled resource table.
 * These dimension ids are compile-time constants, copied into callers. They must match the
 * packaged resources, and edits need callers recompiled.
 */
public final class DimenIds {
    public static final int above = 2131361803;
    public static final int bone = 2131361810;
    public static final int collection = 2131361794;
    public static final int customary = 2131361797;
    public static final int danger = 2131361799;
    public static final int discipline = 2131361796;
    public static final int everyone = 2131361805;
    public static final int expensive = 2131361793;
    public static final int fast = 2131361795;
    public static final int follow = 2131361802;
    public static final int hardly = 2131361808;
    public static final int lung = 2131361806;
    public static final int mild = 2131361798;
    public static final int reflect = 2131361809;
    public static final int reward = 2131361800;
    public static final int shoe = 2131361792;
    public static final int stove = 2131361801;
    public static final int suffer = 2131361804;
    public static final int urge = 2131361807;
}
