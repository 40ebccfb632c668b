/*
 * Removes the four netherite armor smithing recipes from the loaded recipe data when netherite
 * armor is disabled in the config.
 */
package net.jaldario.mixin;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1863.class)
public class RecipeManagerMixin {

    /**
     * Runs before the recipe manager parses the map of recipe ids to JSON, so removed entries are
     * never turned into recipes.
     */
    @Inject(method = "method_20705", at = @At("HEAD"))
    protected void onApply(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        // Remove netherite armor recipes
        if (!WorldConfig.get().enableNetheriteArmor) {
            List<String> armorRecipes = List.of(
                    "netherite_helmet_smithing",
                    "netherite_chestplate_smithing",
                    "netherite_leggings_smithing",
                    "netherite_boots_smithing"
            );
            // Keys are built in the minecraft namespace. Removing a key that is not present does
            // nothing.
            armorRecipes.forEach(name -> map.remove(class_2960.method_60655("minecraft", name)));
            // The config is checked on every recipe reload, so this message prints on each reload
            // while the recipes are disabled.
            System.out.println("Netherite armor crafting has been disabled via Config.");
        }
    }
}
