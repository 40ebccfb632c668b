package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.jaldario.components.MyComponents;
import net.jaldario.config.WorldConfig;
import net.minecraft.class_2558;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    Path world;
    MinecraftServer server;
    class_3222 steve;
    class_3222 alex;

    @BeforeEach
    void start() throws Exception {
        server = Host.start(world);
        steve = Host.join(server, "Steve", Skill.Strength);
        alex = Host.join(server, "Alex", Skill.Strength);
        server.method_3760().ops.add("Alex");
    }

    Skill skill(class_3222 player) {
        return MyComponents.SKILL.get(player).getSkill();
    }

    @Test
    void setSkillSetsTheSkillAndItsAttributes() {
        assertEquals(List.of("Set Skill of Steve to: Resistance"), Host.run(server, null, "/setskill Steve RESISTANCE"));
        assertEquals(26.0, steve.method_5996(class_5134.field_23716).method_6201());
        Host.run(server, alex, "/setskill Steve none");
        assertEquals(Skill.None, skill(steve));
    }

    @Test
    void setSkillRefusesUnknownSkillsPlayersAndNonOps() throws Exception {
        assertEquals(List.of("Invalid skill: mage. Valid skills are: strength, agility, resistance, avatar."), Host.run(server, null, "/setskill Steve mage"));
        assertEquals(List.of("No player was found"), Host.run(server, null, "/setskill Herobrine agility"));
        assertEquals(List.of("Unknown or incomplete command"), Host.run(server, steve, "/setskill Steve agility"));
        assertEquals(Skill.Strength, skill(steve));
        assertEquals(List.of("agility", "avatar"), server.method_3734().dispatcher.suggest("setskill Steve A", alex.method_5671()));
    }

    @Test
    void randomizeAvatarChoosesAnAlivePlayerAndTellsEveryone() {
        steve.health = 0;
        Host.run(server, null, "/RandomizeAvatar");
        assertEquals(Skill.Avatar, skill(alex));
        assertEquals(Skill.Strength, skill(steve));
        assertEquals(List.of("You have been granted the Avatar skill!", "HiddenName has been chosen as the new Avatar!"), Host.told(alex));
        assertEquals(List.of("HiddenName has been chosen as the new Avatar!"), Host.told(steve));
    }

    @Test
    void randomizeSkillsGiveStrengthAgilityOrResistance() {
        Host.run(server, null, "/RandomizeSkill Steve");
        Host.run(server, null, "/RandomizeAllSkills");
        for (class_3222 player : List.of(steve, alex)) {
            assertTrue(List.of(Skill.Strength, Skill.Agility, Skill.Resistance).contains(skill(player)));
            assertEquals("You have been granted the " + skill(player) + " skill!", player.messages.get(player.messages.size() - 1).getString());
        }
    }

    @Test
    void versionAndCreditsAnswerPlayersOnly() {
        assertEquals(List.of("Avatar SMP Mod Version: 1.21.1-1.2.1"), Host.run(server, steve, "/avatar_version"));
        assertEquals(0, server.execute(new net.minecraft.class_2168(server, null, 4, text -> fail()), "avatar_version"));
        for (String command : List.of("rowaninfo", "rowaning", "creditsrowan", "creditsquillfern", "inforowan", "avatarcredits")) {
            assertEquals(List.of("Mod Author: Quillfern", "Quillfern: https://www.youtube.com/@Quillfern", "Created For Rowan Hale",
                    "Rowan Hale: https://www.youtube.com/@RowanHale"), Host.run(server, steve, "/" + command));
            assertEquals(0, server.execute(new net.minecraft.class_2168(server, null, 4, text -> fail()), command));
        }
        server.execute(steve.method_5671(), "/avatarcredits");
        class_5250 link = (class_5250) ((class_5250) steve.messages.get(1)).siblings.get(0);
        assertEquals(new class_2558(class_2558.class_2559.field_11749, "https://www.youtube.com/@Quillfern"), link.style.clickEvent());
    }

    @Test
    void testRandomCountsTheDrawsAndRestoresTheSkill() {
        List<String> out = Host.run(server, alex, "/test_random 50");
        out = out.subList(50, out.size());
        assertEquals("Random Skill Assignment Results after 50 iterations:", out.get(0));
        assertEquals(6, out.size());
        assertTrue(out.get(1).startsWith("None: 0 (0.00%)") && out.get(5).startsWith("Avatar: 0 (0.00%)"));
        assertEquals(Skill.Strength, skill(alex));
        assertEquals(List.of("Integer must not be less than 1, found 0"), Host.run(server, alex, "/test_random 0"));
    }

    @Test
    void setConfigPutsTheValueInForceAndInTheFile() throws Exception {
        assertEquals(List.of("Set maceLimit to: 5"), Host.run(server, null, "/setconfig maceLimit 5"));
        Host.run(server, null, "/setconfig enableEnderPearls true");
        assertEquals(5, WorldConfig.get().maceLimit);
        assertTrue(WorldConfig.get().enableEnderPearls);
        assertTrue(Files.readString(world.resolve("j_avatarsmp-world-config.json")).contains("\"maceLimit\": 5"));
    }

    @Test
    void setConfigRefusesBadValuesAndUnknownSettings() {
        assertEquals(List.of("Invalid value for maceLimit: 2.5"), Host.run(server, null, "/setconfig maceLimit 2.5"));
        assertEquals(List.of("Invalid value for enableEnderPearls: yes"), Host.run(server, null, "/setconfig enableEnderPearls yes"));
        assertEquals(List.of("Unknown setting: agilityDodgeChance"), Host.run(server, null, "/setconfig agilityDodgeChance x"));
        assertEquals(0.10, WorldConfig.get().agilityDodgeChance);
        assertEquals(3, WorldConfig.get().maceLimit);
    }
}
