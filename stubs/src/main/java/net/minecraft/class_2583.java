// Stand-in for Minecraft 1.21.1's Style (intermediary class_2583): its click event.
package net.minecraft;

public record class_2583(class_2558 clickEvent) {
    public static final class_2583 EMPTY = new class_2583(null);

    public class_2583 method_10958(class_2558 clickEvent) { return new class_2583(clickEvent); }
}
