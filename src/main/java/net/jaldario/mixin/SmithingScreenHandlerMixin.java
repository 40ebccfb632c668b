/*
 * Hooks the return of the smithing handler's static method_24928; the injected body does nothing,
 * so results stay the same.
 */
package net.jaldario.mixin;

import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4862.class)
public class SmithingScreenHandlerMixin {

    @Inject(method = "method_24928", at = @At("RETURN"))
    private static void removeNetherite(CallbackInfo ci) {
    }
}
