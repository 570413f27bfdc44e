package okio.internal

import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** y_2 and z_2 are in this package, so their functions are called by their own names. */
class OkioInternalTest {
    @Test
    fun bitsAreSetOnlyWhenNoneOfThemIsSetYet() {
        val flags = AtomicInteger(0b0001)
        assertEquals(0b0111, flags.a(0b0110))
        // 0b0100 is already set, so 0b1100 is refused as a whole and nothing changes.
        assertEquals(0, flags.a(0b1100))
        assertEquals(0, flags.a(0b0001))
        assertEquals(0b0111, flags.get())
        assertEquals(0b1111, flags.a(0b1000))
    }

    @Test
    fun getsocknameFailureNeedsACauseAndTheMessage() {
        val cause = RuntimeException("socket")
        assertTrue(AssertionError("libcore: getsockname failed: EBADF", cause).b())
        assertFalse(AssertionError("getsockname failed").b())
        assertFalse(AssertionError("other failure", cause).b())
        assertFalse(AssertionError(null, cause).b())
        assertEquals("okio.Okio", a().name)
    }
}
