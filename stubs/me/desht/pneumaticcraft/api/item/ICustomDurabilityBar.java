// Stand-in for PneumaticCraft's ICustomDurabilityBar.
package me.desht.pneumaticcraft.api.item;

import net.minecraft.world.item.ItemStack;

public interface ICustomDurabilityBar {
    boolean shouldShowCustomDurabilityBar(ItemStack stack);

    int getCustomDurabilityColour(ItemStack stack);

    float getCustomDurability(ItemStack stack);
}
