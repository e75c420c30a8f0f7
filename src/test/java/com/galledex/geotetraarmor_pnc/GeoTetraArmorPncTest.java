/*
 * Checks the mod's startup against the loaded game: the setup log line, the maximum upgrade counts
 * registered per armor piece, and the tooltip lines added for pneumatic pieces. Tooltips are
 * gathered by posting a tooltip event on the Forge bus and reading the list its listeners fill.
 */
package com.galledex.geotetraarmor_pnc;

import static com.galledex.geotetraarmor_pnc.Game.*;
import static me.desht.pneumaticcraft.common.upgrades.ModUpgrades.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;
import me.desht.pneumaticcraft.common.upgrades.ApplicableUpgradesDB;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class GeoTetraArmorPncTest {

    @Test
    void loadingTheModRunsCommonSetup() {
        // Passing the whole log as the message prints it when the expected line is missing.
        assertTrue(Game.LOG.contains("GeoTetraArmor PneumaticCraft Compat loaded"), Game.LOG);
    }

    /**
     * The lookup goes by item alone, so a piece built without the module yields the same maximum
     * as a pneumatic one.
     */
    private static int max(String piece, RegistryObject<PNCUpgrade> upgrade) {
        return ApplicableUpgradesDB.getInstance().getMaxUpgrades(piece(piece, false).m_41720_(), upgrade.get());
    }

    @Test
    void loadCompleteRegistersTheUpgradesOfEachPiece() {
        assertEquals(List.of(25, 25, 25, 25), Stream.of("head", "chest", "legs", "feet").map(p -> max(p, VOLUME)).toList());
        assertEquals(1, max("head", ENDER_VISOR));
        assertEquals(5, max("head", RANGE));
        assertEquals(1, max("chest", ELYTRA));
        assertEquals(1, max("chest", SECURITY));
        assertEquals(1, max("feet", FLIPPERS));
        // Legs take volume upgrades but none of these five, so the sum is 0.
        assertEquals(0, Stream.of(ENDER_VISOR, RANGE, ELYTRA, SECURITY, FLIPPERS).mapToInt(u -> max("legs", u)).sum());
    }

    private static List<Component> tooltip(ItemStack stack, Player player) {
        List<Component> lines = new ArrayList<>();
        // The tooltip flag is null; posting runs the listeners before it returns, so the list is
        // complete when handed back.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, null));
        return lines;
    }

    @Test
    void tooltipShowsThePressureAndTheUpgrades() {
        // A head piece with 24000 air and two range upgrades: the first line must read 2.0 bar in
        // gold, the second must name the range upgrade, and nothing else may follow.
        List<Component> lines = tooltip(upgrade(air(piece("head", true), 24000), RANGE, 2), new Player());
        assertEquals("pneumaticcraft.gui.tooltip.pressure", lines.get(0).key);
        assertEquals(2.0, lines.get(0).args[0]);
        assertEquals(ChatFormatting.GOLD, lines.get(0).color);
        assertEquals("pneumaticcraft.upgrade.range", lines.get(1).key);
        assertEquals(2, lines.size());
    }

    @Test
    void pressureColourFollowsTheFillRatio() {
        // With the same head piece, 11999 air reads red and 60000 air reads dark green.
        assertEquals(ChatFormatting.RED, tooltip(air(piece("head", true), 11999), new Player()).get(0).color);
        assertEquals(ChatFormatting.DARK_GREEN, tooltip(air(piece("head", true), 60000), new Player()).get(0).color);
    }

    @Test
    void tooltipLeavesOtherPiecesAndPlayerlessTooltipsAlone() {
        // The same stack without the module, then the pneumatic stack with no player: both leave
        // the list empty.
        assertTrue(tooltip(upgrade(air(piece("head", false), 24000), RANGE, 2), new Player()).isEmpty());
        assertTrue(tooltip(upgrade(air(piece("head", true), 24000), RANGE, 2), null).isEmpty());
    }
}
