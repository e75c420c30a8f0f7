// Stand-in for Forge's mod loading: registers the other mods' items, constructs the @Mod class, registers its
// client event subscribers on the Forge bus and posts the lifecycle events on its mod bus.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ovo.yiran.geotetraarmor.items.ModularArmorItem;

public final class ModLoader {
    public static void main(String[] args) throws ReflectiveOperationException {
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            ModularArmorItem item = new ModularArmorItem(type);
            BuiltInRegistries.f_257033_.register(new ResourceLocation("geotetraarmor", item.m_40402_().m_20751_()), item);
        }
        Class<?> modClass = Class.forName(args[0]);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                // The bus setting is ignored, so every client subscriber lands on the Forge bus,
                // whereas Forge puts Bus.MOD subscribers on the mod bus and scans the whole mod.
                MinecraftForge.EVENT_BUS.register(nested);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
    }
}
