/*
 * Adjusts PneumaticCraft's armor upgrade screen so it accepts modular pneumatic armor. While the
 * screen is built, the item is swapped for a vanilla armor item of the same slot. The screen's
 * default volume comes from the modular item's own base volume.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import java.util.EnumMap;
import java.util.Map;

import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;
import me.desht.pneumaticcraft.client.gui.upgrademanager.PneumaticArmorUpgradeScreen;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ovo.yiran.geotetraarmor.items.ModularArmorItem;

@Mixin(PneumaticArmorUpgradeScreen.class)
public abstract class PneumaticArmorUpgradeScreenMixin {

    // Plain leather armor items standing in for modular armor, one per slot
    private static final Map<EquipmentSlot, ArmorItem> DUMMY_ARMOR = new EnumMap<>(EquipmentSlot.class);

    static {
        DUMMY_ARMOR.put(EquipmentSlot.HEAD,
                (ArmorItem) Items.f_42407_);
        DUMMY_ARMOR.put(EquipmentSlot.CHEST,
                (ArmorItem) Items.f_42408_);
        DUMMY_ARMOR.put(EquipmentSlot.LEGS,
                (ArmorItem) Items.f_42462_);
        DUMMY_ARMOR.put(EquipmentSlot.FEET,
                (ArmorItem) Items.f_42463_);
    }

    // The screen's constructor looks at the item a second time; for modular pneumatic armor
    // it gets the matching dummy armor item for the same slot instead.
    @Redirect(method = "<init>",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/item/ItemStack;getItem()Lnet/minecraft/world/item/Item;",
                       ordinal = 1))
    private Item pnc$redirectSecondGetItem(ItemStack stack) {
        // Stacks that are not modular pneumatic armor pass through with their real item.
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            if (stack.m_41720_() instanceof ModularArmorItem armor) {
                // For a slot outside the four mapped entries, the EnumMap lookup yields null.
                return DUMMY_ARMOR.get(armor.m_40402_());
            }
        }
        return stack.m_41720_();
    }

    /**
     * Uses the modular armor's own base volume as the screen's default volume.
     */
    @Inject(
            method = "getDefaultVolume",
            at = @At("HEAD"),
            remap = false,
            cancellable = true
    )
    private void pnc$gtaDefaultVolume(CallbackInfoReturnable<Integer> cir) {
        ItemStack stack = ((AbstractUpgradeManagerScreenAccessor) this).getItemStack();
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            // With GeoTetraArmorMixin applied, ModularArmorItem is an IPressurizableItem, so a
            // modular chestplate gives 28000. Without a match, the original default is used.
            if (stack.m_41720_() instanceof IPressurizableItem pressurizable) {
                cir.setReturnValue(pressurizable.getBaseVolume());
            }
        }
    }
}
