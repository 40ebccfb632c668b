// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

import java.util.List;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestions;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) { suggestions = provider; return this; }
    public String getName() { return name; }
    public Object parse(String word) throws CommandSyntaxException { return type.parse(word); }

    public List<String> suggest(CommandContext<S> context, String typed) throws CommandSyntaxException {
        // With no provider this gives no suggestions, unlike Brigadier, which falls back to the
        // argument type's own suggestions.
        return suggestions == null ? List.of() : suggestions.getSuggestions(context, new SuggestionsBuilder(typed)).join().getList();
    }
}
