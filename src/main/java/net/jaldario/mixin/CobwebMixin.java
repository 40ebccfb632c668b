/*
 * Replaces cobweb slowdown for Agility and Avatar players with their own movement factors. Each
 * skill scales a base of 0.25 by its configured multipliers, capped by its configured maximums.
 * Other players and other entities keep the normal cobweb handling.
 */
package net.jaldario.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2560;
import net.minecraft.class_2680;
import net.jaldario.Skill;
import net.jaldario.components.MyComponents;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2560.class)
public class CobwebMixin {

    /**
     * Runs at the start of the cobweb's entity collision handler; cancellable lets the skill
     * branches stop the default slowdown.
     */
    @Inject(at = @At("HEAD"), method = "method_9548", cancellable = true)
    private void applySkillCobwebSpeed(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        if (entity instanceof class_1657 player) {
            if (MyComponents.SKILL.get(player).getSkill() == Skill.Agility) {
                // Each axis is min(0.25 * multiplier, max), and x and z share the horizontal
                // values. Example: horizontal multiplier 2.0 with max 0.6 gives min(0.5, 0.6) =
                // 0.5. A multiplier of 4.0 gives min(1.0, 0.6) = 0.6.
                class_243 vec3d = new class_243(
                        Math.min(0.25 * WorldConfig.get().agilityCobwebHorizontalSpeedMultiplier, WorldConfig.get().agilityMaxCobwebHorizontalSpeedMultiplier),
                        Math.min(0.25 * WorldConfig.get().agilityCobwebVerticalSpeedMultiplier, WorldConfig.get().agilityMaxCobwebVerticalSpeedMultiplier),
                        Math.min(0.25 * WorldConfig.get().agilityCobwebHorizontalSpeedMultiplier, WorldConfig.get().agilityMaxCobwebHorizontalSpeedMultiplier));
                // Applies the computed factor to the entity through the same movement-multiplier
                // call that cobwebs use.
                entity.method_5844(state, vec3d);
                // Cancelling skips the rest of the handler, so the default cobweb factor never
                // overwrites the skill's factor.
                ci.cancel();
            } else if (MyComponents.SKILL.get(player).getSkill() == Skill.Avatar) {
                // Same as the Agility branch, but with the Avatar config fields.
                class_243 vec3d = new class_243(
                        Math.min(0.25 * WorldConfig.get().avatarCobwebHorizontalSpeedMultiplier, WorldConfig.get().avatarMaxCobwebHorizontalSpeedMultiplier),
                        Math.min(0.25 * WorldConfig.get().avatarCobwebVerticalSpeedMultiplier, WorldConfig.get().avatarMaxCobwebVerticalSpeedMultiplier),
                        Math.min(0.25 * WorldConfig.get().avatarCobwebHorizontalSpeedMultiplier, WorldConfig.get().avatarMaxCobwebHorizontalSpeedMultiplier));
                entity.method_5844(state, vec3d);
                ci.cancel();
            }
        }
    }
}
