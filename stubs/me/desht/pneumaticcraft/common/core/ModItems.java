// Stand-in for PneumaticCraft's ModItems.
package me.desht.pneumaticcraft.common.core;

import me.desht.pneumaticcraft.common.item.PneumaticArmorItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final RegistryObject<PneumaticArmorItem> PNEUMATIC_HELMET = register("pneumatic_helmet", ArmorItem.Type.HELMET),
            PNEUMATIC_CHESTPLATE = register("pneumatic_chestplate", ArmorItem.Type.CHESTPLATE),
            PNEUMATIC_LEGGINGS = register("pneumatic_leggings", ArmorItem.Type.LEGGINGS),
            PNEUMATIC_BOOTS = register("pneumatic_boots", ArmorItem.Type.BOOTS);

    private static RegistryObject<PneumaticArmorItem> register(String name, ArmorItem.Type type) {
        // Registers eagerly at class load here; PneumaticCraft fills these RegistryObjects through
        // a Forge DeferredRegister.
        return new RegistryObject<>(BuiltInRegistries.f_257033_.register(new ResourceLocation("pneumaticcraft", name), new PneumaticArmorItem(type)));
    }
}
