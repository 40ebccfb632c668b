/*
 * Holds the client keybinds. register creates the ability key under the mod's own translation
 * category, with R as its default key.
 */
package net.jaldario;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ModKeybinds {
    /**
     * Null until register runs, so it must not be read earlier.
     */
    public static class_304 USE_ABILITY;
    public static class_304 OPEN_SHOP;

    /**
     * A translation key grouping the mod's bindings in the controls menu, built from MOD_ID.
     */
    public static final String CATEGORY = "category." + J_AvatarSMP.MOD_ID + ".general";

    public static void register() {
        USE_ABILITY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key." + J_AvatarSMP.MOD_ID + ".use_ability",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
                CATEGORY
        ));
    }
}
