/*
 * Hands out skills on the server. One routine draws a random online player, optionally limited to
 * living ones, announces them as the Avatar and stores that skill on their component. Another
 * assigns one of three ordinary skills and tells the player. Two helpers test whether text parses
 * as a number.
 */
package net.jaldario.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.jaldario.Skill;
import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;

public class ModUtils {

    public static void giveAvatarToRandomPlayer(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;

        ArrayList<class_3222> alivePlayers = new ArrayList<>();

        for (class_3222 player : players) {
            if (!player.method_29504()) alivePlayers.add(player);
        }

        // Falls back to the full list when no one is alive, so with three players all dead and the
        // option on, any of the three can still be picked.
        if (WorldConfig.get().onlyAlivePlayersCanGetAvatar && !alivePlayers.isEmpty()) players = alivePlayers;

        // Math.random stays below 1, so truncation yields 0 to size-1; with three players, 0.7
        // gives 2.1 and index 2.
        int randomIndex = (int) (Math.random() * players.size());
        class_1657 randomPlayer = players.get(randomIndex);

        randomPlayer.method_7353(class_2561.method_43470("You have been granted the Avatar skill!").method_27692(class_124.field_1077),
                false);

        // The broadcast shows the literal text HiddenName rather than the chosen player's name.
        server.method_3760().method_43514(class_2561.method_43473()
                        .method_10852(class_2561.method_43470("HiddenName").method_27692(class_124.field_1051)
                                .method_27695(new class_124[]{class_124.field_1079, class_124.field_1051}))
                        .method_10852(class_2561.method_43470(" has been chosen as the new Avatar!")
                                .method_27692(class_124.field_1079)),
                false);

        MyComponents.SKILL.get(randomPlayer).setSkill(Skill.Avatar);
    }

    public static void giveRandomSkill(class_1657 player) {
        // This method never picks Avatar; it draws evenly from these three.
        Skill[] skills = new Skill[]{Skill.Strength, Skill.Agility, Skill.Resistance};

        int randomIndex = (int) (Math.random() * skills.length);
        Skill randomSkill = skills[randomIndex];

        MyComponents.SKILL.get(player).setSkill(randomSkill);
        player.method_7353(class_2561.method_43470("You have been granted the " + randomSkill.name() + " skill!").method_27692(class_124.field_1077), false);
    }


    /**
     * Out-of-range values such as 2147483648 make parseInt throw and return false.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;

        } catch(NumberFormatException e) {
            return false;
        }
    }

    public static boolean isDouble(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
