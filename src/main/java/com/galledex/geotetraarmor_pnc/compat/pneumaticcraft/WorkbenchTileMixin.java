/*
 * Wraps Tetra's WorkbenchTile.craft so pneumatic data follows a modular armor piece across a
 * craft. At the start, the target and material stacks are recorded. At the return, the recorded
 * target is compared with the result: a piece that just became pneumatic takes its state from a
 * PneumaticCraft armor material, and a piece that lost pneumatic status hands its state to a new
 * PneumaticCraft armor item given to the player.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;
import com.galledex.geotetraarmor_pnc.pneumatic.PneumaticArmorState;

import java.util.Arrays;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import se.mickelus.tetra.blocks.workbench.WorkbenchTile;

@Mixin(WorkbenchTile.class)
public abstract class WorkbenchTileMixin {

    /**
     * Target as recorded before the current craft. It is reset to the empty stack after each
     * craft.
     */
    @Unique
    private ItemStack pnc$targetBeforeCraft = ItemStack.f_41583_;

    /**
     * Materials as recorded before the current craft. They are reset to an empty array after each
     * craft.
     */
    @Unique
    private ItemStack[] pnc$materialsBeforeCraft = new ItemStack[0];

    @Inject(method = "craft", at = @At("HEAD"), remap = false)
    private void pnc$captureArmorState(Player player, CallbackInfo ci) {
        WorkbenchTile workbench = (WorkbenchTile) (Object) this;
        // Records the stacks as they stand before craft runs, so the return hook can tell what
        // changed.
        pnc$targetBeforeCraft = workbench.getTargetItemStack().m_41777_();
        pnc$materialsBeforeCraft = Arrays.stream(workbench.getMaterials())
                .map(ItemStack::m_41777_)
                .toArray(ItemStack[]::new);
    }

    @Inject(method = "craft", at = @At("RETURN"), remap = false)
    private void pnc$transferArmorState(Player player, CallbackInfo ci) {
        WorkbenchTile workbench = (WorkbenchTile) (Object) this;
        ItemStack target = workbench.getTargetItemStack();

        boolean wasPneumatic = GeoTetraArmorItems.isPneumaticArmor(pnc$targetBeforeCraft);
        boolean isPneumatic = GeoTetraArmorItems.isPneumaticArmor(target);

        if (!wasPneumatic && isPneumatic) {
            EquipmentSlot slot = GeoTetraArmorItems.getEquipmentSlot(target);
            Item sourceItem = GeoTetraArmorItems.pneumaticArmorItem(slot);
            // The state comes from the first recorded material that passes m_150930_ against the
            // slot's PneumaticCraft armor item. If no material matches, nothing is copied.
            Arrays.stream(pnc$materialsBeforeCraft)
                    .filter(m -> m.m_150930_(sourceItem))
                    .findFirst()
                    .ifPresent(m -> PneumaticArmorState.copy(m, target));
        } else if (wasPneumatic && !isPneumatic) {
            // The slot comes from the recorded target, because the crafted stack no longer counts
            // as pneumatic.
            EquipmentSlot slot = GeoTetraArmorItems.getEquipmentSlot(pnc$targetBeforeCraft);
            ItemStack returnedArmor = new ItemStack(
                    GeoTetraArmorItems.pneumaticArmorItem(slot));
            PneumaticArmorState.move(target, returnedArmor);
            // If m_36356_ returns false, the armor is passed to m_36176_ instead.
            if (!player.m_36356_(returnedArmor)) player.m_36176_(returnedArmor, false);
        }

        // Clearing the snapshots keeps a later craft on this tile from comparing against stale
        // stacks.
        pnc$targetBeforeCraft = ItemStack.f_41583_;
        pnc$materialsBeforeCraft = new ItemStack[0];
    }
}
