/*
 * Checks the Tetra workbench crafts that put the pneumatic module into a chest piece's extra slot
 * or take it out. Adding it moves the air, upgrades and display data of the first plain pneumatic
 * chestplate among the materials onto the piece; removing it hands that state back on a new plain
 * chestplate, into the inventory or dropped when that is full; other crafts leave the state alone.
 */
package com.galledex.geotetraarmor_pnc.compat;

import static com.galledex.geotetraarmor_pnc.Game.*;
import static me.desht.pneumaticcraft.common.core.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.common.upgrades.ModUpgrades;
import me.desht.pneumaticcraft.common.util.UpgradableItemUtils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import se.mickelus.tetra.blocks.workbench.WorkbenchTile;
import se.mickelus.tetra.module.schematic.BaseSchematic;

class WorkbenchTest {
    /**
     * Schematic that installs the pneumatic module in the chest's extra slot.
     */
    private static final BaseSchematic ADD = new BaseSchematic("armor/chest/extra/pneumatic");

    private static ItemStack plain(int air) {
        return air(new ItemStack(PNEUMATIC_CHESTPLATE.get()), air);
    }

    @Test
    void addingTheModuleTakesTheStateOfTheFirstPlainArmor() {
        ItemStack material = upgrade(plain(5000), ModUpgrades.VOLUME, 2);
        material.m_41698_("display").putInt("color", 7);
        // Two plain chestplates are offered, with 5000 and 9000 air; the crafted piece must take
        // the 5000 of the first, with its two volume upgrades and colour 7.
        WorkbenchTile bench = new WorkbenchTile(piece("chest", false), ADD, "chest/extra", material, plain(9000));
        bench.craft(new Player());
        ItemStack crafted = bench.getTargetItemStack();
        assertTrue(GeoTetraArmorItems.isPneumaticArmor(crafted));
        assertEquals(5000, crafted.m_41783_().m_128451_("pneumaticcraft:air"));
        assertEquals(2, UpgradableItemUtils.getUpgradeCount(crafted, ModUpgrades.VOLUME.get()));
        assertEquals(7, crafted.m_41737_("display").m_128451_("color"));
    }

    @Test
    void removingTheModuleGivesTheStateBackOnPlainArmor() {
        Player player = new Player();
        // A schematic with a null module empties the extra slot.
        WorkbenchTile bench = new WorkbenchTile(air(piece("chest", true), 5000), new BaseSchematic(null), "chest/extra");
        bench.craft(player);
        // All state leaves the piece, down to a null tag, and a plain chestplate holding the 5000
        // air lands in the first inventory slot.
        assertNull(bench.getTargetItemStack().m_41783_());
        assertSame(PNEUMATIC_CHESTPLATE.get(), player.inventory.get(0).m_41720_());
        assertEquals(5000, player.inventory.get(0).m_41783_().m_128451_("pneumaticcraft:air"));

        // With one slot, already taken by the first chestplate, the next one is dropped, still
        // holding its 700 air.
        player.inventorySize = 1;
        new WorkbenchTile(air(piece("chest", true), 700), new BaseSchematic(null), "chest/extra").craft(player);
        assertEquals(700, player.dropped.get(0).m_41783_().m_128451_("pneumaticcraft:air"));
    }

    @Test
    void aCraftThatKeepsThePieceAsItWasLeavesTheStateAlone() {
        Player player = new Player();
        // A plate craft with a plain helmet as material keeps the piece's 5000 air and gives
        // nothing back to the player.
        WorkbenchTile bench = new WorkbenchTile(air(piece("chest", true), 5000), new BaseSchematic("armor/chest/plate"), "chest/plate",
                air(new ItemStack(PNEUMATIC_HELMET.get()), 9000));
        bench.craft(player);
        assertEquals("armor/chest/plate", bench.getTargetItemStack().m_41783_().getString("chest/plate"));
        assertEquals(5000, bench.getTargetItemStack().m_41783_().m_128451_("pneumaticcraft:air"));
        assertTrue(player.inventory.isEmpty());
    }

    @Test
    void aPneumaticPieceRefusesASecondPlainPneumaticArmor() {
        ItemStack chest = piece("chest", true);
        ItemStack material = plain(0);
        WorkbenchTile bench = new WorkbenchTile(chest, ADD, "chest/extra", material);
        bench.craft(new Player());
        // An already pneumatic piece refuses another plain chestplate: the craft leaves the same
        // stack as target and the material stack is not consumed.
        assertSame(chest, bench.getTargetItemStack());
        assertFalse(material.m_41619_());
        ItemStack[] helmet = {new ItemStack(PNEUMATIC_HELMET.get())};
        // canApplyUpgrade still answers true in both cases, so the refusal shows only when
        // crafting.
        assertTrue(ADD.canApplyUpgrade(new Player(), chest, helmet, "chest/extra", Map.of()));
        assertTrue(ADD.canApplyUpgrade(new Player(), piece("chest", false), new ItemStack[] {material}, "chest/extra", Map.of()));
    }
}
