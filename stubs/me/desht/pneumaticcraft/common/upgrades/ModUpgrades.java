// Stand-in for PneumaticCraft's ModUpgrades.
package me.desht.pneumaticcraft.common.upgrades;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraftforge.registries.RegistryObject;

public final class ModUpgrades {
    public static final RegistryObject<PNCUpgrade> SPEED = register("speed");
    public static final RegistryObject<PNCUpgrade> VOLUME = register("volume");
    public static final RegistryObject<PNCUpgrade> ITEM_LIFE = register("item_life");
    public static final RegistryObject<PNCUpgrade> ARMOR = register("armor");
    public static final RegistryObject<PNCUpgrade> RADIATION_SHIELDING = register("radiation_shielding");
    public static final RegistryObject<PNCUpgrade> GILDED = register("gilded");
    public static final RegistryObject<PNCUpgrade> THAUMCRAFT = register("thaumcraft");
    public static final RegistryObject<PNCUpgrade> CREATIVE = register("creative");
    public static final RegistryObject<PNCUpgrade> RANGE = register("range");
    public static final RegistryObject<PNCUpgrade> SECURITY = register("security");
    public static final RegistryObject<PNCUpgrade> FLIPPERS = register("flippers");
    public static final RegistryObject<PNCUpgrade> ENDER_VISOR = register("ender_visor");
    public static final RegistryObject<PNCUpgrade> ELYTRA = register("elytra");

    private static RegistryObject<PNCUpgrade> register(String name) {
        return new RegistryObject<>(new PNCUpgrade(name));
    }
}
