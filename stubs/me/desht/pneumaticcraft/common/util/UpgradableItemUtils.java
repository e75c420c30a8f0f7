// Stand-in for PneumaticCraft's UpgradableItemUtils.
package me.desht.pneumaticcraft.common.util;

import java.util.List;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class UpgradableItemUtils {
    public static int getUpgradeCount(ItemStack stack, PNCUpgrade upgrade) {
        CompoundTag upgrades = stack.m_41737_("UpgradeInventory");
        // Reads int entries keyed by upgrade name; PneumaticCraft stores an upgrade item inventory
        // here.
        return upgrades == null ? 0 : upgrades.m_128451_(upgrade.name());
    }

    public static void addUpgradeInformation(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag upgrades = stack.m_41737_("UpgradeInventory");
        if (upgrades != null) {
            for (String name : upgrades.getAllKeys()) {
                tooltip.add(Component.m_237110_("pneumaticcraft.upgrade." + name, upgrades.m_128451_(name)));
            }
        }
    }
}
