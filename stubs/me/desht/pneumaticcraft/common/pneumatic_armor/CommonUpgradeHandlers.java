// Stand-in for PneumaticCraft's CommonUpgradeHandlers.
package me.desht.pneumaticcraft.common.pneumatic_armor;

import me.desht.pneumaticcraft.common.pneumatic_armor.handlers.ElytraHandler;
import me.desht.pneumaticcraft.common.pneumatic_armor.handlers.EnderVisorHandler;

public final class CommonUpgradeHandlers {
    public static final EnderVisorHandler enderVisorHandler = new EnderVisorHandler();
    public static final ElytraHandler elytraHandler = new ElytraHandler();
}
