package net.jaldario;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.jaldario.components.MyComponents;
import net.jaldario.components.SkillComponent;
import net.jaldario.config.WorldConfig;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkillTest {
    @TempDir
    Path world;
    MinecraftServer server;
    class_3222 steve;

    @BeforeEach
    void start() throws Exception {
        server = Host.start(world);
        steve = Host.join(server, "Steve", Skill.None);
    }

    double value(class_1309 entity, class_6880<Double> attribute) {
        return entity.method_5996(attribute).method_6201();
    }

    boolean infinite(class_1309 entity, class_6880<class_1291> effect) {
        return entity.method_6059(effect) && entity.method_6112(effect).method_48559();
    }

    @Test
    void eachSkillSetsItsAttributesAndEffectsAndResetsThePreviousOnes() {
        SkillComponent skill = MyComponents.SKILL.get(steve);
        skill.setSkill(Skill.Agility);
        assertEquals(0.132, value(steve, class_5134.field_23719), 1e-6);
        assertEquals(0.6, value(steve, class_5134.field_23728), 1e-6);
        assertEquals(13.0, value(steve, class_5134.field_49079));
        assertEquals(5.0, value(steve, class_5134.field_47758));
        assertTrue(infinite(steve, class_1294.field_5923));
        skill.setSkill(Skill.Resistance);
        assertEquals(26.0, value(steve, class_5134.field_23716));
        assertEquals(0, steve.method_6112(class_1294.field_5907).method_5578());
        assertTrue(infinite(steve, class_1294.field_5918));
        assertFalse(steve.method_6059(class_1294.field_5923));
        assertEquals(0.1, value(steve, class_5134.field_23719), 1e-6);
        skill.setSkill(Skill.Strength);
        assertEquals(5.0, value(steve, class_5134.field_23721));
        assertEquals(20.0, value(steve, class_5134.field_23716));
        assertFalse(steve.method_6059(class_1294.field_5907) || steve.method_6059(class_1294.field_5918));
        skill.setSkill(Skill.Avatar);
        assertEquals(List.of(5.0, 26.0, 8.0), List.of(value(steve, class_5134.field_23721), value(steve, class_5134.field_23716), value(steve, class_5134.field_49079)));
        assertTrue(infinite(steve, class_1294.field_5907) && infinite(steve, class_1294.field_5918) && infinite(steve, class_1294.field_5923));
        assertEquals("Avatar", MyComponents.SKILL.synced.get(steve).method_10558("Skill"));

        skill.togglePassive1();
        skill.update_attributes_based_on_skill();
        assertEquals(0.42, value(steve, class_5134.field_23728), 1e-6);
    }

    @Test
    void theSkillIsSavedWithThePlayerAndCopiedOnRespawn() throws Exception {
        MyComponents.SKILL.get(steve).setSkill(Skill.Resistance);
        server.save();
        class_3222 again = Host.start(world).method_3760().connect("Steve");
        assertEquals(Skill.Resistance, MyComponents.SKILL.get(again).getSkill());
        assertEquals(26.0, value(again, class_5134.field_23716));
        assertEquals(List.of(), Host.told(again));

        class_3222 respawned = server.method_3760().method_14556(steve, false);
        assertEquals(Skill.Resistance, MyComponents.SKILL.get(respawned).getSkill());
        assertEquals(26.0, value(respawned, class_5134.field_23716));
    }

    @Test
    void joiningGivesTheSoulRecipeAndARandomSkillToAPlayerWithout() throws Exception {
        class_3222 alex = server.method_3760().connect("Alex");
        Skill skill = MyComponents.SKILL.get(alex).getSkill();
        assertTrue(List.of(Skill.Strength, Skill.Agility, Skill.Resistance).contains(skill));
        assertEquals(List.of("You have been granted the " + skill + " skill!"), Host.told(alex));
        assertTrue(alex.recipes.contains(class_2960.method_60655("j_avatarsmp", "soul_recipe")));
        WorldConfig.get().enableSoulCrafting = false;
        assertTrue(server.method_3760().connect("Herobrine").recipes.isEmpty());
    }

    @Test
    void clearingEffectsGivesThePermanentOnesBack() {
        MyComponents.SKILL.get(steve).setSkill(Skill.Resistance);
        steve.method_6012();
        assertTrue(infinite(steve, class_1294.field_5907) && infinite(steve, class_1294.field_5918));
    }

    @Test
    void strengthAndSpeedEffectsAreRefusedToPlayersUnlessEnabled() {
        assertFalse(steve.method_6092(new class_1293(class_1294.field_5910, 200, 0, false, true)));
        assertFalse(steve.method_6092(new class_1293(class_1294.field_5904, 200, 0, false, true)));
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5918, 200, 0, false, true)));
        assertTrue(new class_1309(steve.world, "Zombie").method_6092(new class_1293(class_1294.field_5910, 200, 0, false, true)));
        WorldConfig.get().enableStrengthEffect = true;
        WorldConfig.get().enableSpeedEffect = true;
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5910, 200, 0, false, true)));
        assertTrue(steve.method_6092(new class_1293(class_1294.field_5904, 200, 0, false, true)));
    }
}
