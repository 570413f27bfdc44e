package serialization.longs

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LongAsStringSerializerTest {
    @Test
    fun longGoesOutAsAJsonStringAndComesBackExact() {
        // 2^53 + 1: a JSON number read as a double would lose the last digit.
        val json = Json.encodeToString(LongAsStringSerializer, 9007199254740993L)
        assertEquals("\"9007199254740993\"", json)
        assertEquals(9007199254740993L, Json.decodeFromString(LongAsStringSerializer, json))
        assertEquals(Long.MIN_VALUE,
            Json.decodeFromString(LongAsStringSerializer, Json.encodeToString(LongAsStringSerializer, Long.MIN_VALUE)))
        // One past Long.MAX_VALUE does not fit.
        assertThrows(NumberFormatException::class.java) {
            Json.decodeFromString(LongAsStringSerializer, "\"9223372036854775808\"")
        }
    }
}
