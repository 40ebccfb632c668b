/*
 * Runs the mod's commands through Host.run, either as the console (a source with level 4 that
 * collects its replies) or as a player, and compares the lines each source is told. Alex is added
 * to the ops list in setup and Steve is not, so player permission checks can be compared. The
 * tests cover /setskill with its suggestions and errors, the randomize commands, the info
 * commands, /test_random and /setconfig, which also writes the world's JSON config file.
 */
package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import net.jaldario.config.WorldConfig;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends Host {
    class_3222 alex;

    @BeforeEach
    void joinAlexAsOp() {
        alex = join(server, "Alex", Skill.Strength);
        server.method_3760().ops.add("Alex");
    }

    @Test
    void setSkill() throws Exception {
        // The skill name is matched regardless of case, and afterwards field_23716 is 26.0, the
        // value SkillTest also expects for Resistance.
        assertEquals(List.of("Set Skill of Steve to: Resistance"), run(server, null, "/setskill Steve RESISTANCE"));
        assertEquals(26.0, steve.method_5996(class_5134.field_23716).method_6201());
        run(server, alex, "/setskill Steve none");
        assertEquals(Skill.None, skill(steve));
        // Suggestions are given in lower case for names starting with the typed letter, even when
        // that letter is typed in upper case.
        assertEquals(List.of("agility", "avatar"), server.method_3734().dispatcher.suggest("setskill Steve A", alex.method_5671()));
    }

    @Test
    void setSkillRefusesUnknownSkillsAndPlayersAndNonOps() {
        // The error text lists four skills without none, although /setskill accepts none above.
        assertEquals(List.of("Invalid skill: mage. Valid skills are: strength, agility, resistance, avatar."), run(server, null, "/setskill Steve mage"));
        assertEquals(List.of("No player was found"), run(server, null, "/setskill Herobrine agility"));
        // Steve is not an op, so the command is not found for him and his skill stays Strength.
        assertEquals(List.of("Unknown or incomplete command"), run(server, steve, "/setskill Steve agility"));
        assertEquals(Skill.Strength, skill(steve));
    }

    @Test
    void randomizeAvatarChoosesAnAlivePlayerAndTellsEveryone() {
        // With health 0 Steve cannot be chosen, so Alex is the only candidate; Alex gets the
        // personal grant and the broadcast, and Steve gets only the broadcast.
        steve.health = 0;
        run(server, null, "/RandomizeAvatar");
        assertEquals(Skill.Avatar, skill(alex));
        assertEquals(List.of("You have been granted the Avatar skill!", "HiddenName has been chosen as the new Avatar!"), told(alex));
        assertEquals(List.of("HiddenName has been chosen as the new Avatar!"), told(steve));
    }

    @Test
    void randomizeSkillAndAllSkills() {
        run(server, null, "/RandomizeSkill Steve");
        run(server, null, "/RandomizeAllSkills");
        // After both randomizers no player holds Avatar, and each player's last message names the
        // skill now held.
        for (class_3222 player : List.of(steve, alex)) {
            assertNotEquals(Skill.Avatar, skill(player));
            List<String> told = told(player);
            assertEquals("You have been granted the " + skill(player) + " skill!", told.get(told.size() - 1));
        }
    }

    @Test
    void versionAndCreditsAnswerPlayersOnly() {
        assertEquals(List.of("Avatar SMP Mod Version: 1.21.1-1.2.1"), run(server, steve, "/avatar_version"));
        // Commands are sent with and without the leading slash; the console is told nothing, and a
        // player gets one line for avatar_version and four lines for each credits command.
        for (String command : List.of("avatar_version", "rowaninfo", "rowaning", "creditsrowan", "creditsquillfern", "inforowan", "avatarcredits")) {
            assertEquals(List.of(), run(server, null, command));
            assertEquals(command.equals("avatar_version") ? 1 : 4, run(server, steve, command).size());
        }
        // Called through server.execute rather than run, so the four lines stay in steve.messages
        // to be read by index instead of being cleared by told.
        server.execute(steve.method_5671(), "/avatarcredits");
        assertEquals("Rowan Hale: https://www.youtube.com/@RowanHale", steve.messages.get(3).getString());
        // The second line's first sibling carries a class_2558 click event of action field_11749
        // with the creator's link.
        class_5250 link = (class_5250) ((class_5250) steve.messages.get(1)).siblings.get(0);
        assertEquals(new class_2558(class_2558.class_2559.field_11749, "https://www.youtube.com/@Quillfern"), link.style.clickEvent());
    }

    @Test
    void testRandomCountsTheDrawsAndRestoresTheSkill() {
        List<String> out = run(server, alex, "/test_random 50");
        assertEquals("Random Skill Assignment Results after 50 iterations:", out.get(50));
        assertEquals(List.of("None: 0 (0.00%)", "Avatar: 0 (0.00%)"), List.of(out.get(51), out.get(55)));
        // The caller's own skill is Strength again after the draws.
        assertEquals(Skill.Strength, skill(alex));
        // 0 is refused by the argument's minimum of 1 before the command runs.
        assertEquals(List.of("Integer must not be less than 1, found 0"), run(server, alex, "/test_random 0"));
    }

    @Test
    void setConfigPutsTheValueInForceAndInTheFile() throws Exception {
        // A valid value takes effect in WorldConfig at once and is written to
        // j_avatarsmp-world-config.json in the world folder.
        assertEquals(List.of("Set maceLimit to: 5"), run(server, null, "/setconfig maceLimit 5"));
        run(server, null, "/setconfig enableEnderPearls true");
        assertTrue(WorldConfig.get().maceLimit == 5 && WorldConfig.get().enableEnderPearls);
        assertTrue(Files.readString(world.resolve("j_avatarsmp-world-config.json")).contains("\"maceLimit\": 5"));
        // A fraction is refused for an integer setting and yes for a boolean one;
        // agilityDodgeChance cannot be set by this command even though WorldConfig has it, and
        // none of the failures changes maceLimit.
        assertEquals(List.of("Invalid value for maceLimit: 2.5"), run(server, null, "/setconfig maceLimit 2.5"));
        assertEquals(List.of("Invalid value for enableEnderPearls: yes"), run(server, null, "/setconfig enableEnderPearls yes"));
        assertEquals(List.of("Unknown setting: agilityDodgeChance"), run(server, null, "/setconfig agilityDodgeChance x"));
        assertEquals(5, WorldConfig.get().maceLimit);
    }
}
