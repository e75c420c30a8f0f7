// Stand-in for PneumaticCraft's WidgetButtonExtended.
package me.desht.pneumaticcraft.client.gui.widget;

import net.minecraft.network.chat.Component;

public class WidgetButtonExtended {
    public boolean f_93624_ = true;
    public Component tooltip;

    public void setTooltipText(Component tooltip) {
        this.tooltip = tooltip;
    }
}
