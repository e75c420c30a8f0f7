/*
 * Checks the two helpers that carry pneumatic state from one armor stack to another: copy makes
 * the target's tag match the source's while leaving the source as it was, and move also strips
 * that state from the source.
 */
package com.galledex.geotetraarmor_pnc.pneumatic;

import static org.junit.jupiter.api.Assertions.*;

import me.desht.pneumaticcraft.common.core.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PneumaticArmorStateTest {

    private static ItemStack armor() {
        return new ItemStack(ModItems.PNEUMATIC_CHESTPLATE.get());
    }

    @Test
    void copyMakesTheTargetMirrorTheSource() {
        ItemStack source = armor();
        source.m_41784_().putInt("pneumaticcraft:air", 5000);
        source.m_41698_("display").putInt("color", 7);
        ItemStack target = armor();
        target.m_41784_().putInt("jumpBoost", 3);
        target.m_41784_().putInt("UpgradeCache", 1);
        target.m_41698_("display").putInt("color2", 9);

        PneumaticArmorState.copy(source, target);

        // Keys only the target had, such as jumpBoost and UpgradeCache, are gone, and its display
        // compound loses color2 while gaining the source's colour 7.
        CompoundTag tag = target.m_41783_();
        assertEquals(5000, tag.m_128451_("pneumaticcraft:air"));
        assertNull(tag.m_128423_("jumpBoost"));
        assertNull(tag.m_128423_("UpgradeCache"));
        assertEquals(7, target.m_41737_("display").m_128451_("color"));
        assertNull(target.m_41737_("display").m_128423_("color2"));
        // The source keeps its air.
        assertEquals(5000, source.m_41783_().m_128451_("pneumaticcraft:air"));
    }

    @Test
    void moveStripsTheSourceAndKeepsADisplayThatHoldsSomethingElse() {
        ItemStack source = armor();
        source.m_41784_().putInt("Hover", 1);
        source.m_41698_("display").putInt("color", 7);
        source.m_41698_("display").putString("Name", "Mine");
        ItemStack target = armor();

        PneumaticArmorState.move(source, target);

        assertEquals(1, target.m_41783_().m_128451_("Hover"));
        assertEquals(7, target.m_41737_("display").m_128451_("color"));
        // The source loses Hover and its display colour but keeps the Name entry, so its display
        // compound survives.
        assertNull(source.m_41783_().m_128423_("Hover"));
        assertEquals("Mine", source.m_41737_("display").getString("Name"));
        assertNull(source.m_41737_("display").m_128423_("color"));

        PneumaticArmorState.move(target, source);
        // Moving back everything the target held leaves it with no tag at all rather than an empty
        // one.
        assertNull(target.m_41783_());
    }
}
