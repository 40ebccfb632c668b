/*
 * Changes player movement, status effects and damage reduction by skill and config. Swim speed in
 * water and lava is scaled per skill. Skill attributes are applied again after effects are
 * cleared. Strength and Speed can be blocked. For attackers with the Strength skill, the normal
 * Resistance reduction is swapped for a weaker, configurable one. That swap needs two hooks in the
 * damage method: a redirect that hides Resistance from the built-in check, and an argument rewrite
 * that applies the custom formula in its place.
 */
package net.jaldario.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_6880;
import net.jaldario.Skill;
import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Shadow
    public abstract boolean method_6059(class_6880<class_1291> effect);

    @Shadow
    public abstract class_1293 method_6112(class_6880<class_1291> effect);

    /**
     * Casts the mixin instance to the living entity so that its own methods can be called.
     */
    private class_1309 self() {
        return (class_1309) (Object) this;
    }

    /**
     * Rewrites the speed argument (index 0) passed to the velocity update inside the movement
     * method. Example: 0.02 with a multiplier of 1.5 becomes 0.03.
     */
    @ModifyArg(
            method = "method_6091(Lnet/minecraft/class_243;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_5724(FLnet/minecraft/class_243;)V"
            ),
            index = 0
    )
    private float modifySwimSpeed(float speed) {
        // Non-players, and skills with no matching branch, fall through and return the speed
        // unchanged.
        if ((Object) this instanceof class_1657 player) {
            WorldConfig config = WorldConfig.get();

            // For Agility and Avatar, water only counts when not in lava, so lava always takes the
            // lava multiplier.
            if (MyComponents.SKILL.get(player).getSkill() == Skill.Agility) {
                // Check if we are in water (not lava)
                if (self().method_5799() && !self().method_5771()) {
                    return speed * (float)config.agilitySwimSpeedMultiplier;
                }
                else if (self().method_5771()) {
                    return speed * (float) config.agilityLavaSwimSpeedMultiplier;
                }
            } else if (MyComponents.SKILL.get(player).getSkill() == Skill.Avatar) {
                if (self().method_5799() && !self().method_5771()) {
                    return speed * (float) config.avatarSwimSpeedMultiplier;
                }
                else if (self().method_5771()) {
                    return speed * (float) config.avatarLavaSwimSpeedMultiplier;
                }
            } else if (MyComponents.SKILL.get(player).getSkill() == Skill.Resistance) {
                // Resistance has only a lava multiplier; its water speed stays unchanged.
                if (self().method_5771()) {
                    return speed * (float) config.resistanceLavaSwimSpeedMultiplier;
                }
            }
        }
        return speed;
    }

    /**
     * At the end of clearing status effects, the skill update runs again so that anything the
     * skill grants is restored.
     */
    @Inject(method = "method_6012", at = @At("TAIL"))
    private void restorePermaEffects(CallbackInfoReturnable<Boolean> info) {
        if ((Object) this instanceof class_1657 player) {
            SkillComponent skillComp = MyComponents.SKILL.get(player);
            skillComp.update_attributes_based_on_skill();
        }
    }


    /**
     * Runs first in the check that decides whether an effect may be applied; returning false
     * rejects the effect.
     */
    @Inject(
            method = "method_6049",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventStatusEffect(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        // Check if it's a player
        if ((Object) this instanceof class_1657) {

            // Block Strength if disabled
            if (!WorldConfig.get().enableStrengthEffect && effect.method_5579() == class_1294.field_5910) {
                // Setting a return value on a cancellable callback cancels it, so the built-in
                // check does not run.
                cir.setReturnValue(false);
            }

            // Block Speed if disabled
            if (!WorldConfig.get().enableSpeedEffect && effect.method_5579() == class_1294.field_5904) {
                cir.setReturnValue(false);
            }
        }
    }

    // Helper to check if we should apply my custom Resistance logic
    private boolean shouldApplyCustomResistance(class_1282 source) {
        // Only a player attacker with the Strength skill qualifies; indirect or missing attackers
        // return false.
        if (source.method_5529() instanceof class_1657 attacker) {
            return MyComponents.SKILL.get(attacker).getSkill() == Skill.Strength;
        }
        return false;
    }

    // --- 1. Logic Gate ---
    // Targets the check: if (this.method_6059(StatusEffects.RESISTANCE))
    // If we should ignore vanilla resistance, we force this check to return FALSE.
    @Redirect(
            method = "method_6036",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_6059(Lnet/minecraft/class_6880;)Z"
            )
    )
    private boolean redirectResistanceCheck(class_1309 instance, class_6880<class_1291> effect, class_1282 source, float amount) {
        // Only the Resistance lookup is hidden, and only for qualifying sources; every other
        // effect check is passed through unchanged.
        if (effect == class_1294.field_5907 && shouldApplyCustomResistance(source)) {
            return false; // "You do not have resistance", skipping vanilla multiplication
        }
        return instance.method_6059(effect);
    }

    // --- 2. Math Execution ---
    // We use 'argsOnly = true' to tell Mixin: "Give me the method argument 'amount', don't search for local variables."
    @ModifyVariable(
            method = "method_6036",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1282;method_48789(Lnet/minecraft/class_6862;)Z", ordinal = 0),
            argsOnly = true
    )
    private float applyCustomResistanceMath(float amount, class_1282 source) {
        // We re-check conditions here because we are bypassing the 'if' block condition
        if (this.method_6059(class_1294.field_5907) && shouldApplyCustomResistance(source)) {

            // Calls the shadowed method directly rather than through the redirected call site, so
            // it sees the real Resistance effect.
            class_1293 resistance = this.method_6112(class_1294.field_5907);
            if (resistance != null) {
                // Each Resistance level removes 20% times (1 - bypass). Example: amplifier 0 with
                // bypass 0.5 gives 1 - 1*0.2*0.5 = 0.9, so 10 damage becomes 9.
                int i = resistance.method_5578(); // amplifier
                // The Math:
                float multiplier = 1.0F - (i + 1) * 0.20F * (1.0F - (float) WorldConfig.get().strengthBypassResistancePercentage);
                // When bypass is 0, amplifier 4 gives a multiplier of 0 and higher levels go
                // negative; the clamp keeps damage at 0 or more.
                float newDamage = Math.max(amount * multiplier, 0.0F);

                float damagePrevented = amount - newDamage;

                // Stats are only recorded off the client, and only when damage was actually
                // reduced.
                if (damagePrevented > 0 && !self().method_37908().method_8608()) {
                    applyResistanceStats(source, damagePrevented);
                }

                // Since the variable is argsOnly, the returned value replaces the 'amount' argument.
                return newDamage;
            }
        }
        // Reached when the target has no Resistance or the attacker does not qualify, so the
        // damage passes through untouched.
        return amount;
    }

    // Records the resisted damage in the player statistics
    private void applyResistanceStats(class_1282 source, float damagePrevented) {
        // The prevented amount is stored in tenths. Example: 1.0 prevented becomes 10.
        if (self() instanceof class_3222 player) {
            // A server player target records the damage it resisted.
            player.method_7339(class_3468.field_15425, Math.round(damagePrevented * 10.0F));
        }
        else if (source.method_5529() instanceof class_3222 sourcePlayer) {
            // Otherwise a server player attacker records the damage resisted against it.
            sourcePlayer.method_7339(class_3468.field_15397, Math.round(damagePrevented * 10.0F));
        }
    }
}
