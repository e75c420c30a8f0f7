// Stand-in for Tetra's BaseSchematic.
package se.mickelus.tetra.module.schematic;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ToolAction;

public class BaseSchematic {
    private final String moduleKey;

    public BaseSchematic(@Nullable String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public boolean canApplyUpgrade(Player player, ItemStack itemStack, ItemStack[] materials, String slot,
            Map<ToolAction, Integer> tools) {
        return moduleKey == null || Arrays.stream(materials).anyMatch(material -> !material.m_41619_());
    }

    public ItemStack applyUpgrade(ItemStack itemStack, ItemStack[] materials, String slot) {
        ItemStack result = itemStack.m_41777_();
        if (moduleKey == null) {
            result.m_41749_(slot);
        } else {
            result.m_41784_().putString(slot, moduleKey);
        }
        for (ItemStack material : materials) {
            material.shrink(1);
        }
        return result;
    }
}
