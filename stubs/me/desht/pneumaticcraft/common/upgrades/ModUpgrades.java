// Stand-in for PneumaticCraft's ModUpgrades.
package me.desht.pneumaticcraft.common.upgrades;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraftforge.registries.RegistryObject;

public final class ModUpgrades {
    public static final RegistryObject<PNCUpgrade> SPEED = register("speed"),
            VOLUME = register("volume"),
            ITEM_LIFE = register("item_life"),
            ARMOR = register("armor"),
            RADIATION_SHIELDING = register("radiation_shielding"),
            GILDED = register("gilded"),
            THAUMCRAFT = register("thaumcraft"),
            CREATIVE = register("creative"),
            RANGE = register("range"),
            SECURITY = register("security"),
            FLIPPERS = register("flippers"),
            ENDER_VISOR = register("ender_visor"),
            ELYTRA = register("elytra");

    /**
     * Plain named records made at class load here; PneumaticCraft registers upgrades through a
     * Forge DeferredRegister.
     */
    private static RegistryObject<PNCUpgrade> register(String name) {
        return new RegistryObject<>(new PNCUpgrade(name));
    }
}
