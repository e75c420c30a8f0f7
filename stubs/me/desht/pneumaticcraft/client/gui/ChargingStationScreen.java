// Stand-in for PneumaticCraft's ChargingStationScreen.
package me.desht.pneumaticcraft.client.gui;

import me.desht.pneumaticcraft.client.gui.widget.WidgetButtonExtended;
import me.desht.pneumaticcraft.common.block.entity.ChargingStationBlockEntity;
import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class ChargingStationScreen extends AbstractContainerScreen {
    public final ChargingStationBlockEntity te;
    public WidgetButtonExtended guiSelectButton = new WidgetButtonExtended();

    public ChargingStationScreen(ChargingStationBlockEntity te) {
        this.te = te;
    }

    public void m_181908_() {
        guiSelectButton.f_93624_ = te.getChargingStack().m_41720_() instanceof PneumaticArmorItem;
    }
}
