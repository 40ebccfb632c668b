package net.jaldario.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_8566;
import net.minecraft.class_8786;
import net.jaldario.MaceLimitData;
import net.jaldario.config.WorldConfig;
import net.jaldario.items.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public class CraftingScreenHandlerMixin {

    /**
     * Runs at RETURN, after vanilla has filled the result slot, so the clearing below wins each
     * time the grid is re-evaluated.
     */
    @Inject(method = "method_17399", at = @At("RETURN"))
    private static void limitMaceCrafting(class_1703 handler, class_1937 world, class_1657 player, class_8566 craftingInventory, class_1731 resultInventory, class_8786<class_3955> recipe, CallbackInfo callbackInfo) {
        if (world.field_9236) return;
        // Both checks use this stack, read once before any clearing.
        class_1799 output = resultInventory.method_5438(0);

        // Check if the player is trying to craft a Mace
        if (output.method_7909() == class_1802.field_49814) {
            // Cast to ServerWorld to access the PersistentState
            class_3218 serverWorld = (class_3218) world;
            MaceLimitData data = MaceLimitData.getServerState(serverWorld);

            // If the limit is reached, clear the result slot
            if (data.isLimitReached()) {
                // Hitting the limit only hides the result; the count itself rises when a mace is
                // taken from the result slot.
                resultInventory.method_5447(0, class_1799.field_8037);
            }
        }

        // Clear the soul result when soul crafting is disabled
        if (output.method_7909() == ModItems.SOUL_ITEM && !WorldConfig.get().enableSoulCrafting) {
            // This applies even to players who got the soul recipe unlocked on join.
            resultInventory.method_5447(0, class_1799.field_8037);
        }
    }
}
