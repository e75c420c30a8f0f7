// Stand-in for Minecraft's AbstractContainerScreen: its per-tick update.
package net.minecraft.client.gui.screens.inventory;

public abstract class AbstractContainerScreen {
    protected void m_181908_() {
    }
}
