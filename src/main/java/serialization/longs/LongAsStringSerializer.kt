/*
 * Encodes a Long as its decimal string, so 42 is written as "42", and parses it back. The
 * descriptor declares the STRING kind, so formats treat the value as text.
 */
package serialization.longs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LongAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING)

    /**
     * toLong throws NumberFormatException for non-numeric text or values beyond the Long range,
     * such as "9223372036854775808".
     */
    override fun deserialize(decoder: Decoder): Long = decoder.decodeString().toLong()
    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeString(value.toString())
}
