/*
 * Intercepts static helpers of PneumaticArmorItem at their start. For modular pneumatic stacks it
 * answers from the stack's own NBT and ends the call early. For every other stack the original
 * method runs unchanged.
 */
package com.galledex.geotetraarmor_pnc.compat.pneumaticcraft;

import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;
import me.desht.pneumaticcraft.common.util.NBTUtils;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PneumaticArmorItem.class)
public abstract class PneumaticArmorItemMixin {

    @Inject(method = "isPneumaticArmorPiece", at = @At("HEAD"), remap = false, cancellable = true)
    private static void pnc$isPneumaticArmorPiece(
            Player player, EquipmentSlot slot, CallbackInfoReturnable<Boolean> cir) {
        // This check can only add a true answer. Otherwise PneumaticCraft's own check decides.
        if (GeoTetraArmorItems.isPneumaticArmor(player.m_6844_(slot))) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getIntData(Lnet/minecraft/world/item/ItemStack;Ljava/lang/String;I)I", at = @At("HEAD"),
            remap = false, cancellable = true)
    private static void pnc$getIntData(
            ItemStack stack, String key, int def, CallbackInfoReturnable<Integer> cir) {
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            // NBT tag type 3 is an int. A missing tag, a missing key, or a key of another type
            // yields def.
            cir.setReturnValue(stack.m_41782_() && stack.m_41783_().m_128425_(key, 3)
                    ? stack.m_41783_().m_128451_(key)
                    : def);
        }
    }

    @Inject(method = "getIntData(Lnet/minecraft/world/item/ItemStack;Ljava/lang/String;III)I", at = @At("HEAD"),
            remap = false, cancellable = true)
    private static void pnc$getIntDataClamped(
            ItemStack stack, String key, int def, int min, int max, CallbackInfoReturnable<Integer> cir) {
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            // The value is read as in the plain getIntData, with def when the key is absent.
            int value = stack.m_41782_() && stack.m_41783_().m_128425_(key, 3)
                    ? stack.m_41783_().m_128451_(key)
                    : def;
            // The stored value or the default goes through Mth.m_14045_ with min and max before it
            // is returned.
            cir.setReturnValue(Mth.m_14045_(value, min, max));
        }
    }

    @Inject(method = "getBooleanData", at = @At("HEAD"), remap = false, cancellable = true)
    private static void pnc$getBooleanData(
            ItemStack stack, String key, boolean def, CallbackInfoReturnable<Boolean> cir) {
        if (GeoTetraArmorItems.isPneumaticArmor(stack)) {
            // NBT tag type 1 is a byte. Only a stored 1 reads as true, so a stored 2 gives false.
            cir.setReturnValue(stack.m_41782_() && stack.m_41783_().m_128425_(key, 1)
                    ? stack.m_41783_().m_128445_(key) == 1
                    : def);
        }
    }

    @Inject(method = "setSearchedItem", at = @At("HEAD"), remap = false, cancellable = true)
    private static void pnc$setSearchedItem(ItemStack helmetStack, Item searchedItem, CallbackInfo ci) {
        if (GeoTetraArmorItems.isPneumaticArmor(helmetStack)) {
            // The searched item's registry key is stored as a string under "SearchStack".
            // Cancelling the call stops the original method from writing its own data.
            NBTUtils.setString(
                    helmetStack, "SearchStack", ForgeRegistries.ITEMS.getKey(searchedItem).toString());
            ci.cancel();
        }
    }
}
