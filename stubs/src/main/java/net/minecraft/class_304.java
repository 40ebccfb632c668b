// Stand-in for Minecraft 1.21.1's KeyBinding (intermediary class_304): counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    public final String translationKey;
    public final int code;
    public final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    // onKeyPressed: a press of the key with this GLFW code
    public static void method_1420(int code) {
        ALL.stream().filter(key -> key.code == code).forEach(key -> key.timesPressed++);
    }
}
