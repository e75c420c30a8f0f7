/*
 * After any LivingEntity equips an item, this tells PneumaticCraft's per-player armor handler
 * which slot changed, but only when modular pneumatic armor is put on or taken off.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;
import me.desht.pneumaticcraft.common.pneumatic_armor.CommonArmorHandler;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityArmorMixin {

    /**
     * Refreshes the handler when the old or new stack is pneumatic, plain or modular,
     * and at least one is modular. A swap between two plain pieces is not handled here.
     */
    @Inject(method = "onEquipItem", at = @At("TAIL"))
    private void pnc$refreshArmorHandler(
            EquipmentSlot slot, ItemStack oldStack, ItemStack newStack, CallbackInfo ci) {
        // The armor handler exists per player, so other entities are skipped.
        if (!((Object) this instanceof Player player)) return;
        boolean oldSupported = oldStack.m_41720_() instanceof PneumaticArmorItem
                || GeoTetraArmorItems.isPneumaticArmor(oldStack);
        boolean newSupported = newStack.m_41720_() instanceof PneumaticArmorItem
                || GeoTetraArmorItems.isPneumaticArmor(newStack);
        boolean involvesGTA = GeoTetraArmorItems.isPneumaticArmor(oldStack)
                || GeoTetraArmorItems.isPneumaticArmor(newStack);
        // A modular pneumatic stack always counts as supported, so this test reduces to
        // involvesGTA. For example, taking off a modular pneumatic chestplate always notifies the
        // handler.
        if ((oldSupported || newSupported) && involvesGTA) {
            CommonArmorHandler.getHandlerForPlayer(player)
                    .armorSwitched(slot);
        }
    }
}
