// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    /**
     * This stub stores each slot's item itself, while Minecraft's LivingEntity leaves slot storage
     * to its subclasses.
     */
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        equipment.put(slot, stack);
        m_238392_(slot, old, stack);
    }

    public void m_238392_(EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {
    }
}
