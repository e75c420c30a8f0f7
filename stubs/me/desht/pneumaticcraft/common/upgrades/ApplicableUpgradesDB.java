// Stand-in for PneumaticCraft's ApplicableUpgradesDB.
package me.desht.pneumaticcraft.common.upgrades;

import java.util.HashMap;
import java.util.Map;

import me.desht.pneumaticcraft.api.upgrade.IUpgradeRegistry;
import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraft.world.item.Item;

public final class ApplicableUpgradesDB {
    private static final ApplicableUpgradesDB INSTANCE = new ApplicableUpgradesDB();
    private final Map<Item, Map<PNCUpgrade, Integer>> maxUpgrades = new HashMap<>();

    public static ApplicableUpgradesDB getInstance() {
        return INSTANCE;
    }

    public void addApplicableUpgrades(Item item, IUpgradeRegistry.Builder builder) {
        maxUpgrades.put(item, Map.copyOf(builder.getUpgrades()));
    }

    public int getMaxUpgrades(Item item, PNCUpgrade upgrade) {
        return maxUpgrades.getOrDefault(item, Map.of()).getOrDefault(upgrade, 0);
    }
}
