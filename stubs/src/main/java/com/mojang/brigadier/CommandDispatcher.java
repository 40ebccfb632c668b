// Stand-in for Brigadier's CommandDispatcher: a command is words split by spaces, walked down the tree of registered
// builders (a literal matches its name, an argument parses its word), each with its requirement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        // Input is split on spaces, so each argument is one word; Brigadier can read quoted and
        // greedy strings across spaces.
        ArgumentBuilder<S, ?> node = walk(input.trim().split(" +"), source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    // the suggestions for the last word of the input
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : walk(Arrays.copyOf(words, words.length - 1), source, arguments).children) {
            if (child.requirement.test(source)) suggestions.addAll(child.suggest(new CommandContext<>(source, arguments), words[words.length - 1]));
        }
        return suggestions;
    }

    private ArgumentBuilder<S, ?> walk(String[] words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            CommandSyntaxException error = new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                try {
                    // The first child that parses wins; Brigadier tries each relevant child and
                    // keeps the best parse.
                    Object value = next == null && child.requirement.test(source) ? child.parse(word) : null;
                    if (value != null) arguments.put(child.getName(), value);
                    if (value != null) next = child;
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
