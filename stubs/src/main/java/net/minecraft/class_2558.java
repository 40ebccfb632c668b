// Stand-in for Minecraft 1.21.1's ClickEvent and ClickEvent.Action (intermediary class_2558, class_2559).
package net.minecraft;

public record class_2558(class_2558.class_2559 action, String value) {
    public enum class_2559 {
        field_11749
    }
}
