// Stand-in for PneumaticCraft's ChargingStationBlockEntity.
package me.desht.pneumaticcraft.common.block.entity;

import me.desht.pneumaticcraft.common.core.ModMenuTypes;
import me.desht.pneumaticcraft.common.inventory.handler.ChargeableItemHandler;
import me.desht.pneumaticcraft.common.item.IChargeableContainerProvider;
import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

public class ChargingStationBlockEntity extends BlockEntity {
    private final ItemStackHandler primaryInventory = new ItemStackHandler(1);
    /**
     * Never assigned in this stub, so getChargeableInventory always gives null; PneumaticCraft
     * creates this handler when a chargeable item sits in the station.
     */
    private ChargeableItemHandler chargeableInventory;

    public ChargingStationBlockEntity(BlockPos pos) {
        super(pos);
    }

    public ItemStackHandler getPrimaryInventory() {
        return primaryInventory;
    }

    public ItemStack getChargingStack() {
        return primaryInventory.getStackInSlot(0);
    }

    public ChargeableItemHandler getChargeableInventory() {
        return chargeableInventory;
    }

    public void handleGUIButtonPress(String tag, boolean shiftHeld, ServerPlayer player) {
        if (tag.equals("open_upgrades") && getChargingStack().m_41720_() instanceof PneumaticArmorItem) {
            NetworkHooks.openScreen(player, new IChargeableContainerProvider.Provider(this, ModMenuTypes.CHARGING_ARMOR.get()), m_58899_());
        }
    }
}
