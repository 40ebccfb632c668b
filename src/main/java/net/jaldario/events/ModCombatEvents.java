package net.jaldario.events;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.jaldario.J_AvatarSMP;
import net.jaldario.Skill;
import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;
import net.jaldario.utils.ModUtils;

/**
 * Server-side combat hooks for the mace cooldown gate, the agility dodge and the avatar hand-off
 * on death.
 */
public class ModCombatEvents {

    public static void register() {
        // 1. Listen for Attacks BEFORE damage (ALLOW_DAMAGE)
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((target, source, base) -> {
            // --- Logic for Attacker (Mace Restriction & Cooldown) ---
            class_1297 sourceEntity = source.method_5529();

            // Check if the attacker is a player
            if (sourceEntity instanceof class_3222 attacker) {

                // Check if they are holding a Mace
                if (attacker.method_6047().method_7909() == class_1802.field_49814) {

                    // If the item is on cooldown, cancel the attack (return false)
                    if (attacker.method_7357().method_7904(attacker.method_6047().method_7909())) {
                        // A cancelled swing returns before the dodge roll below, so no dodge is
                        // rolled or logged for it.
                        return false;
                    }
                }
            }

            // --- Logic for Target (Agility Dodge) ---
            if (target instanceof class_1657 player) {
                SkillComponent skillComp = MyComponents.SKILL.get(player);

                // Check if Agility
                if (skillComp.getSkill() == Skill.Agility) {
                    // Randomness based on dodge chance
                    double rng = Math.random();
                    // Math.random() lies in [0, 1), so a chance of 0 never dodges and 1 or more
                    // always does; 0.15 dodges about 15% of hits.
                    if (rng < WorldConfig.get().agilityDodgeChance) {
                        // Dodge triggered successfully
                        J_AvatarSMP.LOGGER.info("Agility dodge activated! Random: " + rng);
                        return false;
                    }
                }
            }

            // If none of the above, allow damage normally
            return true;
        });

        // 2. Listen for successful Mace hits AFTER damage (AFTER_DAMAGE)
        ServerLivingEntityEvents.AFTER_DAMAGE.register((target, source, base, dealt, blocked) -> {
            // Get the attacker as a LivingEntity
            var rawAttacker = source.method_5529();
            // Damage with no living attacker stops here; mobs get past, but only players receive
            // the cooldown.
            if (!(rawAttacker instanceof class_1309 attacker)) return;

            // This must be the same main-hand stack that ALLOW_DAMAGE checks, or the cooldown
            // would gate a different item.
            var stack = attacker.method_6047();

            // Logic for Mace Cooldown
            if (stack.method_7909() == class_1802.field_49814) {
                // blocked == false means damage actually hit
                if (!blocked && dealt > 1.0f) {
                    // Only unblocked hits dealing more than 1.0 reach this point; weaker or
                    // blocked hits start no cooldown.
                    if (attacker instanceof class_1657 playerAttacker) {
                        // Apply the configured cooldown
                        J_AvatarSMP.LOGGER.info("Applying mace cooldown");
                        playerAttacker.method_7357().method_7906(stack.method_7909(), WorldConfig.get().maceCooldown);
                    }
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1657 victim) {
                SkillComponent skillComp = MyComponents.SKILL.get(victim);
                // Both must hold. The victim is rerolled before the avatar is handed on, so this
                // player loses the avatar skill.
                if (skillComp.getSkill() == Skill.Avatar && WorldConfig.get().avatarPostDeathTransfer) {
                    ModUtils.giveRandomSkill(victim);
                    ModUtils.giveAvatarToRandomPlayer(victim.method_5682());
                }
            }
        });
    }
}
