// Stand-in for PneumaticCraft's IChargeableContainerProvider.
package me.desht.pneumaticcraft.common.item;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IChargeableContainerProvider {
    record Provider(BlockEntity blockEntity, MenuType<?> menuType) implements MenuProvider {
    }
}
