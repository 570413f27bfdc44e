@file:JvmName("z_2")

package okio.internal

import java.util.logging.Logger

private val a: Logger = Logger.getLogger("okio.Okio")

fun a(): Logger = a

/**
 * True only when a cause exists and the message contains "getsockname failed".
 */
fun AssertionError.b(): Boolean {
  return cause != null && message?.contains("getsockname failed") == true
}
