/*
 * Sets up each player's skill when they join and again after a death respawn. On join, the soul
 * recipe is unlocked when soul crafting is enabled. A player whose skill is None is given a random
 * one. Skill attributes are then applied in every case.
 */
package net.jaldario.events;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.jaldario.J_AvatarSMP;
import net.jaldario.Skill;
import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;
import net.jaldario.utils.ModUtils;

public class PlayerEvents {

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();

            // The id must match the soul recipe's namespace and path; if no recipe has this id,
            // ifPresent skips the unlock silently.
            class_2960 id = class_2960.method_60655("j_avatarsmp", "soul_recipe");

            // The config is read on every join, so turning soul crafting off stops new unlocks but
            // takes away no recipe already unlocked.
            server.method_3772().method_8130(id).ifPresent((recipe -> {
                if (WorldConfig.get().enableSoulCrafting) {
                    player.method_7254(List.of(recipe));
                }
            }));

            SkillComponent playerSkill = MyComponents.SKILL.get(player);

            // Give random skill on join if they have none
            if (playerSkill.getSkill() == Skill.None) {
                // A new player arrives here with Skill.None and leaves with a random skill, so the
                // attribute update below applies that new skill.
                ModUtils.giveRandomSkill(player);
            } else {
                // Log their current skill
                J_AvatarSMP.LOGGER.info("{} joined! Skill: {}",
                        player.method_5477().getString(), playerSkill.getSkill().name());
            }

            // Runs after the optional skill grant in both branches, so attributes always match the
            // skill the player holds once the join handler ends.
            playerSkill.update_attributes_based_on_skill();

        });


        // 2. Run logic whenever a player respawns (moves from one instance to another)
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Re-verify attributes for the new player instance if they died
            if (!alive)  {
                // Only deaths reach this point (alive is false). The fresh player object is then
                // given its attributes again.
                SkillComponent playerSkill = MyComponents.SKILL.get(newPlayer);
                playerSkill.update_attributes_based_on_skill();
                System.out.println(newPlayer.method_5477().getString() + " respawned.");
            }
        });
    }
}
