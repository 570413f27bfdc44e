/*
 * Shares one okio.Okio logger and detects AssertionErrors that have a cause and mention a
 * getsockname failure.
 */
@file:JvmName("OkioJvm")

package okio.internal

import java.util.logging.Logger

private val logger: Logger = Logger.getLogger("okio.Okio")

fun logger(): Logger = logger

fun AssertionError.isGetsocknameError(): Boolean {
  return cause != null && message?.contains("getsockname failed") == true
}
