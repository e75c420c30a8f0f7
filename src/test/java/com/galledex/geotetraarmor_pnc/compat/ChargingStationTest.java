/*
 * Checks how the charging station and its screens treat a geotetraarmor piece in slot 0: with the
 * pneumatic module it gets the armor upgrade menu, a chargeable inventory and the manage-upgrades
 * button; without it, none of these. Each station is built at (1, 2, 3) so the test can check
 * where the menu is opened.
 */
package com.galledex.geotetraarmor_pnc.compat;

import static com.galledex.geotetraarmor_pnc.Game.piece;
import static org.junit.jupiter.api.Assertions.*;

import me.desht.pneumaticcraft.client.gui.ChargingStationScreen;
import me.desht.pneumaticcraft.client.gui.upgrademanager.PneumaticArmorUpgradeScreen;
import me.desht.pneumaticcraft.common.block.entity.ChargingStationBlockEntity;
import me.desht.pneumaticcraft.common.core.ModItems;
import me.desht.pneumaticcraft.common.core.ModMenuTypes;
import me.desht.pneumaticcraft.common.item.IChargeableContainerProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ChargingStationTest {

    private static ChargingStationBlockEntity station(ItemStack charging) {
        ChargingStationBlockEntity station = new ChargingStationBlockEntity(new BlockPos(1, 2, 3));
        station.getPrimaryInventory().setStackInSlot(0, charging);
        return station;
    }

    @Test
    void openUpgradesOpensTheArmorUpgradeMenuForAModularPiece() {
        ChargingStationBlockEntity station = station(piece("chest", true));
        ServerPlayer player = new ServerPlayer();
        station.handleGUIButtonPress("open_upgrades", false, player);
        // The opened menu must equal a provider for this station with the charging-armor menu
        // type, opened at the station's position.
        assertEquals(new IChargeableContainerProvider.Provider(station, ModMenuTypes.CHARGING_ARMOR.get()), player.openMenu);
        assertEquals(new BlockPos(1, 2, 3), player.openMenuPos);

        ServerPlayer other = new ServerPlayer();
        // An unknown button on a pneumatic piece and the open button on a piece without the module
        // both leave the player with no open menu.
        station.handleGUIButtonPress("other", false, other);
        station(piece("chest", false)).handleGUIButtonPress("open_upgrades", false, other);
        assertNull(other.openMenu);
    }

    @Test
    void chargeableInventoryIsCreatedOnceForAModularPiece() {
        ChargingStationBlockEntity station = station(piece("chest", true));
        assertNotNull(station.getChargeableInventory());
        // After another pneumatic piece is put in, two calls still return the same instance, so
        // the inventory is not made anew on each call.
        station.getPrimaryInventory().setStackInSlot(0, piece("head", true));
        assertSame(station.getChargeableInventory(), station.getChargeableInventory());
        // A station holding a piece without the module has no chargeable inventory.
        assertNull(station(piece("chest", false)).getChargeableInventory());
    }

    @Test
    void screenShowsTheManageUpgradesButtonForAModularPiece() {
        ChargingStationScreen screen = new ChargingStationScreen(station(piece("chest", true)));
        // After m_181908_ the select button's f_93624_ flag and tooltip follow the charging stack;
        // the tooltip's first argument carries the piece's item id.
        screen.m_181908_();
        assertTrue(screen.guiSelectButton.f_93624_);
        assertEquals("geotetraarmor:chest", ((Component) screen.guiSelectButton.tooltip.args[0]).key);

        ChargingStationScreen other = new ChargingStationScreen(station(piece("chest", false)));
        other.m_181908_();
        assertFalse(other.guiSelectButton.f_93624_);
        assertNull(other.guiSelectButton.tooltip);
    }

    @Test
    void upgradeScreenShowsLeatherArmorAndThePieceVolume() {
        PneumaticArmorUpgradeScreen screen = new PneumaticArmorUpgradeScreen(piece("chest", true));
        // For a modular piece the screen shows Items.f_42408_ rather than the piece, while the
        // default volume comes from the piece, 28000 for a chest.
        assertSame(Items.f_42408_, screen.armorItem);
        assertEquals(28000, screen.getDefaultVolume());

        ItemStack helmet = new ItemStack(ModItems.PNEUMATIC_HELMET.get());
        // A plain pneumatic helmet keeps its own item and its 12000 default volume.
        PneumaticArmorUpgradeScreen plain = new PneumaticArmorUpgradeScreen(helmet);
        assertSame(helmet.m_41720_(), plain.armorItem);
        assertEquals(12000, plain.getDefaultVolume());
    }
}
