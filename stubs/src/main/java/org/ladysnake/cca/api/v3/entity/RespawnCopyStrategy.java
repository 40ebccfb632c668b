// Stand-in for Cardinal Components API v6's RespawnCopyStrategy.
package org.ladysnake.cca.api.v3.entity;

import net.minecraft.class_2487;
import org.ladysnake.cca.api.v3.component.Component;

public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to) -> {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag, null);
        to.readFromNbt(tag, null);
    };

    /**
     * The library's method also takes registries and respawn flags.
     */
    void copyForRespawn(C from, C to);
}
