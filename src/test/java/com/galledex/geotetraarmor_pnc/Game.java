/*
 * Builds the game once, on first use of any member, and gives the tests armor stacks prepared by
 * writing tag entries directly: a piece by its geotetraarmor path, the stored air amount, and a
 * count per upgrade name. Every test class that imports these helpers shares that single load, and
 * the helpers return the stack they change, so calls nest.
 */
package com.galledex.geotetraarmor_pnc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import me.desht.pneumaticcraft.api.upgrade.PNCUpgrade;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once through the stand-in loader, keeping its log, and builds the tests' stacks. */
public final class Game {
    public static final String LOG = load();

    private static String load() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped for an autoflushing buffer during the load and put back in
        // finally, so a failed load still leaves the console's stream in place.
        System.setErr(new PrintStream(log, true));
        try {
            ModLoader.main(new String[] {GeoTetraArmorPnc.class.getName()});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    public static ItemStack piece(String name, boolean pneumatic) {
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("geotetraarmor", name)));
        if (pneumatic) {
            // The pneumatic module id goes under the '<name>/extra' key; with the flag off the
            // piece has no extra module at all.
            stack.m_41784_().putString(name + "/extra", "armor/" + name + "/extra/pneumatic");
        }
        return stack;
    }

    public static ItemStack air(ItemStack stack, int air) {
        stack.m_41784_().putInt("pneumaticcraft:air", air);
        return stack;
    }

    public static ItemStack upgrade(ItemStack stack, RegistryObject<PNCUpgrade> upgrade, int count) {
        stack.m_41698_("UpgradeInventory").putInt(upgrade.get().name(), count);
        return stack;
    }
}
