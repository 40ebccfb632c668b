// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): name, world, position, velocity, the movement
// multiplier that blocks like cobwebs set, water and lava, and the components that CCA attaches.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public final class_1937 world;
    public final String name;
    public final Map<Object, Object> components = new HashMap<>();
    public class_243 pos = class_243.ZERO;
    public class_243 velocity = class_243.ZERO;
    public class_243 movementMultiplier = class_243.ZERO;
    public boolean touchingWater;
    public boolean inLava;
    public boolean removed;

    public class_1297(class_1937 world, String name) { this.world = world; this.name = name; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_1937 method_37908() { return world; }
    /**
     * Unlike the game, whose slowMovement first calls onLanding to reset fall distance, this only
     * stores the multiplier.
     */
    public void method_5844(class_2680 state, class_243 multiplier) { movementMultiplier = multiplier; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5771() { return inLava; }
    public void method_31472() { removed = true; }

    // updateVelocity: the input, at most of length 1, times speed (facing south)
    public void method_5724(float speed, class_243 input) {
        double length = input.lengthSquared();
        if (length < 1.0E-7) return;
        velocity = velocity.add((length > 1.0 ? input.multiply(1.0 / Math.sqrt(length)) : input).multiply(speed));
    }

    // move: a pending movement multiplier scales this move once and stops the entity
    public void move(class_243 movement) {
        if (movementMultiplier.lengthSquared() > 1.0E-7) {
            movement = movement.multiply(movementMultiplier);
            movementMultiplier = class_243.ZERO;
            velocity = class_243.ZERO;
        }
        pos = pos.add(movement);
    }
}
