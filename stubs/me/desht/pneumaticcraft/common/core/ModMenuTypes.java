// Stand-in for PneumaticCraft's ModMenuTypes.
package me.desht.pneumaticcraft.common.core;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {
    public static final RegistryObject<MenuType<?>> CHARGING_ARMOR = new RegistryObject<>(new MenuType<>());
}
