/*
 * Keeps a server-wide count of crafted maces as persistent world data, saved under the
 * "macesCrafted" NBT key and compared against WorldConfig.maceLimit. Callers obtain the single
 * shared instance through getServerState, then increment, decrement or query it. Each mutator
 * calls method_80 after changing the count.
 */
package net.jaldario;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.jaldario.config.WorldConfig;

public class MaceLimitData extends class_18 {
    private int macesCrafted = 0;

    private static final String ID = "mace_limit_tracker";

    public static MaceLimitData getServerState(class_3218 world) {
        // Whatever world is passed, this resolves its server and then the world keyed
        // class_1937.field_25179, so every dimension shares one counter.
        class_26 persistentStateManager = world.method_8503().method_3847(class_1937.field_25179).method_17983();

        // getType supplies the no-argument constructor for a fresh state and createFromNbt for
        // saved data, both stored under the fixed ID.
        return persistentStateManager.method_17924(getType(), ID);
    }

    public static class_18.class_8645<MaceLimitData> getType() {
        return new class_18.class_8645<>(
                MaceLimitData::new,
                MaceLimitData::createFromNbt,
                null
        );
    }

    public static MaceLimitData createFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        MaceLimitData state = new MaceLimitData();
        // Reads the same key that method_75 writes, so the two strings must stay identical.
        state.macesCrafted = tag.method_10550("macesCrafted");
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        nbt.method_10569("macesCrafted", macesCrafted);
        return nbt;
    }

    public boolean isLimitReached() {
        // The limit is inclusive: with maceLimit 5 and a count of 5, no further maces are allowed.
        return macesCrafted >= WorldConfig.get().maceLimit;
    }

    public void incrementMaceCount(int amount) {
        macesCrafted += amount;
        method_80();
    }

    public void incrementMaceCount() {
        macesCrafted++;
        method_80();
    }

    /**
     * Clamps at zero: a count of 3 minus 5 becomes 0 rather than -2. A negative amount raises the
     * count instead.
     */
    public void decrementMaceCount(int amount) {
        if (macesCrafted - amount >= 0) {
            macesCrafted -= amount;
            method_80();
        } else {
            macesCrafted = 0;
            method_80();
        }
    }

    public void decrementMaceCount() {
        // At zero the single-step decrement changes nothing and does not call method_80.
        if (macesCrafted > 0) {
            macesCrafted--;
            method_80();
        }
    }

    public int getCount() {
        return macesCrafted;
    }
}
