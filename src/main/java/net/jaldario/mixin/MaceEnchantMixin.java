/*
 * Blocks mace enchanting when the config turns mace enchantments off, by making mace stacks report
 * themselves as not enchantable.
 */
package net.jaldario.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class MaceEnchantMixin {

    /**
     * Hooks the stack's enchantability check at its start; cancellable lets the mace branch
     * replace the answer.
     */
    @Inject(method = "method_7923", at = @At("HEAD"), cancellable = true)
    private void disableMaceEnchanting(CallbackInfoReturnable<Boolean> cir) {
        if (((class_1799)(Object)this).method_31574(class_1802.field_49814)) {
            if (!WorldConfig.get().enableMaceEnchantments) {
                // Forces false and skips the normal check. When enchantments are enabled, the
                // normal result stands.
                cir.setReturnValue(false);
            }
        }
    }
}
