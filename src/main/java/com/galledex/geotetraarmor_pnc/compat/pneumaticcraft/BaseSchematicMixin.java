/*
 * Injects at the start of Tetra's BaseSchematic.canApplyUpgrade. It refuses an upgrade to
 * pneumatic geotetraarmor when any material is the PneumaticCraft armor piece for the same slot.
 * Other stacks, and stacks whose slot cannot be resolved, fall through to the original check
 * unchanged.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.module.schematic.BaseSchematic;

@Mixin(BaseSchematic.class)
public abstract class BaseSchematicMixin {

    @Inject(method = "canApplyUpgrade", remap = false, at = @At("HEAD"), cancellable = true)
    private void pnc$rejectDuplicateAttachment(Player player, ItemStack itemStack, ItemStack[] materials, String slot,
            Map<ToolAction, Integer> tools, CallbackInfoReturnable<Boolean> cir) {
        if (!GeoTetraArmorItems.isPneumaticArmor(itemStack)) {
            return;
        }
        EquipmentSlot equipmentSlot = GeoTetraArmorItems.getEquipmentSlot(itemStack);
        if (equipmentSlot == null) {
            return;
        }
        // Example: pneumatic chest armor with the PneumaticCraft chestplate among the materials
        // returns false. A helmet among the materials does not match CHEST, so the original logic
        // decides.
        for (ItemStack material : materials) {
            if (material.m_150930_(GeoTetraArmorItems.pneumaticArmorItem(equipmentSlot))) {
                cir.setReturnValue(false);
                return;
            }
        }
    }
}
