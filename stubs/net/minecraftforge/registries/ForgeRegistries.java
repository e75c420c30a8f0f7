// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * A vanilla Registry, not Forge's IForgeRegistry.
     */
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;
}
