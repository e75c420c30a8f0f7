// Stand-in for Minecraft's Mth: clamp.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
