/*
 * Lets the config turn off ender pearl teleporting: when pearls are disabled, a pearl is removed
 * on impact and does nothing else.
 */
package net.jaldario.mixin;

import net.minecraft.class_1684;
import net.minecraft.class_239;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1684.class)
public class EnderPearlMixin {

    @Inject(
        at = @At("HEAD"),
        method = "method_7488",
        cancellable = true
    )
    protected void onCollision(class_239 hitResult, CallbackInfo ci) {
        // The config is read on every collision, so toggling it affects pearls already in flight.
        if (!WorldConfig.get().enableEnderPearls) {
            ((class_1684) (Object) this).method_31472(); // discard the pearl, as a landing does
            // Cancelling stops the rest of the collision handling, so none of the landing's usual
            // effects take place.
            ci.cancel();
        }
    }
}
