/*
 * Carries a fixed list of pneumatic armor keys, plus three color entries inside the display
 * compound, from one item stack to another. copy walks KEYS and COLOR_KEYS; for each key it either
 * writes m_6426_ of the source value onto the target or, when the source lacks that key, passes
 * the key to m_41749_ or m_128473_ on the target. move runs copy first, then makes the same calls
 * on the source. Each path ends with removeEmptyDisplay on the stack it changed.
 */
package com.galledex.geotetraarmor_pnc.pneumatic;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public final class PneumaticArmorState {
    private static final String DISPLAY_KEY = "display";
    private static final List<String> COLOR_KEYS = List.of("color", "color2", "color_eye");
    private static final String UPGRADE_CACHE_KEY = "UpgradeCache";
    /**
     * KEYS is also used by move, so a key added here is both carried to the target and passed to
     * m_41749_ on the source.
     */
    private static final List<String> KEYS = List.of(
            "pneumaticcraft:air",
            "UpgradeInventory",
            "CreativeUpgrade",
            "SearchStack",
            "CoordTracker",
            "entityFilter",
            "jumpBoost",
            "speedBoost",
            "JetBootsBuilderMode",
            "JetBootsPower",
            "JetBootsStabilizers",
            "Hover",
            "SmartHover"
    );

    private PneumaticArmorState() {
    }

    public static void copy(ItemStack source, ItemStack target) {
        // UpgradeCache is handled apart from KEYS: it is passed to m_41749_ on the target and is
        // never written from the source.
        target.m_41749_(UPGRADE_CACHE_KEY);
        CompoundTag sourceTag = source.m_41783_();
        for (String key : KEYS) {
            // A null source tag from m_41783_ counts as every key being absent, so each key takes
            // the m_41749_ branch.
            Tag value = sourceTag == null ? null : sourceTag.m_128423_(key);
            if (value == null) {
                target.m_41749_(key);
            } else {
                target.m_41784_().m_128365_(key, value.m_6426_());
            }
        }
        copyColors(sourceTag, target);
    }

    public static void move(ItemStack source, ItemStack target) {
        // Order matters here, because copy reads the same source keys that the loop below passes
        // to m_41749_.
        copy(source, target);
        source.m_41749_(UPGRADE_CACHE_KEY);

        for (String key : KEYS) {
            source.m_41749_(key);
        }

        removeColors(source);
    }

    private static void copyColors(CompoundTag sourceTag, ItemStack target) {
        CompoundTag sourceDisplay = sourceTag == null ? null : sourceTag.m_128469_(DISPLAY_KEY);
        // m_41698_ is called even when the source has no display, so the removeEmptyDisplay call
        // at the end is needed to deal with a target display that holds no entries.
        CompoundTag targetDisplay = target.m_41698_(DISPLAY_KEY);
        for (String key : COLOR_KEYS) {
            Tag value = sourceDisplay == null ? null : sourceDisplay.m_128423_(key);
            if (value == null) {
                targetDisplay.m_128473_(key);
            } else {
                targetDisplay.m_128365_(key, value.m_6426_());
            }
        }
        removeEmptyDisplay(target);
    }

    private static void removeColors(ItemStack stack) {
        CompoundTag display = stack.m_41737_(DISPLAY_KEY);
        // Returning early here means a stack whose m_41737_ gives null needs no color work.
        if (display == null) {
            return;
        }

        for (String key : COLOR_KEYS) {
            display.m_128473_(key);
        }

        removeEmptyDisplay(stack);
    }

    private static void removeEmptyDisplay(ItemStack stack) {
        CompoundTag display = stack.m_41737_(DISPLAY_KEY);
        if (display != null && display.m_128456_()) {
            stack.m_41749_(DISPLAY_KEY);
        }
    }
}
