/*
 * After each container tick of the charging station screen, it sets a flag on the upgrade-select
 * button and gives the button a manage-upgrades tooltip, but only when the checked stack is
 * pneumatic geotetraarmor.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.client.gui.ChargingStationScreen;
import me.desht.pneumaticcraft.client.gui.widget.WidgetButtonExtended;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChargingStationScreen.class)
public abstract class ChargingStationScreenMixin {

    @Shadow(remap = false)
    private WidgetButtonExtended guiSelectButton;

    @Inject(method = "containerTick", at = @At("TAIL"))
    private void pnc$showUpgradeButtonForGTA(CallbackInfo ci) {
        ChargingStationScreen self = (ChargingStationScreen) (Object) this;
        // The stack checked is slot 0 of te's primary inventory.
        ItemStack chargingStack = self.te.getPrimaryInventory().getStackInSlot(0);
        if (GeoTetraArmorItems.isPneumaticArmor(chargingStack)) {
            // Injected at TAIL, so this overrides whatever the original tick set. When the stack
            // does not qualify, the button is left as the original tick left it.
            guiSelectButton.f_93624_ = true;
            guiSelectButton.setTooltipText(Component.m_237110_("pneumaticcraft.gui.tooltip.charging_station.manageUpgrades",
                    chargingStack.m_41786_()));
        }
    }
}
