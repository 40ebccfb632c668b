// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    static class_5250 method_43470(String literal) { return new class_5250(literal); }
    static class_5250 method_43473() { return new class_5250(""); }
}
