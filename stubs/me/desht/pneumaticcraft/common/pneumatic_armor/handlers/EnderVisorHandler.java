// Stand-in for PneumaticCraft's ender visor handler.
package me.desht.pneumaticcraft.common.pneumatic_armor.handlers;

import me.desht.pneumaticcraft.api.pneumatic_armor.IArmorUpgradeHandler;
import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;
import me.desht.pneumaticcraft.common.upgrades.ModUpgrades;

import net.minecraft.world.entity.EquipmentSlot;

public class EnderVisorHandler implements IArmorUpgradeHandler<Object> {
    public PNCUpgrade[] getRequiredUpgrades() {
        return new PNCUpgrade[] {ModUpgrades.ENDER_VISOR.get()};
    }

    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }
}
