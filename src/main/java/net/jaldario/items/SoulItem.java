/*
 * Defines an item that passes its settings to the base item unchanged.
 */
package net.jaldario.items;

import net.minecraft.class_1792;

public class SoulItem extends class_1792 {
    public SoulItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
