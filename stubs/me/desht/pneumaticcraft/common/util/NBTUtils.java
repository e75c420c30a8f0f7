// Stand-in for PneumaticCraft's NBTUtils.
package me.desht.pneumaticcraft.common.util;

import net.minecraft.world.item.ItemStack;

public final class NBTUtils {
    public static void setString(ItemStack stack, String key, String value) {
        stack.m_41784_().putString(key, value);
    }
}
