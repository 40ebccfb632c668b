// Stand-in for Brigadier's ArgumentBuilder; the builders themselves are the command tree's nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public abstract String getName();
    // the value of this node for a word of the input, or null when it does not match
    public abstract Object parse(String word) throws CommandSyntaxException;
    // the suggestions for a word being typed here
    public abstract List<String> suggest(CommandContext<S> context, String typed) throws CommandSyntaxException;
}
