package net.jaldario.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.jaldario.MaceLimitData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class CraftingResultSlotMixin {
    @Shadow @Final private class_1657 field_7868;
    @Shadow private int field_7869;

    // onCrafted(stack) ends every take, click or shift-click; field_7869 is the amount taken (0 when a shift-click's
    // onTakeItem calls it a second time)
    @Inject(method = "method_7669(Lnet/minecraft/class_1799;)V", at = @At("HEAD"))
    private void onCraftMace(class_1799 stack, CallbackInfo ci) {
        // Ensure logic only runs on the server side
        if (this.field_7868.method_37908().field_9236) return;

        // A shift-click of 3 maces counts 3 on the first call and 0 on the second, which the > 0
        // check skips. This keeps the count from doubling.
        if (stack.method_7909() == class_1802.field_49814 && this.field_7869 > 0) {
            // Cast to ServerWorld to access the PersistentState
            class_3218 world = (class_3218) this.field_7868.method_37908();
            // The cast holds because client worlds returned above.
            MaceLimitData data = MaceLimitData.getServerState(world);

            // Increment the persistent counter
            data.incrementMaceCount(this.field_7869);
        }
    }
}
