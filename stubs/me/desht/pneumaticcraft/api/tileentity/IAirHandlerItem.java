// Stand-in for PneumaticCraft's IAirHandlerItem.
package me.desht.pneumaticcraft.api.tileentity;

public interface IAirHandlerItem {
    float getPressure();

    float maxPressure();
}
