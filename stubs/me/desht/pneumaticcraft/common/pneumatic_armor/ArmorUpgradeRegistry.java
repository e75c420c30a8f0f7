// Stand-in for PneumaticCraft's ArmorUpgradeRegistry.
package me.desht.pneumaticcraft.common.pneumatic_armor;

import java.util.List;
import java.util.stream.Stream;

import me.desht.pneumaticcraft.api.pneumatic_armor.IArmorUpgradeHandler;

import net.minecraft.world.entity.EquipmentSlot;

public final class ArmorUpgradeRegistry {
    private static final ArmorUpgradeRegistry INSTANCE = new ArmorUpgradeRegistry();

    public static ArmorUpgradeRegistry getInstance() {
        return INSTANCE;
    }

    public List<IArmorUpgradeHandler<?>> getHandlersForSlot(EquipmentSlot slot) {
        // Only two handlers here; PneumaticCraft registers many handlers for each armor slot.
        return Stream.<IArmorUpgradeHandler<?>>of(CommonUpgradeHandlers.enderVisorHandler, CommonUpgradeHandlers.elytraHandler)
                .filter(handler -> handler.getEquipmentSlot() == slot).toList();
    }
}
