// Stand-in for Minecraft 1.21.1's EnderPearlEntity (intermediary class_1684): on hitting, teleports its owner there.
package net.minecraft;

public class class_1684 extends class_1297 {
    private final class_1297 owner;

    public class_1684(class_1937 world, class_1297 owner) { super(world, "Thrown Ender Pearl"); this.owner = owner; }

    /**
     * Unlike the game, no fall damage to the owner.
     */
    public void method_7488(class_239 hitResult) {
        if (world.field_9236 || removed) return;
        if (owner != null) owner.pos = hitResult.pos();
        method_31472();
    }
}
