// Stand-in for PneumaticCraft's AbstractUpgradeManagerScreen.
package me.desht.pneumaticcraft.client.gui.upgrademanager;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractUpgradeManagerScreen {
    protected final ItemStack itemStack;

    protected AbstractUpgradeManagerScreen(ItemStack itemStack) {
        this.itemStack = itemStack;
    }
}
