// Stand-in for Minecraft 1.21.1's RegistryByteBuf (intermediary class_9129): bytes written, then read in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) { buffer.putInt(value); }

    public int readInt() {
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}
