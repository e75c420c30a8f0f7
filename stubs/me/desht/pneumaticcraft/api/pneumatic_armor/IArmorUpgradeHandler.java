// Stand-in for PneumaticCraft's IArmorUpgradeHandler.
package me.desht.pneumaticcraft.api.pneumatic_armor;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraft.world.entity.EquipmentSlot;

public interface IArmorUpgradeHandler<T> {
    PNCUpgrade[] getRequiredUpgrades();

    EquipmentSlot getEquipmentSlot();

    default int getMaxInstallableUpgrades(PNCUpgrade upgrade) {
        return 1;
    }
}
