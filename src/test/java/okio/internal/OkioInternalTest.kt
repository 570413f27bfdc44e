package okio.internal

import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** AtomicFlags.kt and OkioJvm.kt are in this package, so their functions are called by their own names. */
class OkioInternalTest {
    @Test
    fun bitsAreSetOnlyWhenNoneOfThemIsSetYet() {
        val flags = AtomicInteger(0b0001)
        assertEquals(0b0111, flags.setBitsIfNoneSet(0b0110))
        // 0b0100 is already set, so 0b1100 is refused as a whole and nothing changes.
        assertEquals(0, flags.setBitsIfNoneSet(0b1100))
        assertEquals(0, flags.setBitsIfNoneSet(0b0001))
        assertEquals(0b0111, flags.get())
        assertEquals(0b1111, flags.setBitsIfNoneSet(0b1000))
    }

    @Test
    fun getsocknameFailureNeedsACauseAndTheMessage() {
        val cause = RuntimeException("socket")
        assertTrue(AssertionError("libcore: getsockname failed: EBADF", cause).isGetsocknameError())
        assertFalse(AssertionError("getsockname failed").isGetsocknameError())
        assertFalse(AssertionError("other failure", cause).isGetsocknameError())
        assertFalse(AssertionError(null, cause).isGetsocknameError())
        assertEquals("okio.Okio", logger().name)
    }
}
