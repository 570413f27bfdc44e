package okio.internal

import okio.Path

/**
 * Numeric fields use -1 for unknown and timestamps use null for unset; the getters return those
 * markers as stored.
 */
internal class s_2 constructor(
  canonicalPath: Path,
  isDirectory: Boolean = false,
  comment: String = "",
  size: Long = -1L,
  compressedSize: Long = -1L,
  offset: Long = -1L,
  mode: Int = -1,
  checksum: Long = -1L,
  dosDate: Int = -1,
  dosTime: Int = -1,
  createdMillis: Long? = null,
  lastModifiedMillis: Long? = null,
  lastAccessedMillis: Long? = null,
  createdSeconds: Int? = null,
  lastModifiedSeconds: Int? = null,
  lastAccessedSeconds: Int? = null,
) {
  private val a: Path = canonicalPath
  private val b: Boolean = isDirectory
  private val c: String = comment
  private val d: Long = size
  private val e: Long = compressedSize
  private val f: Long = offset
  private val g: Int = mode
  private val h: Long = checksum
  private val i: Int = dosDate
  private val j: Int = dosTime
  private val k: Long? = createdMillis
  private val l: Long? = lastModifiedMillis
  private val m: Long? = lastAccessedMillis
  private val n: Int? = createdSeconds
  private val o: Int? = lastModifiedSeconds
  private val p: Int? = lastAccessedSeconds
  private val q = mutableListOf<Path>()

  /**
   * Copies every field except the three seconds values, which are replaced; the copy starts with
   * an empty q.
   */
  fun a(
    createdSeconds: Int?,
    lastModifiedSeconds: Int?,
    lastAccessedSeconds: Int?,
  ): s_2 = s_2(
    a,
    b,
    c,
    d,
    e,
    f,
    g,
    h,
    i,
    j,
    k,
    l,
    m,
    createdSeconds = createdSeconds,
    lastModifiedSeconds = lastModifiedSeconds,
    lastAccessedSeconds = lastAccessedSeconds,
  )

  fun b(): Path = a

  /**
   * Returns the live list, not a copy.
   */
  fun c(): List<Path> = q

  fun d(): String = c

  fun e(): Long = e

  fun f(): Int = g

  fun g(): Long = d

  /**
   * Millis take precedence over seconds. Seconds widen to Long before multiplying, so
   * 2_000_000_000 gives 2_000_000_000_000 without Int overflow.
   */
  fun h(): Long? {
    val millis = m
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = p
    if (seconds != null) {
      return seconds * 1000L
    }
    return null
  }

  fun i(): Int = i

  fun j(): Int = j

  fun k(): Int? = p

  fun l(): Int? = o

  fun m(): Int? = n

  /**
   * Same order as h(): millis first, then seconds times 1000. Falls back to the DOS date and time
   * when neither value is set.
   */
  fun n(): Long? {
    val millis = l
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = o
    if (seconds != null) {
      return seconds * 1000L
    }
    val dosTime = j
    // Only the time is checked for -1; the date i is passed as stored.
    if (dosTime != -1) {
      val localDateTime = x_2.f(i, dosTime)
      return localDateTime
    }
    return null
  }

  fun o(): Long? {
    val millis = k
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = n
    if (seconds != null) {
      return seconds * 1000L
    }
    return null
  }

  fun p(): Long? = m

  fun q(): Long? = l

  fun r(): Long? = k

  fun s(): Long = h

  fun t(): Long = f

  fun u(): Boolean = b
}
