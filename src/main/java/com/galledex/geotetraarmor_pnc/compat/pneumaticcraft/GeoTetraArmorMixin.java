/*
 * Makes modular armor pieces that GeoTetraArmorItems.isPneumaticArmor accepts behave as
 * PneumaticCraft pneumatic armor, covering air storage, the air-handler capability, armor
 * attribute boosts, FOV, the durability bar and wearer effects such as elytra flight. Most methods
 * first run that check and fall back to a neutral result (0, false, 1.0f, an empty capability) for
 * other stacks. Display methods pass the call on to the PneumaticCraft armor item for the stack's
 * slot through pnc$delegate. Wearer effects ask the player's CommonArmorHandler, so they follow
 * the handler's view of upgrades rather than the stack's NBT.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;
import com.galledex.geotetraarmor_pnc.api.IPneumaticArmorCompat;

import java.util.UUID;

import javax.annotation.Nullable;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.client.IFOVModifierItem;
import me.desht.pneumaticcraft.api.item.ICustomDurabilityBar;
import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;
import me.desht.pneumaticcraft.common.capabilities.AirHandlerItemStack;
import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;
import me.desht.pneumaticcraft.common.pneumatic_armor.CommonArmorHandler;
import me.desht.pneumaticcraft.common.pneumatic_armor.CommonUpgradeHandlers;
import me.desht.pneumaticcraft.common.pneumatic_armor.handlers.ElytraHandler;
import me.desht.pneumaticcraft.common.upgrades.ModUpgrades;
import me.desht.pneumaticcraft.common.util.UpgradableItemUtils;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ovo.yiran.geotetraarmor.items.ModularArmorItem;

@Mixin(ModularArmorItem.class)
public abstract class GeoTetraArmorMixin implements IPneumaticArmorCompat, IPressurizableItem, IFOVModifierItem,
        ICustomDurabilityBar {

    /**
     * One modifier UUID per armor slot, picked by the value slot.m_20749_() returns. That value
     * must be 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException. Reusing the same UUID
     * each time gives the modifier a stable identity for its slot.
     */
    @Unique
    private static final UUID[] PNC_ARMOR_MODIFIER_IDS = {
            UUID.fromString("4a6bf01d-2e83-4b13-aaf0-a4c05958ea3c"),
            UUID.fromString("ad78a169-0409-47fb-8ca2-126b19196b56"),
            UUID.fromString("87bf456d-7360-407d-8592-5a2583eb948c"),
            UUID.fromString("e836e6c9-355e-49f2-87fc-331fadfdd642")
    };

    @Override
    public int getBaseVolume() {
        // The volume depends on the item's own slot, not on the stack, so every stack of one item
        // shares it. The cast through Object lets the mixin call ModularArmorItem's method on
        // itself.
        EquipmentSlot slot = ((ModularArmorItem) (Object) this).m_40402_();
        // A chestplate gets 28000. Head, legs and feet get 12000, and any other slot falls to
        // 10000.
        return switch (slot) {
            case HEAD -> 12000;
            case CHEST -> 28000;
            case LEGS -> 12000;
            case FEET -> 12000;
            default -> 10000;
        };
    }

    public int getVolumeUpgrades(ItemStack stack) {
        // Only VOLUME upgrades on a pneumatic stack count; every other stack reports 0.
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                ? UpgradableItemUtils.getUpgradeCount(stack, ModUpgrades.VOLUME.get())
                : 0;
    }

    public int getAir(ItemStack stack) {
        if (!GeoTetraArmorItems.isPneumaticArmor(stack)) return 0;
        CompoundTag tag = stack.m_41783_();
        // Air is read from the stack's NBT under "pneumaticcraft:air". A stack without a tag holds
        // 0 air.
        return tag != null ? tag.m_128451_("pneumaticcraft:air") : 0;
    }

    public float getMaxPressure() {
        return 10.0f;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The handler is built once when capabilities are created. The pneumatic check runs again
        // on each query, so the capability appears or vanishes as the stack's status changes.
        AirHandlerItemStack airHandler = new AirHandlerItemStack(stack);
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(
                    Capability<T> cap,
                    @Nullable Direction side) {
                if (cap == PNCCapabilities.AIR_HANDLER_ITEM_CAPABILITY && GeoTetraArmorItems.isPneumaticArmor(stack)) {
                    return airHandler.getCapability(cap, side);
                }
                return LazyOptional.empty();
            }
        };
    }

    /**
     * Runs on the return of getAttributeModifiers. It adds boosts only when the stack is pneumatic
     * and the queried slot is the stack's own slot. With 3 ARMOR upgrades, armor rises by 1.5 (3 /
     * 2.0) and toughness by 3.
     */
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true, remap = false)
    private void pnc$addArmorUpgradeModifiers(
            EquipmentSlot slot, ItemStack stack,
            CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        if (!GeoTetraArmorItems.isPneumaticArmor(stack) || slot != GeoTetraArmorItems.getEquipmentSlot(stack))
            return;
        int upgrades = UpgradableItemUtils.getUpgradeCount(stack, ModUpgrades.ARMOR.get());
        UUID modifierId = PNC_ARMOR_MODIFIER_IDS[slot.m_20749_()];
        // The original result is copied into a new HashMultimap, so the map the method first
        // returned is never changed.
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create(cir.getReturnValue());
        modifiers.put(Attributes.f_22284_, new AttributeModifier(
                modifierId, "Pneumatic Armor modifier boost", upgrades / 2.0, AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.f_22285_, new AttributeModifier(
                modifierId, "Pneumatic Armor toughness boost", upgrades, AttributeModifier.Operation.ADDITION));
        cir.setReturnValue(modifiers);
    }

    public float getFOVModifier(ItemStack stack, Player player, EquipmentSlot slot) {
        // For other stacks, 1.0f means no change to the field of view.
        if (!GeoTetraArmorItems.isPneumaticArmor(stack)) return 1.0f;
        return pnc$delegate(stack).getFOVModifier(stack, player, slot);
    }

    public boolean shouldShowCustomDurabilityBar(ItemStack stack) {
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                && pnc$delegate(stack).shouldShowCustomDurabilityBar(stack);
    }

    public int getCustomDurabilityColour(ItemStack stack) {
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                ? pnc$delegate(stack).getCustomDurabilityColour(stack)
                : 0;
    }

    public float getCustomDurability(ItemStack stack) {
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                ? pnc$delegate(stack).getCustomDurability(stack)
                : 0f;
    }

    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // Only players have a CommonArmorHandler, so other wearers always get false. At least one
        // GILDED upgrade in the stack's slot is needed.
        if (!GeoTetraArmorItems.isPneumaticArmor(stack) || !(wearer instanceof Player player)) return false;
        EquipmentSlot slot = GeoTetraArmorItems.getEquipmentSlot(stack);
        return CommonArmorHandler.getHandlerForPlayer(player)
                .getUpgradeCount(slot, ModUpgrades.GILDED.get()) > 0;
    }

    public boolean isEnderMask(ItemStack stack, Player player, EnderMan enderMan) {
        // Only a helmet counts, and only while the handler reports the ender visor upgrade as
        // usable.
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                && GeoTetraArmorItems.getEquipmentSlot(stack) == EquipmentSlot.HEAD
                && CommonArmorHandler.getHandlerForPlayer(player)
                .upgradeUsable(CommonUpgradeHandlers.enderVisorHandler, true);
    }

    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        // Only boots count, and only when the player's handler reports at least one FLIPPERS
        // upgrade in the feet slot.
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                && GeoTetraArmorItems.getEquipmentSlot(stack) == EquipmentSlot.FEET
                && wearer instanceof Player player
                && CommonArmorHandler.getHandlerForPlayer(player)
                .getUpgradeCount(EquipmentSlot.FEET, ModUpgrades.FLIPPERS.get()) > 0;
    }

    public boolean isDamageable(ItemStack stack) {
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            // A pneumatic piece with any CREATIVE upgrade never takes damage. Other stacks keep
            // the item's own answer.
            return UpgradableItemUtils.getUpgradeCount(stack, ModUpgrades.CREATIVE.get()) == 0;
        }
        return ((Item) (Object) this).m_41465_();
    }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // Flight needs a chestplate worn by a player whose handler reports the elytra upgrade as
        // usable.
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                && GeoTetraArmorItems.getEquipmentSlot(stack) == EquipmentSlot.CHEST
                && entity instanceof Player player
                && CommonArmorHandler.getHandlerForPlayer(player)
                .upgradeUsable(CommonUpgradeHandlers.elytraHandler, true);
    }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        // Thanks to short-circuiting, ElytraHandler.handleFlightTick is reached only for a
        // pneumatic chestplate.
        return GeoTetraArmorItems.isPneumaticArmor(stack)
                && GeoTetraArmorItems.getEquipmentSlot(stack) == EquipmentSlot.CHEST
                && ElytraHandler.handleFlightTick(entity, flightTicks);
    }

    /**
     * The cast requires pneumaticArmorItem to return a PneumaticArmorItem for the slot, or a
     * ClassCastException follows. The method is static and uses only the stack's slot, so it holds
     * no state.
     */
    @Unique
    private static PneumaticArmorItem pnc$delegate(ItemStack stack) {
        return (PneumaticArmorItem) GeoTetraArmorItems.pneumaticArmorItem(
                GeoTetraArmorItems.getEquipmentSlot(stack));
    }
}
