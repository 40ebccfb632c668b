package net.jaldario.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_8886;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_8886.class)
public class CrafterBlockMixin {
    // This targets the specific line in method_54478 where the recipe output is retrieved
    @ModifyVariable(method = "method_54478", at = @At("STORE"), ordinal = 0)
    private class_1799 interceptCraftResult(class_1799 originalStack) {
        // The first stored ItemStack local becomes empty for maces, so crafters never produce one.
        // The crafting-slot counter would not see such a mace.
        if (originalStack.method_7909() == class_1802.field_49814) {
            // Return EMPTY so the Crafter doesn't place anything in its slots
            return class_1799.field_8037;
        }
        return originalStack;
    }
}
