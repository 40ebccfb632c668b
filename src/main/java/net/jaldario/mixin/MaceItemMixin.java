/*
 * Changes every mace as it is built: its settings gain an unbreakable component, and a 5.0 in the
 * attribute setup becomes 10.
 */
package net.jaldario.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_9300;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9362.class)
public class MaceItemMixin {

    /**
     * Runs at the start of the constructor, before the settings are used, so the change is part of
     * each mace created.
     */
    @Inject(method = "<init>", at = @At("HEAD"))
    private static void makeMaceUnbreakable(class_1792.class_1793 settings, CallbackInfo ci) {
        // Adds the unbreakable data component (given true) to the settings passed to the mace.
        settings
                .method_24359()
                .method_57349(class_9334.field_49630, new class_9300(true));
    }

    /**
     * Every 5.0 double in the attribute-modifier builder is replaced, not only the first one.
     */
    @ModifyConstant(
            method = "method_59532()Lnet/minecraft/class_9285;",
            constant = @Constant(doubleValue = 5.0)
    )
    private static double hookAttackDamage(double constant) {
        return 10;
    }
}
