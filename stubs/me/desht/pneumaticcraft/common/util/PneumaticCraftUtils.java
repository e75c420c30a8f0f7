// Stand-in for PneumaticCraft's PneumaticCraftUtils.
package me.desht.pneumaticcraft.common.util;

public final class PneumaticCraftUtils {
    public static double roundNumberTo(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }
}
