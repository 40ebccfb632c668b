// Stand-in for Minecraft 1.21.1's PacketCodecs (intermediary class_9135): the int codec.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public Integer decode(class_9129 buf) { return buf.readInt(); }
        public void encode(class_9129 buf, Integer value) { buf.writeInt(value); }
    };
}
