// Stand-in for Fabric API's Event: the registered listeners, called in order by the host.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    public final List<T> handlers = new ArrayList<>();

    public void register(T listener) { handlers.add(listener); }
}
