/*
 * Defines a network payload whose only content is an integer ability id, keyed by
 * j_avatarsmp:use_ability and serialized by a codec that pairs that one field with the record
 * constructor.
 */
package net.jaldario.payloads;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UseAbilityC2SPayload(int abilityId) implements class_8710 {
    public static final class_2960 USE_SPECIAL_PAYLOAD_ID =
            class_2960.method_60655("j_avatarsmp", "use_ability");
    public static final class_8710.class_9154<UseAbilityC2SPayload> ID = new class_8710.class_9154<>(UseAbilityC2SPayload.USE_SPECIAL_PAYLOAD_ID);
    /**
     * Encoding reads abilityId through the accessor and writes it with field_49675, and decoding
     * hands the value read back to the constructor.
     */
    public static final class_9139<class_9129, UseAbilityC2SPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675, UseAbilityC2SPayload::abilityId,
            UseAbilityC2SPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
