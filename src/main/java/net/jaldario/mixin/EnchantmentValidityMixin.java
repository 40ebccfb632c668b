package net.jaldario.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentValidityMixin {

    /**
     * For maces with the flag off, this answers false before the enchantment's own check runs.
     * With the flag on, vanilla decides. MaceEnchantMixin covers the stack side.
     */
    @Inject(method = "method_8192", at = @At("HEAD"), cancellable = true)
    private void preventMaceEnchanting(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // 'this' refers to the Enchantment instance because we are in the Enchantment class.
        // We use ItemStack 'stack' to check the item being processed.
        if (stack.method_31574(class_1802.field_49814)) {
            if (!WorldConfig.get().enableMaceEnchantments) {
                cir.setReturnValue(false);
            }
        }
    }
}
