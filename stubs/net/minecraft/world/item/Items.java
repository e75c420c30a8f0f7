// Stand-in for Minecraft's Items: the leather armor, made before the registries freeze.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42407_ = leather(ArmorItem.Type.HELMET), f_42408_ = leather(ArmorItem.Type.CHESTPLATE),
            f_42462_ = leather(ArmorItem.Type.LEGGINGS), f_42463_ = leather(ArmorItem.Type.BOOTS);

    private static Item leather(ArmorItem.Type type) {
        // Unlike Minecraft's, these items are never registered.
        return new ArmorItem(ArmorMaterials.LEATHER, type, new Item.Properties());
    }
}
