// Stand-in for PneumaticCraft's IFOVModifierItem.
package me.desht.pneumaticcraft.api.client;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IFOVModifierItem {
    float getFOVModifier(ItemStack stack, Player player, EquipmentSlot slot);
}
