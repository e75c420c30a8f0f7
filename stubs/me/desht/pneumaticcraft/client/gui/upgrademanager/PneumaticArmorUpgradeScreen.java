// Stand-in for PneumaticCraft's PneumaticArmorUpgradeScreen.
package me.desht.pneumaticcraft.client.gui.upgrademanager;

import me.desht.pneumaticcraft.api.pressure.IPressurizableItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PneumaticArmorUpgradeScreen extends AbstractUpgradeManagerScreen {
    public final EquipmentSlot slot;
    public final Item armorItem;

    public PneumaticArmorUpgradeScreen(ItemStack itemStack) {
        super(itemStack);
        slot = ((ArmorItem) itemStack.m_41720_()).m_40402_();
        armorItem = itemStack.m_41720_();
    }

    public int getDefaultVolume() {
        return ((IPressurizableItem) armorItem).getBaseVolume();
    }
}
