// Stand-in for PneumaticCraft's PneumaticArmorItem.
package me.desht.pneumaticcraft.common.item;

import me.desht.pneumaticcraft.api.client.IFOVModifierItem;
import me.desht.pneumaticcraft.api.item.ICustomDurabilityBar;
import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;
import me.desht.pneumaticcraft.common.capabilities.AirHandlerItemStack;
import me.desht.pneumaticcraft.common.upgrades.ModUpgrades;
import me.desht.pneumaticcraft.common.util.NBTUtils;
import me.desht.pneumaticcraft.common.util.UpgradableItemUtils;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PneumaticArmorItem extends ArmorItem implements IPressurizableItem, IFOVModifierItem, ICustomDurabilityBar {
    public PneumaticArmorItem(ArmorItem.Type type) {
        // Built on vanilla leather material in this stub; PneumaticCraft gives its pneumatic armor
        // its own armor material.
        super(ArmorMaterials.LEATHER, type, new Properties());
    }

    public static boolean isPneumaticArmorPiece(Player player, EquipmentSlot slot) {
        return player.m_6844_(slot).m_41720_() instanceof PneumaticArmorItem armor && armor.m_40402_() == slot;
    }

    public static int getIntData(ItemStack stack, String key, int def) {
        return stack.m_41720_() instanceof PneumaticArmorItem && stack.m_41782_() && stack.m_41783_().m_128425_(key, 3)
                ? stack.m_41783_().m_128451_(key) : def;
    }

    public static int getIntData(ItemStack stack, String key, int def, int min, int max) {
        return stack.m_41720_() instanceof PneumaticArmorItem ? Mth.m_14045_(getIntData(stack, key, def), min, max) : def;
    }

    public static boolean getBooleanData(ItemStack stack, String key, boolean def) {
        return stack.m_41720_() instanceof PneumaticArmorItem && stack.m_41782_() && stack.m_41783_().m_128425_(key, 1)
                ? stack.m_41783_().m_128445_(key) == 1 : def;
    }

    public static void setSearchedItem(ItemStack helmetStack, Item searchedItem) {
        if (helmetStack.m_41720_() instanceof PneumaticArmorItem) {
            NBTUtils.setString(helmetStack, "SearchStack", ForgeRegistries.ITEMS.getKey(searchedItem).toString());
        }
    }

    public int getBaseVolume() {
        return m_40402_() == EquipmentSlot.CHEST ? 28000 : 12000;
    }

    public int getVolumeUpgrades(ItemStack stack) {
        return UpgradableItemUtils.getUpgradeCount(stack, ModUpgrades.VOLUME.get());
    }

    public int getAir(ItemStack stack) {
        return getIntData(stack, "pneumaticcraft:air", 0);
    }

    public float getMaxPressure() {
        return 10.0f;
    }

    public float getFOVModifier(ItemStack stack, Player player, EquipmentSlot slot) {
        return shouldShowCustomDurabilityBar(stack) ? 1.0f + 0.05f * UpgradableItemUtils.getUpgradeCount(stack, ModUpgrades.SPEED.get()) : 1.0f;
    }

    public boolean shouldShowCustomDurabilityBar(ItemStack stack) {
        return new AirHandlerItemStack(stack).getPressure() > 0;
    }

    public int getCustomDurabilityColour(ItemStack stack) {
        int green = (int) (255 * getCustomDurability(stack));
        return (255 - green) << 16 | green << 8;
    }

    public float getCustomDurability(ItemStack stack) {
        AirHandlerItemStack air = new AirHandlerItemStack(stack);
        return air.getPressure() / air.maxPressure();
    }
}
