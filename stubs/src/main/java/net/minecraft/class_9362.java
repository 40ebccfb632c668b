// Stand-in for Minecraft 1.21.1's MaceItem (intermediary class_9362).
package net.minecraft;

public class class_9362 extends class_1792 {
    public class_9362(class_1792.class_1793 settings) { super(settings); }
    public static class_9285 method_59532() { return new class_9285(5.0); }
}
