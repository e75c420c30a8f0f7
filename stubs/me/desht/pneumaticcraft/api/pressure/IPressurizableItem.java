// Stand-in for PneumaticCraft's IPressurizableItem.
package me.desht.pneumaticcraft.api.pressure;

import net.minecraft.world.item.ItemStack;

public interface IPressurizableItem {
    int getBaseVolume();

    int getVolumeUpgrades(ItemStack stack);

    int getAir(ItemStack stack);

    float getMaxPressure();
}
