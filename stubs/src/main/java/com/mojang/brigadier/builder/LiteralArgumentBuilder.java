// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public String getName() { return literal; }
    public Object parse(String word) { return word.equals(literal) ? word : null; }
    /**
     * Prefix test is case-sensitive here; Brigadier's literal suggestions ignore case.
     */
    public List<String> suggest(CommandContext<S> context, String typed) { return literal.startsWith(typed) ? List.of(literal) : List.of(); }
}
