// Stand-in for PneumaticCraft's ChargeableItemHandler.
package me.desht.pneumaticcraft.common.inventory.handler;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;

public class ChargeableItemHandler extends ItemStackHandler {
    public ChargeableItemHandler(BlockEntity station) {
        super(9);
    }
}
