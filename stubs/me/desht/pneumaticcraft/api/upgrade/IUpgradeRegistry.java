// Stand-in for PneumaticCraft's IUpgradeRegistry.
package me.desht.pneumaticcraft.api.upgrade;

import java.util.LinkedHashMap;
import java.util.Map;

public interface IUpgradeRegistry {
    class Builder {
        private final Map<PNCUpgrade, Integer> upgrades = new LinkedHashMap<>();

        public Builder with(PNCUpgrade upgrade, int max) {
            upgrades.put(upgrade, max);
            return this;
        }

        public Map<PNCUpgrade, Integer> getUpgrades() {
            return upgrades;
        }
    }
}
