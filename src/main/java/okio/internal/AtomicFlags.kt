@file:JvmName("AtomicFlags")

package okio.internal

import java.util.concurrent.atomic.AtomicInteger

/**
 * Sets [bits] unless any of them is already set. Returns the new value, or 0 if a bit was already set.
 */
fun AtomicInteger.setBitsIfNoneSet(bits: Int): Int {
  // A failed compareAndSet means another thread wrote first, so reread and retry.
  while (true) {
    val oldValue = get()
    // With bits = 0 nothing changes and the current value is returned.
    if ((oldValue and bits) != 0) return 0

    val newValue = oldValue or bits
    if (compareAndSet(oldValue, newValue)) return newValue
  }
}
