// Stand-in for Tetra's WorkbenchTile.
package se.mickelus.tetra.blocks.workbench;

import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import se.mickelus.tetra.module.schematic.BaseSchematic;

public class WorkbenchTile {
    private final BaseSchematic schematic;
    private final String slot;
    private final ItemStack[] materials;
    private ItemStack target;

    public WorkbenchTile(ItemStack target, BaseSchematic schematic, String slot, ItemStack... materials) {
        this.target = target;
        this.schematic = schematic;
        this.slot = slot;
        this.materials = materials;
    }

    public ItemStack getTargetItemStack() {
        return target;
    }

    public ItemStack[] getMaterials() {
        return materials;
    }

    public void craft(Player player) {
        if (schematic.canApplyUpgrade(player, target, materials, slot, Map.of())) {
            target = schematic.applyUpgrade(target, materials, slot);
        }
    }
}
