/*
 * Two injections make PneumaticCraft's charging station upgrade screen work when the charging
 * stack is pneumatic geotetraarmor. handleGUIButtonPress opens the armor charging menu for the
 * "open_upgrades" tag. getChargeableInventory creates the chargeable inventory on demand before
 * the original method runs. Both injections test the same getChargingStack, so they agree on which
 * stacks qualify.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.common.block.entity.ChargingStationBlockEntity;
import me.desht.pneumaticcraft.common.core.ModMenuTypes;
import me.desht.pneumaticcraft.common.inventory.handler.ChargeableItemHandler;
import me.desht.pneumaticcraft.common.item.IChargeableContainerProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraftforge.network.NetworkHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChargingStationBlockEntity.class)
public abstract class ChargingStationBlockEntityMixin {

    /**
     * Shadows the station's private field, so assigning it here writes the station's own field.
     */
    @Shadow(remap = false)
    private ChargeableItemHandler chargeableInventory;

    @Inject(method = "handleGUIButtonPress", remap = false, at = @At("HEAD"), cancellable = true)
    private void pnc$openUpgradesForGTA(String tag, boolean holdingShift, ServerPlayer player, CallbackInfo ci) {
        ChargingStationBlockEntity self = (ChargingStationBlockEntity) (Object) this;
        // Any other tag, or a stack that does not qualify, leaves the press to the original
        // handler.
        if ("open_upgrades".equals(tag) && GeoTetraArmorItems.isPneumaticArmor(self.getChargingStack())) {
            // Opens the menu with the CHARGING_ARMOR type, then cancels so the original handler
            // does not also act.
            MenuProvider menuProvider = new IChargeableContainerProvider.Provider(self, ModMenuTypes.CHARGING_ARMOR.get());
            NetworkHooks.openScreen(player, menuProvider, self.m_58899_());
            ci.cancel();
        }
    }

    @Inject(method = "getChargeableInventory", remap = false, at = @At("HEAD"))
    private void pnc$ensureChargeableInventory(CallbackInfoReturnable<ChargeableItemHandler> cir) {
        ChargingStationBlockEntity self = (ChargingStationBlockEntity) (Object) this;
        // The handler is created only when the field is null, so an existing one is kept. The
        // injection does not cancel, so the original method then runs with the field already set.
        if (GeoTetraArmorItems.isPneumaticArmor(self.getChargingStack()) && this.chargeableInventory == null) {
            this.chargeableInventory = new ChargeableItemHandler(self);
        }
    }
}
