// Stand-in for Minecraft 1.21.1's StatusEffectInstance (intermediary class_1293); a duration of -1 is infinite.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    /**
     * Drops ambient and showParticles, which Minecraft's class stores.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public boolean method_48559() { return duration == -1; }
    public int method_5578() { return amplifier; }
    public class_6880<class_1291> method_5579() { return type; }
}
