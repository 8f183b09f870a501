/*
 * ResourceUtil matches this value to the field name and looks up that animation.
 */
package com.quarilix.web;

/**
 * Anim resource IDs, type 04. Each value must match the packaged table.
 */
public final class Anims {
    public static int sh_anim_progress = 0x7f040000;
}
