/*
 * Registers the mod's server chat commands with the Fabric command callback, each as a Brigadier
 * tree whose leaves run when the player's input matches. Most commands are gated by a requires
 * predicate on the source, then resolve arguments, change or read state through MyComponents,
 * ModUtils, MaceLimitData or WorldConfig, and report back to the command source. The three
 * setting-name lists are built once per registerCommands call and captured by the setconfig
 * lambdas, so they act as both the suggestion list and the type check for reflective writes into
 * WorldConfig.
 */
package net.jaldario;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.jaldario.components.MyComponents;
import net.jaldario.config.ConfigManager;
import net.jaldario.config.WorldConfig;
import net.jaldario.utils.ModUtils;

public class Commands {

    /**
     * Every command adds its own listener to CommandRegistrationCallback.EVENT, so nothing is
     * registered with a dispatcher until that event fires.
     */
    public static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Takes a target argument and a single-word skill argument, and is gated by the same
            // method_9259(2) predicate used on the other restricted commands.
            dispatcher.register(class_2170.method_9247("setskill")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("target", class_2186.method_9305())
                            .then(class_2170.method_9244("skill", StringArgumentType.word())
                                    .suggests((context, builder) -> {
                                        // Suggestions only help with completion and do not
                                        // restrict input, so any word reaches the executes block.
                                        List<String> skills = List.of("strength", "agility", "resistance", "avatar");
                                        return class_2172.method_9265(skills, builder);
                                    })
                                    .executes(context -> {
                                        String skillStr = StringArgumentType.getString(context, "skill");
                                        class_3222 targetPlayer = class_2186.method_9315(context, "target");
                                        Skill skill = null;

                                        // Matching is case-insensitive against the enum names, so
                                        // "AGILITY" or "agility" both pick Skill.Agility, and
                                        // "none" picks Skill.None even though it is not suggested.
                                        for (Skill s : Skill.values()) {
                                            if (s.name().equalsIgnoreCase(skillStr)) {
                                                skill = s;
                                                break;
                                            }
                                        }

                                        // The failure message goes only to the caller (false) and
                                        // the command returns 0.
                                        if (skill == null) {
                                            context.getSource().method_9226(() -> class_2561.method_43470("Invalid skill: " + skillStr + ". Valid skills are: strength, agility, resistance, avatar."), false);
                                            return 0;
                                        }

                                        // Both calls fetch the component for the same target, with
                                        // the skill stored first and the attribute refresh run
                                        // second.
                                        MyComponents.SKILL.get(targetPlayer).setSkill(skill);
                                        MyComponents.SKILL.get(targetPlayer).update_attributes_based_on_skill();

                                        // The lambda below needs an effectively final variable,
                                        // and skill is reassigned inside the loop, so it is copied
                                        // here.
                                        Skill finalSkill = skill;
                                        context.getSource().method_9226(() -> class_2561.method_43470("Set Skill of " + targetPlayer.method_5477().getString() + " to: " + finalSkill.name()), true);
                                        return 1;
                                    })
                            )
                    )
            );
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    class_2170.method_9247("RandomizeAvatar")
                            .requires(source -> source.method_9259(2))
                            .executes(context -> {
                                // The random pick is made in ModUtils from the server obtained
                                // through the source's method_9211.
                                ModUtils.giveAvatarToRandomPlayer(context.getSource().method_9211());
                                return 1;
                            })
            );
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    class_2170.method_9247("RandomizeSkill")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9244("target", class_2186.method_9305())
                            .executes(context -> {
                                // Rerolls one target. Unlike setskill, it returns 1 without
                                // reporting anything back to the source.
                                ModUtils.giveRandomSkill(class_2186.method_9315(context, "target"));
                                return 1;
                            }))
            );
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    class_2170.method_9247("RandomizeAllSkills")
                            .requires(source -> source.method_9259(2))
                            .executes(context -> {
                                // Rerolls every player in the collection reached through
                                // method_3760().method_14571(), one ModUtils.giveRandomSkill call
                                // each.
                                for (class_1657 player : context.getSource().method_9211().method_3760().method_14571()) {
                                    ModUtils.giveRandomSkill(player);
                                }
                                return 1;
                            })
            );
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("get_mace_amount")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        // Reads the shared persistent counter. The count is only displayed and is
                        // not compared against the limit.
                        MaceLimitData data = MaceLimitData.getServerState(context.getSource().method_9225());
                        int totalMaces = data.getCount();

                        context.getSource().method_9226(() -> class_2561.method_43470("Total Maces Crafted: " + totalMaces), false);
                        return 1;
                    })
            );
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("avatar_version")
                    .executes(context -> {
                        // method_44023 returns null for non-player sources, which end here with 0
                        // and no message.
                        class_1657 player = context.getSource().method_44023();
                        if (player == null) {
                            return 0;
                        }
                        player.method_7353(class_2561.method_43470("Avatar SMP Mod Version: " + J_AvatarSMP.VERSION), false);
                        return 1;
                    }));
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // IntegerArgumentType.integer(1) rejects values below 1, so the percentage division
            // below never divides by zero.
            dispatcher.register(class_2170.method_9247("test_random")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("iterations", IntegerArgumentType.integer(1))
                    .executes(context -> {
                        // Only a player source can run the trial, because it rerolls the caller's
                        // own skill.
                        if (!(context.getSource().method_44023() instanceof class_3222)) {
                            return 0;
                        }

                        // The caller's current skill is saved so setSkill can put it back after
                        // the trial overwrites it each iteration.
                        Skill tempskill = MyComponents.SKILL.get(context.getSource().method_44023()).getSkill();

                        // One counter per enum constant, indexed by ordinal, so Skill.None is
                        // counted too.
                        int[] skillCounts = new int[Skill.values().length];
                        int iterations = IntegerArgumentType.getInteger(context, "iterations");

                        // Each iteration rolls through the real ModUtils.giveRandomSkill and then
                        // reads back what was stored, tallying the actual outcome.
                        for (int i = 0; i < iterations; i++) {
                            ModUtils.giveRandomSkill(context.getSource().method_44023());
                            Skill skill = MyComponents.SKILL.get(context.getSource().method_44023()).getSkill();
                            skillCounts[skill.ordinal()]++;
                        }

                        MyComponents.SKILL.get(context.getSource().method_44023()).setSkill(tempskill);

                        class_1657 player = context.getSource().method_44023();
                        player.method_7353(class_2561.method_43470("Random Skill Assignment Results after " + iterations + " iterations:"), false);

                        for (Skill skill : Skill.values()) {
                            // Example: 250 Agility results over 1000 iterations gives 250 / 1000 *
                            // 100 = 25.0, printed as "25.00%".
                            double percentage = ((double) skillCounts[skill.ordinal()] / iterations) * 100;
                            player.method_7353(class_2561.method_43470(skill.name() + ": " + skillCounts[skill.ordinal()] + " (" + String.format("%.2f", percentage) + "%)"), false);
                        }

                        return 1;
                    }))
            );
        });

        // Each name must match a public field on WorldConfig exactly, because setconfig writes the
        // value by reflection using this string.
        List<String> booleans = List.of(
                "enableMaceEnchantments",
                "enableEnderPearls",
                "enableSpeedEffect",               // Speed effect
                "enableStrengthEffect",            // Strength effect
                "enableSoulCrafting",
                "enableResistanceFireResistance",       // Resistance skill imunity to fire and lava
                "enableAvatarFireResistance",      // Avatar skill imunity to fire and lava
                "avatarPostDeathTransfer"
        );

        // Values for these names must pass ModUtils.isInteger and are stored through
        // Integer.parseInt.
        List<String> integers = List.of(
                "maceLimit",                      // Limit for Maces
                "maceCooldown",
                "strengthDamage",                 // Strength skill Damage
                "resistanceHealth",               // Resistance skill Health
                "resistanceLevel",                // Resistance skill starting Level
                "avatarDamage",                   // Avatar skill Damage
                "avatarHealth",                    // Avatar skill Health
                "avatarResistanceLevel"            // Avatar skill starting Level
        );

        // Values for these names must pass ModUtils.isDouble and are stored through
        // Double.parseDouble.
        List<String> doubles = List.of(
                "agilitySpeed",                  // Agility skill Movement Speed
                "agilityAttackSpeed",            // Agility skill Attack Speed
                "agilityMiningSpeed",            // Agility skill Mining Speed
                "agilityJumpStrength",           // Agility skill Starting Jump Strength
                "agilitySafeFallDistance",       // Agility skill Safe Fall Distance
                "agilityStepHeight",             // Agility skill Step Size
                "agilityCobwebHorizontalSpeedMultiplier", // Agility skill Horizontal speed multiplier
                "agilityCobwebVerticalSpeedMultiplier",   // Agility skill Vertical speed multiplier
                "agilityMaxCobwebHorizontalSpeedMultiplier", // Agility skill Horizontal speed multiplier
                "agilityMaxCobwebVerticalSpeedMultiplier",   // Agility skill Vertical speed multiplier
                "avatarSpeed",                   // Avatar skill Movement Speed
                "avatarAttackSpeed",             // Avatar skill Attack Speed
                "avatarMiningSpeed",             // Avatar skill Mining Speed
                "avatarJumpStrength",            // Avatar skill Starting Jump Strength
                "avatarSafeFallDistance",        // Avatar skill Safe Fall Distance
                "avatarStepHeight",              // Avatar skill Step Size
                "avatarCobwebHorizontalSpeedMultiplier", // Avatar skill Horizontal speed multiplier
                "avatarCobwebVerticalSpeedMultiplier",   // Avatar skill Vertical speed multiplier
                "avatarMaxCobwebHorizontalSpeedMultiplier", // Avatar skill Horizontal speed multiplier
                "avatarMaxCobwebVerticalSpeedMultiplier"   // Avatar skill Vertical speed multiplier

        );

        // The combined list feeds tab completion and separates an unknown name from a known name
        // with a bad value.
        List<String> all = Stream.of(booleans, integers, doubles)
                .flatMap(Collection::stream)
                .toList();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("setconfig")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("setting", StringArgumentType.word())
                            .suggests((context, builder) -> class_2172.method_9265(all, builder))
                            .then(class_2170.method_9244("value", StringArgumentType.word())
                                    .executes(context -> {
                                        String setting = StringArgumentType.getString(context, "setting");
                                        String value = StringArgumentType.getString(context, "value");
                                        Object parsed;

                                        // Only the exact lowercase words are accepted, so "True"
                                        // fails and ends in the invalid-value branch.
                                        if (booleans.contains(setting) && (value.equals("true") || value.equals("false"))) {
                                            parsed = Boolean.parseBoolean(value);
                                        } else if (integers.contains(setting) && ModUtils.isInteger(value)) {
                                            parsed = Integer.parseInt(value);
                                        } else if (doubles.contains(setting) && ModUtils.isDouble(value)) {
                                            parsed = Double.parseDouble(value);
                                        } else {
                                            // Example: "maceLimit abc" gives "Invalid value for
                                            // maceLimit: abc", while "foo 3" gives "Unknown
                                            // setting: foo".
                                            String error = all.contains(setting) ? "Invalid value for " + setting + ": " + value : "Unknown setting: " + setting;
                                            context.getSource().method_9226(() -> class_2561.method_43470(error), false);
                                            return 0;
                                        }

                                        try {
                                            // Field lookup and write go through reflection on the
                                            // live WorldConfig.get() instance. A missing or
                                            // inaccessible field is rethrown as
                                            // IllegalStateException.
                                            WorldConfig.class.getField(setting).set(WorldConfig.get(), parsed);
                                        } catch (ReflectiveOperationException e) {
                                            throw new IllegalStateException(e);
                                        }
                                        // The in-memory config is changed first, so the save
                                        // writes the new value to the config file inside the world
                                        // folder given by method_27050.
                                        Path worldPath = context.getSource().method_9211().method_27050(class_5218.field_24188);
                                        ConfigManager.saveConfig(worldPath.resolve(ConfigManager.CONFIG_FILENAME), WorldConfig.get());

                                        // Echoes the raw value string as typed, not the parsed
                                        // object.
                                        context.getSource().method_9226(() -> class_2561.method_43470("Set " + setting + " to: " + value), true);
                                        return 1;
                                    })
                            )
                    )
            );
        });

        // The same info output is bound to six command names, each as its own listener.
        registerInfoCommand("rowaninfo");
        registerInfoCommand("rowaning");
        registerInfoCommand("creditsrowan");
        registerInfoCommand("creditsquillfern");
        registerInfoCommand("inforowan");
        registerInfoCommand("avatarcredits");
    }



    /**
     * Each call captures commandName in a new listener. Like avatar_version, it has no requires
     * gate and only answers player sources.
     */
    private static void registerInfoCommand(String commandName) {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247(commandName)
                    .executes(context -> {
                        class_1657 player = context.getSource().method_44023();
                        if (player == null) {
                            return 0;
                        }

                        info(player);
                        return 1;
                    }));
        });
    }

    /**
     * Sends four lines to the player. The second and fourth append a styled component whose style
     * carries a class_2558 built with the same address the line displays, plus two class_124
     * formatting codes.
     */
    private static void info(class_1657 player) {
        player.method_7353(class_2561.method_43470("Mod Author: Quillfern"), false);
        player.method_7353(class_2561.method_43470("Quillfern: ").method_10852(class_2561.method_43470("https://www.youtube.com/@Quillfern").method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11749, "https://www.youtube.com/@Quillfern"))).method_27695(class_124.field_1078, class_124.field_1073)), false);
        player.method_7353(class_2561.method_43470("Created For Rowan Hale"), false);
        player.method_7353(class_2561.method_43470("Rowan Hale: ").method_10852(class_2561.method_43470("https://www.youtube.com/@RowanHale").method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11749, "https://www.youtube.com/@RowanHale"))).method_27695(class_124.field_1078, class_124.field_1073)), false);
    }
}
