// Stand-in for Tetra's IModularItem.
package se.mickelus.tetra.items.modular;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import se.mickelus.tetra.module.ItemModule;

public interface IModularItem {
    default ItemModule getModuleFromSlot(ItemStack stack, String slot) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(slot, 8) ? new ItemModule(tag.getString(slot)) : null;
    }
}
