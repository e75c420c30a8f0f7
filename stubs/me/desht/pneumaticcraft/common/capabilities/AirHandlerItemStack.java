// Stand-in for PneumaticCraft's AirHandlerItemStack.
package me.desht.pneumaticcraft.common.capabilities;

import javax.annotation.Nullable;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;
import me.desht.pneumaticcraft.api.tileentity.IAirHandlerItem;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class AirHandlerItemStack implements IAirHandlerItem, ICapabilityProvider {
    private final ItemStack stack;

    public AirHandlerItemStack(ItemStack stack) {
        this.stack = stack;
    }

    private IPressurizableItem item() {
        return (IPressurizableItem) stack.m_41720_();
    }

    public int getVolume() {
        return item().getBaseVolume() * (1 + item().getVolumeUpgrades(stack));
    }

    public float getPressure() {
        return (float) item().getAir(stack) / getVolume();
    }

    public float maxPressure() {
        return item().getMaxPressure();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == PNCCapabilities.AIR_HANDLER_ITEM_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
