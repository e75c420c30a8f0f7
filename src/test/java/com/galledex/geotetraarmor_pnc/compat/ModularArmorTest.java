/*
 * Checks what a geotetraarmor piece gains while it carries the pneumatic module: air storage and
 * pressure, armor and toughness from upgrades, field of view and the durability bar,
 * upgrade-driven abilities, and immunity to damage with a creative upgrade. Each check is paired
 * with a piece without the module, a wrong slot or a wrong wearer, which must behave as plain
 * armor.
 */
package com.galledex.geotetraarmor_pnc.compat;

import static com.galledex.geotetraarmor_pnc.Game.*;
import static me.desht.pneumaticcraft.common.upgrades.ModUpgrades.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.client.IFOVModifierItem;
import me.desht.pneumaticcraft.api.item.ICustomDurabilityBar;
import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerItem;
import me.desht.pneumaticcraft.common.core.ModItems;
import me.desht.pneumaticcraft.common.pneumatic_armor.CommonArmorHandler;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ModularArmorTest {

    @Test
    void aPneumaticPieceIsPressurizedWhileItCarriesTheModule() {
        ItemStack chest = upgrade(air(piece("chest", true), 56000), VOLUME, 1);
        IPressurizableItem item = (IPressurizableItem) chest.m_41720_();
        // Base volumes differ by slot: 28000 for a chest, 12000 for boots.
        assertEquals(28000, item.getBaseVolume());
        assertEquals(12000, ((IPressurizableItem) piece("feet", true).m_41720_()).getBaseVolume());
        // Both readings come from the stack's tag: one volume upgrade and the 56000 air written by
        // the helpers.
        assertEquals(List.of(1, 56000), List.of(item.getVolumeUpgrades(chest), item.getAir(chest)));
        // The capability hands its handler to a lambda, so it is caught in an AtomicReference.
        AtomicReference<IAirHandlerItem> handler = new AtomicReference<>();
        chest.getCapability(PNCCapabilities.AIR_HANDLER_ITEM_CAPABILITY).ifPresent(handler::set);
        // 56000 air at 1.0 bar means the one volume upgrade has doubled the 28000 base volume to
        // 56000.
        assertEquals(1.0f, handler.get().getPressure());

        // Once the 'chest/extra' entry is dropped, the capability vanishes and both readings fall
        // to 0, even though the air and upgrade entries are still in the tag.
        chest.m_41749_("chest/extra");
        assertFalse(chest.getCapability(PNCCapabilities.AIR_HANDLER_ITEM_CAPABILITY).isPresent());
        assertEquals(List.of(0, 0), List.of(item.getVolumeUpgrades(chest), item.getAir(chest)));
    }

    @Test
    void armorUpgradesAddArmorAndToughnessInTheOwnSlotOnly() {
        ItemStack chest = upgrade(piece("chest", true), ARMOR, 4);
        Item item = chest.m_41720_();
        Multimap<Attribute, AttributeModifier> modifiers = item.getAttributeModifiers(CHEST, chest);
        // Four armor upgrades leave two armor modifiers, 2.0 and 3.0, compared sorted because the
        // multimap's order is not fixed, and one toughness modifier of 4.0.
        assertEquals(List.of(2.0, 3.0), modifiers.get(Attributes.f_22284_).stream().map(AttributeModifier::amount).sorted().toList());
        assertEquals(4.0, modifiers.get(Attributes.f_22285_).iterator().next().amount());
        // Asked for any other slot, the piece gives no modifiers at all.
        assertTrue(item.getAttributeModifiers(LEGS, chest).isEmpty());
    }

    @Test
    void fovAndDurabilityBarAreThoseOfThePlainItemOfTheSlot() {
        // 140000 air over the 28000 base volume is 5.0 bar, which the bar shows as 0.5.
        ItemStack chest = upgrade(air(piece("chest", true), 140000), SPEED, 2);
        ICustomDurabilityBar bar = (ICustomDurabilityBar) chest.m_41720_();
        // Two speed upgrades widen the field of view to 1.1; the delta absorbs float rounding.
        assertEquals(1.1f, ((IFOVModifierItem) bar).getFOVModifier(chest, new Player(), CHEST), 1e-6);
        assertTrue(bar.shouldShowCustomDurabilityBar(chest));
        assertEquals(0.5f, bar.getCustomDurability(chest));
        // The bar colour is whatever PneumaticCraft's own chestplate gives for the same stack.
        assertEquals(ModItems.PNEUMATIC_CHESTPLATE.get().getCustomDurabilityColour(chest), bar.getCustomDurabilityColour(chest));

        ItemStack plain = upgrade(air(piece("chest", false), 140000), SPEED, 2);
        // The same tag on a piece without the module gives no field-of-view change and no bar.
        assertEquals(1.0f, ((IFOVModifierItem) bar).getFOVModifier(plain, new Player(), CHEST));
        assertFalse(bar.shouldShowCustomDurabilityBar(plain));
        assertEquals(0f, bar.getCustomDurability(plain));
    }

    /**
     * Each piece goes into the slot its ArmorItem names, then the player's armor handler is told
     * that slot switched, in that order, so it reads the piece just placed.
     */
    private static Player wearing(ItemStack... pieces) {
        Player player = new Player();
        for (ItemStack piece : pieces) {
            EquipmentSlot slot = ((ArmorItem) piece.m_41720_()).m_40402_();
            player.setItemSlot(slot, piece);
            CommonArmorHandler.getHandlerForPlayer(player).armorSwitched(slot);
        }
        return player;
    }

    @Test
    void abilitiesFollowTheUpgradesOfTheWornPieces() {
        // Air is 100 on the helmet and chest, which is enough for the abilities asserted below;
        // the boots hold no air and still pass.
        ItemStack helmet = upgrade(upgrade(air(piece("head", true), 100), ENDER_VISOR, 1), GILDED, 1);
        ItemStack chest = upgrade(air(piece("chest", true), 100), ELYTRA, 1);
        ItemStack boots = upgrade(piece("feet", true), FLIPPERS, 1);
        Player player = wearing(helmet, chest, boots);
        assertTrue(helmet.m_41720_().makesPiglinsNeutral(helmet, player));
        assertTrue(helmet.m_41720_().isEnderMask(helmet, player, new EnderMan()));
        assertTrue(boots.m_41720_().canWalkOnPowderedSnow(boots, player));
        assertTrue(chest.m_41720_().canElytraFly(chest, player));
        assertTrue(chest.m_41720_().elytraFlightTick(chest, player, 20));

        // Abilities stay with the piece holding the upgrade: the helmet cannot fly and the chest
        // is no ender mask.
        assertFalse(helmet.m_41720_().canElytraFly(helmet, player));
        assertFalse(chest.m_41720_().isEnderMask(chest, player, new EnderMan()));
        // A wearer that is not a player gets neither powder-snow walking nor flight ticks, even
        // with the same chest on.
        LivingEntity mob = new LivingEntity();
        mob.setItemSlot(CHEST, chest);
        assertFalse(boots.m_41720_().canWalkOnPowderedSnow(boots, mob));
        assertFalse(chest.m_41720_().elytraFlightTick(chest, mob, 20));
        // With the chest's air set to 0, flight is refused.
        chest.m_41784_().putInt("pneumaticcraft:air", 0);
        assertFalse(chest.m_41720_().canElytraFly(chest, player));
    }

    @Test
    void aCreativeUpgradeMakesAPneumaticPieceUndamageable() {
        ItemStack chest = piece("chest", true);
        Item item = chest.m_41720_();
        // A pneumatic piece stays damageable until a creative upgrade is added; the same upgrade
        // on a piece without the module changes nothing.
        assertTrue(item.isDamageable(chest));
        assertFalse(item.isDamageable(upgrade(chest, CREATIVE, 1)));
        assertTrue(item.isDamageable(upgrade(piece("chest", false), CREATIVE, 1)));
    }
}
