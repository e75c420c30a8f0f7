/*
 * Decides whether stacks are geotetraarmor armor and whether they carry the pneumatic module, maps
 * them to equipment slots, and builds the Tetra slot and module key strings the check uses. Items
 * count as armor either by being ModularArmorItem instances or by having a registry id in the
 * geotetraarmor namespace with one of four paths. isPneumaticArmor chains the others: armor check,
 * then slot, then a lookup of the module in that slot's extra slot, whose key is compared with
 * pneumaticModule.
 */
package com.galledex.geotetraarmor_pnc.api;

import java.util.Set;

import me.desht.pneumaticcraft.common.core.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import ovo.yiran.geotetraarmor.items.ModularArmorItem;

import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.ItemModule;

public final class GeoTetraArmorItems {

    /**
     * Accepted id paths; they must stay in step with the cases in getEquipmentSlot.
     */
    private static final Set<String> ARMOR_PATHS = Set.of("head", "chest", "legs", "feet");

    private GeoTetraArmorItems() {
    }

    public static boolean isGeoTetraArmor(ItemStack stack) {
        return !stack.m_41619_() && isGeoTetraArmor(stack.m_41720_());
    }

    public static boolean isGeoTetraArmor(Item item) {
        if (item == null) {
            return false;
        }
        // The instanceof test short-circuits before any registry lookup.
        if (item instanceof ModularArmorItem) {
            return true;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return id != null && id.m_135827_().equals("geotetraarmor") && ARMOR_PATHS.contains(id.m_135815_());
    }

    public static boolean isPneumaticArmor(ItemStack stack) {
        if (!isGeoTetraArmor(stack)) {
            return false;
        }
        EquipmentSlot slot = getEquipmentSlot(stack);
        if (slot == null) {
            return false;
        }
        // Only IModularItem items can hold the module, so an item that passed the id check but is
        // not modular returns false.
        if (stack.m_41720_() instanceof IModularItem modularItem) {
            ItemModule module = modularItem.getModuleFromSlot(stack, extraSlot(slot));
            return module != null && pneumaticModule(slot).equals(module.getKey());
        }
        return false;
    }

    public static EquipmentSlot getEquipmentSlot(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        // A ModularArmorItem reports its own slot. Otherwise the id decides, and any path outside
        // the four cases yields null.
        if (stack.m_41720_() instanceof ModularArmorItem armor) {
            return armor.m_40402_();
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null || !id.m_135827_().equals("geotetraarmor")) {
            return null;
        }
        return switch (id.m_135815_()) {
            case "head" -> EquipmentSlot.HEAD;
            case "chest" -> EquipmentSlot.CHEST;
            case "legs" -> EquipmentSlot.LEGS;
            case "feet" -> EquipmentSlot.FEET;
            default -> null;
        };
    }

    /**
     * The PneumaticCraft armor item for the given armor slot.
     */
    public static Item pneumaticArmorItem(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> ModItems.PNEUMATIC_HELMET.get();
            case CHEST -> ModItems.PNEUMATIC_CHESTPLATE.get();
            case LEGS -> ModItems.PNEUMATIC_LEGGINGS.get();
            case FEET -> ModItems.PNEUMATIC_BOOTS.get();
            default -> throw new IllegalArgumentException("Not an armor slot: " + slot);
        };
    }

    public static String extraSlot(EquipmentSlot slot) {
        return slot.m_20751_() + "/extra";
    }

    public static String pneumaticModule(EquipmentSlot slot) {
        // Example: if the slot's string is s, extraSlot gives s + "/extra" and this gives "armor/"
        // + s + "/extra/pneumatic".
        return "armor/" + extraSlot(slot) + "/pneumatic";
    }
}
