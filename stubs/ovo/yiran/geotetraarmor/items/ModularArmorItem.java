// Stand-in for GeoTetraArmor's ModularArmorItem.
package ovo.yiran.geotetraarmor.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;

import se.mickelus.tetra.items.modular.IModularItem;

public class ModularArmorItem extends ArmorItem implements IModularItem {
    private static final UUID BASE_ARMOR_ID = UUID.fromString("2ad3f246-fee1-4e67-b886-69fd380bb150");

    public ModularArmorItem(Type type) {
        super(ArmorMaterials.LEATHER, type, new Properties());
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return slot == m_40402_() ? ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(
                BASE_ARMOR_ID, "Armor modifier", 3, AttributeModifier.Operation.ADDITION)) : super.getAttributeModifiers(slot, stack);
    }
}
