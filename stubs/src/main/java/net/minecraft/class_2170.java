// Stand-in for Minecraft 1.21.1's CommandManager (intermediary class_2170): its dispatcher, filled by Fabric API's
// CommandRegistrationCallback when it is made; a failed command answers its error to the source.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    // the game's own commands (here /attribute <player> <attribute> base get), then the mods'
    public class_2170() {
        dispatcher.register(method_9247("attribute").requires(source -> source.method_9259(2)).then(method_9244("target", class_2186.method_9305())
                .then(method_9244("attribute", StringArgumentType.word()).then(method_9247("base").then(method_9247("get").executes(context -> {
                    class_3222 player = class_2186.method_9315(context, "target");
                    String id = StringArgumentType.getString(context, "attribute");
                    if (!class_5134.BY_ID.containsKey(id)) throw new CommandSyntaxException("Unknown attribute: " + id);
                    double value = player.method_5996(class_5134.BY_ID.get(id)).method_6201();
                    context.getSource().method_9226(() -> class_2561.method_43470("Base value of attribute " + id + " for " + player.name + " is " + value), false);
                    return (int) value;
                }))))));
        // Listeners get null for the registry access and the environment, which Fabric API passes
        // as real objects.
        CommandRegistrationCallback.EVENT.handlers.forEach(l -> l.register(dispatcher, null, null));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public int execute(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.output.accept(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
