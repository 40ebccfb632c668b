// Stand-in for Brigadier's CommandDispatcher: commands are words split by spaces, walked down the registered tree
// of builders (a literal matches its name, an argument parses its word), with each node's requirement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(input.trim().split(" +"), source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    // the suggestions for the last word of the input
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(Arrays.copyOf(words, words.length - 1), source, arguments);
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : node.children) {
            if (child.requirement.test(source)) suggestions.addAll(child.suggest(new CommandContext<>(source, arguments), last));
        }
        return suggestions;
    }

    private ArgumentBuilder<S, ?> walk(String[] words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (next != null || !child.requirement.test(source)) continue;
                try {
                    Object value = child.parse(word);
                    if (value != null) {
                        arguments.put(child.getName(), value);
                        next = child;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error;
            node = next;
        }
        return node;
    }
}
