// Stand-in for PneumaticCraft's CommonArmorHandler.
package me.desht.pneumaticcraft.common.pneumatic_armor;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

import me.desht.pneumaticcraft.api.pneumatic_armor.IArmorUpgradeHandler;
import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;
import me.desht.pneumaticcraft.common.capabilities.AirHandlerItemStack;
import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;
import me.desht.pneumaticcraft.common.util.UpgradableItemUtils;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CommonArmorHandler {
    private static final Map<Player, CommonArmorHandler> HANDLERS = new WeakHashMap<>();
    private final Player player;
    private final Map<EquipmentSlot, ItemStack> readPieces = new EnumMap<>(EquipmentSlot.class);

    private CommonArmorHandler(Player player) {
        this.player = player;
    }

    public static CommonArmorHandler getHandlerForPlayer(Player player) {
        return HANDLERS.computeIfAbsent(player, CommonArmorHandler::new);
    }

    public void armorSwitched(EquipmentSlot slot) {
        readPieces.put(slot, player.m_6844_(slot).m_41777_());
    }

    public int getUpgradeCount(EquipmentSlot slot, PNCUpgrade upgrade) {
        return UpgradableItemUtils.getUpgradeCount(readPieces.getOrDefault(slot, ItemStack.f_41583_), upgrade);
    }

    /**
     * mustBeActive is ignored in this stub, so a switched-off upgrade still counts as usable;
     * PneumaticCraft also requires the upgrade to be enabled when it is true.
     */
    public boolean upgradeUsable(IArmorUpgradeHandler<?> handler, boolean mustBeActive) {
        EquipmentSlot slot = handler.getEquipmentSlot();
        return PneumaticArmorItem.isPneumaticArmorPiece(player, slot)
                && Arrays.stream(handler.getRequiredUpgrades()).allMatch(upgrade -> getUpgradeCount(slot, upgrade) > 0)
                && new AirHandlerItemStack(player.m_6844_(slot)).getPressure() > 0;
    }
}
