package com.dalvibex.voyage;

/**
 * Layout resource ids.
 * These layout ids are compile-time constants, copied into callers. They must match the packaged
 * layout resources.
 */
public final class LayoutIds {
    public static final int dismiss = 2130903041;
    public static final int gentle = 2130903044;
    public static final int intend = 2130903046;
    public static final int like = 2130903040;
    public static final int live = 2130903048;
    public static final int sea = 2130903042;
    public static final int sweep = 2130903045;
    public static final int tower = 2130903043;
    public static final int wipe = 2130903047;
}
