// Stand-in for Minecraft 1.21.1's MutableText (intermediary class_5250): literal content, siblings, formattings, style.
package net.minecraft;

import java.util.*;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    public final String content;
    public final List<class_2561> siblings = new ArrayList<>();
    public final Set<class_124> formattings = EnumSet.noneOf(class_124.class);
    public class_2583 style = class_2583.EMPTY;

    public class_5250(String content) { this.content = content; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }

    /**
     * In the game, formatting is merged into the style; this stub records it in a separate set and
     * leaves style unchanged.
     */
    public class_5250 method_27692(class_124 formatting) {
        formattings.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) { this.formattings.addAll(List.of(formattings)); return this; }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
