/*
 * Checks the static helpers that tell a geotetraarmor piece from other items, decide whether it is
 * pneumatic, and map slots to module ids and to PneumaticCraft's own armor items.
 */
package com.galledex.geotetraarmor_pnc.api;

import static com.galledex.geotetraarmor_pnc.Game.piece;
import static com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems.*;
import static org.junit.jupiter.api.Assertions.*;

import me.desht.pneumaticcraft.common.core.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class GeoTetraArmorItemsTest {

    @Test
    void aPieceIsPneumaticOnlyWithThePneumaticModuleInItsExtraSlot() {
        assertTrue(isPneumaticArmor(piece("chest", true)));
        ItemStack plating = piece("chest", false);
        assertTrue(isGeoTetraArmor(plating));
        assertFalse(isPneumaticArmor(plating));
        // Another module in the extra slot is not enough: only the pneumatic module id makes the
        // piece pneumatic.
        plating.m_41784_().putString("chest/extra", "armor/chest/extra/plating");
        assertFalse(isPneumaticArmor(plating));
        // The slot comes from the piece itself, whatever its extra module.
        assertEquals(EquipmentSlot.CHEST, getEquipmentSlot(plating));
    }

    @Test
    void otherItemsUnknownPathsAndEmptyStacksAreNotGeoTetraArmor() {
        // Registered in the geotetraarmor namespace under a path no piece uses, so the namespace
        // alone does not make an item count as a piece.
        Item shield = BuiltInRegistries.f_257033_.register(new ResourceLocation("geotetraarmor", "shield"), new Item(new Item.Properties()));
        for (ItemStack stack : new ItemStack[] {new ItemStack(ModItems.PNEUMATIC_HELMET.get()), new ItemStack(shield), ItemStack.f_41583_}) {
            assertFalse(isGeoTetraArmor(stack));
            assertFalse(isPneumaticArmor(stack));
            assertNull(getEquipmentSlot(stack));
        }
        // The item overload answers false for null rather than throwing.
        assertFalse(isGeoTetraArmor((Item) null));
    }

    @Test
    void slotKeysAndPlainArmorItems() {
        assertEquals("armor/legs/extra/pneumatic", pneumaticModule(EquipmentSlot.LEGS));
        assertSame(ModItems.PNEUMATIC_BOOTS.get(), pneumaticArmorItem(EquipmentSlot.FEET));
        // Slots outside the four armor slots are rejected with an exception.
        assertThrows(IllegalArgumentException.class, () -> pneumaticArmorItem(EquipmentSlot.MAINHAND));
    }
}
