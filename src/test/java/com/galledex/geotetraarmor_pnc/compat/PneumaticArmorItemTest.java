/*
 * Checks that PneumaticCraft's own static armor helpers accept a geotetraarmor piece with the
 * pneumatic module as one of its pneumatic armor pieces, reading and writing its tag, and ignore a
 * piece without the module; also that the player's armor handler follows helmet swaps.
 */
package com.galledex.geotetraarmor_pnc.compat;

import static com.galledex.geotetraarmor_pnc.Game.*;
import static me.desht.pneumaticcraft.common.item.PneumaticArmorItem.*;
import static me.desht.pneumaticcraft.common.upgrades.ModUpgrades.RANGE;
import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static org.junit.jupiter.api.Assertions.*;

import me.desht.pneumaticcraft.common.core.ModItems;
import me.desht.pneumaticcraft.common.pneumatic_armor.CommonArmorHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PneumaticArmorItemTest {

    @Test
    void pneumaticCraftTakesAModularPneumaticPieceForItsOwn() {
        ItemStack helmet = piece("head", true);
        // The helper has already written this tag, so it is present and writes to it show on the
        // helmet.
        CompoundTag tag = helmet.m_41783_();
        tag.putInt("range", 15);
        tag.putByte("on", (byte) 1);
        tag.putByte("two", (byte) 2);
        Player player = new Player();
        player.setItemSlot(HEAD, helmet);
        assertTrue(isPneumaticArmorPiece(player, HEAD));
        assertEquals(15, getIntData(helmet, "range", 3));
        // 'on' is stored as a byte, so the int read falls back to the default 3.
        assertEquals(3, getIntData(helmet, "on", 3));
        assertEquals(3, getIntData(helmet, "missing", 3));
        // With bounds 0 to 10 the stored 15 is clamped to 10, and with bounds 0 to 5 a missing
        // key's default 20 comes back as 5.
        assertEquals(10, getIntData(helmet, "range", 3, 0, 10));
        assertEquals(5, getIntData(helmet, "missing", 20, 0, 5));
        assertTrue(getBooleanData(helmet, "on", false));
        // A byte of 2 reads as false rather than as the default, while 'range' holds an int and
        // the read returns the default true.
        assertFalse(getBooleanData(helmet, "two", true));
        assertTrue(getBooleanData(helmet, "range", true));
        setSearchedItem(helmet, ModItems.PNEUMATIC_BOOTS.get());
        // The searched item is saved as its registry id string.
        assertEquals("pneumaticcraft:pneumatic_boots", tag.getString("SearchStack"));

        ItemStack plain = piece("head", false);
        plain.m_41784_().putInt("range", 15);
        player.setItemSlot(HEAD, plain);
        assertFalse(isPneumaticArmorPiece(player, HEAD));
        // A piece without the module is ignored: stored data reads as the default and no search
        // entry is written.
        assertEquals(3, getIntData(plain, "range", 3));
        setSearchedItem(plain, ModItems.PNEUMATIC_BOOTS.get());
        assertNull(plain.m_41783_().m_128423_("SearchStack"));
    }

    @Test
    void swappingPneumaticHelmetsRefreshesTheArmorHandler() {
        Player player = new Player();
        player.setItemSlot(HEAD, upgrade(new ItemStack(ModItems.PNEUMATIC_HELMET.get()), RANGE, 1));
        player.setItemSlot(HEAD, upgrade(piece("head", true), RANGE, 3));
        CommonArmorHandler handler = CommonArmorHandler.getHandlerForPlayer(player);
        // Putting the modular helmet over PneumaticCraft's own helmet leaves the handler counting
        // its three range upgrades, and emptying the slot drops the count to 0.
        assertEquals(3, handler.getUpgradeCount(HEAD, RANGE.get()));

        player.setItemSlot(HEAD, ItemStack.f_41583_);
        assertEquals(0, handler.getUpgradeCount(HEAD, RANGE.get()));
    }
}
