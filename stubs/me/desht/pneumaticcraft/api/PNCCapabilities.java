// Stand-in for PneumaticCraft's PNCCapabilities.
package me.desht.pneumaticcraft.api;

import me.desht.pneumaticcraft.api.tileentity.IAirHandlerItem;

import net.minecraftforge.common.capabilities.Capability;

public final class PNCCapabilities {
    public static final Capability<IAirHandlerItem> AIR_HANDLER_ITEM_CAPABILITY = new Capability<>();
}
