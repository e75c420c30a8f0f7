/*
 * Registers PneumaticCraft upgrade limits for the four geotetraarmor armor items, and on the
 * client adds pressure and upgrade lines to tooltips of armor that GeoTetraArmorItems judges
 * pneumatic. The constructor hooks common setup and load-complete on the mod event bus.
 * Load-complete calls registerArmorUpgrades, which resolves each item by id and pairs it with a
 * builder from armorBuilder. armorBuilder merges the upgrades required by that slot's armor
 * handlers with a fixed list and a few slot-specific extras. ClientEvents listens on the Forge bus
 * and only on the client, separately from the mod-bus listeners.
 */
package com.galledex.geotetraarmor_pnc;

import com.mojang.logging.LogUtils;
import com.galledex.geotetraarmor_pnc.api.GeoTetraArmorItems;

import me.desht.pneumaticcraft.api.PNCCapabilities;
import me.desht.pneumaticcraft.api.pneumatic_armor.IArmorUpgradeHandler;
import me.desht.pneumaticcraft.api.upgrade.IUpgradeRegistry;
import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;
import me.desht.pneumaticcraft.common.pneumatic_armor.ArmorUpgradeRegistry;
import me.desht.pneumaticcraft.common.upgrades.ApplicableUpgradesDB;
import me.desht.pneumaticcraft.common.upgrades.ModUpgrades;
import me.desht.pneumaticcraft.common.util.PneumaticCraftUtils;
import me.desht.pneumaticcraft.common.util.UpgradableItemUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GeoTetraArmorPnc.MODID)
public class GeoTetraArmorPnc {

    public static final String MODID = "geotetraarmor_pnc";
    private static final Logger LOGGER = LogUtils.getLogger();

    public GeoTetraArmorPnc() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::loadComplete);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("GeoTetraArmor PneumaticCraft Compat loaded");
    }

    /**
     * Upgrade registration runs on load-complete rather than in commonSetup.
     */
    private void loadComplete(FMLLoadCompleteEvent event) {
        registerArmorUpgrades();
    }

    /**
     * Each call pairs an item id path with the builder for the matching slot. Legs gets only the
     * handler upgrades and the common list, because the switch in armorBuilder adds nothing for
     * LEGS.
     */
    private void registerArmorUpgrades() {
        ApplicableUpgradesDB db = ApplicableUpgradesDB.getInstance();
        db.addApplicableUpgrades(item("head"), armorBuilder(EquipmentSlot.HEAD));
        db.addApplicableUpgrades(item("chest"), armorBuilder(EquipmentSlot.CHEST));
        db.addApplicableUpgrades(item("legs"), armorBuilder(EquipmentSlot.LEGS));
        db.addApplicableUpgrades(item("feet"), armorBuilder(EquipmentSlot.FEET));
    }

    private static Item item(String name) {
        // The id is geotetraarmor plus the given name, so item("chest") asks the registry for
        // geotetraarmor:chest.
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("geotetraarmor", name));
    }

    private static IUpgradeRegistry.Builder armorBuilder(EquipmentSlot slot) {
        IUpgradeRegistry.Builder builder = new IUpgradeRegistry.Builder();
        // First pass: each upgrade required by any armor upgrade handler for this slot is allowed
        // up to the maximum that same handler reports for it.
        for (IArmorUpgradeHandler<?> handler : ArmorUpgradeRegistry.getInstance().getHandlersForSlot(slot)) {
            for (PNCUpgrade upgrade : handler.getRequiredUpgrades()) {
                builder.with(upgrade, handler.getMaxInstallableUpgrades(upgrade));
            }
        }
        // Fixed limits shared by every slot, for example up to 10 speed and 25 volume upgrades.
        builder.with(ModUpgrades.SPEED.get(), 10)
               .with(ModUpgrades.VOLUME.get(), 25)
               .with(ModUpgrades.ITEM_LIFE.get(), 5)
               .with(ModUpgrades.ARMOR.get(), 4)
               .with(ModUpgrades.RADIATION_SHIELDING.get(), 1)
               .with(ModUpgrades.GILDED.get(), 1)
               .with(ModUpgrades.THAUMCRAFT.get(), 1)
               .with(ModUpgrades.CREATIVE.get(), 1);

        // Slot-specific extras: HEAD adds range (5) and security (64), CHEST adds security (1),
        // FEET adds flippers (1), and LEGS falls through to default with nothing added.
        switch (slot) {
            case HEAD:
                builder.with(ModUpgrades.RANGE.get(), 5)
                       .with(ModUpgrades.SECURITY.get(), 64);
                break;
            case CHEST:
                builder.with(ModUpgrades.SECURITY.get(), 1);
                break;
            case FEET:
                builder.with(ModUpgrades.FLIPPERS.get(), 1);
                break;
            default:
                break;
        }
        return builder;
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            ItemStack stack = event.getItemStack();
            // Tooltips with no entity, and stacks that are not pneumatic geotetraarmor, are left
            // unchanged.
            if (event.getEntity() == null || !GeoTetraArmorItems.isPneumaticArmor(stack)) {
                return;
            }
            stack.getCapability(PNCCapabilities.AIR_HANDLER_ITEM_CAPABILITY).ifPresent(airHandler -> {
                // Worked case: pressure 3 out of a maximum of 10 gives a ratio of 0.3. That is at
                // least 0.1 but below 0.5, so the line is GOLD. Below 0.1 it is RED, and 0.5 or
                // more is DARK_GREEN. The pressure shown is rounded to one decimal.
                float ratio = airHandler.getPressure() / airHandler.maxPressure();
                ChatFormatting color = ratio < 0.1f ? ChatFormatting.RED
                        : ratio < 0.5f ? ChatFormatting.GOLD : ChatFormatting.DARK_GREEN;
                event.getToolTip().add(Component.m_237110_("pneumaticcraft.gui.tooltip.pressure",
                        PneumaticCraftUtils.roundNumberTo(airHandler.getPressure(), 1)).m_130940_(color));
            });
            // This sits outside ifPresent, so upgrade information is added even when the stack
            // exposes no air handler.
            UpgradableItemUtils.addUpgradeInformation(stack, event.getToolTip(), event.getFlags());
        }
    }
}
