/*
 * Holds the metadata of one zip entry in fields fixed at construction, with accessor methods that
 * return them as stored, plus a list of child paths. The AtMillis methods derive a timestamp by
 * preference: the millis field passed through x_2.g, else the seconds field times 1000, else null.
 * For the modified time only, the DOS date and time passed through x_2.f come before null. copy
 * keeps every field but the three seconds values.
 */
package okio.internal

import okio.Path

internal class ZipEntry constructor(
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
  private val canonicalPath: Path = canonicalPath
  private val isDirectory: Boolean = isDirectory
  private val comment: String = comment
  /**
   * Size, compressed size, offset, mode, checksum and both DOS fields default to -1 when the
   * caller passes none, and all six timestamp fields default to null.
   */
  private val size: Long = size
  private val compressedSize: Long = compressedSize
  private val offset: Long = offset
  private val mode: Int = mode
  private val checksum: Long = checksum
  private val dosDate: Int = dosDate
  private val dosTime: Int = dosTime
  private val createdMillis: Long? = createdMillis
  private val lastModifiedMillis: Long? = lastModifiedMillis
  private val lastAccessedMillis: Long? = lastAccessedMillis
  private val createdSeconds: Int? = createdSeconds
  private val lastModifiedSeconds: Int? = lastModifiedSeconds
  private val lastAccessedSeconds: Int? = lastAccessedSeconds
  /**
   * Every instance starts with an empty list, copies included, and children() returns this same
   * list typed as read-only.
   */
  private val children = mutableListOf<Path>()

  /**
   * Copies every field except the three seconds values, which are replaced; the copy starts with
   * an empty children list.
   */
  fun copy(
    createdSeconds: Int?,
    lastModifiedSeconds: Int?,
    lastAccessedSeconds: Int?,
  ): ZipEntry = ZipEntry(
    canonicalPath,
    isDirectory,
    comment,
    size,
    compressedSize,
    offset,
    mode,
    checksum,
    dosDate,
    dosTime,
    createdMillis,
    lastModifiedMillis,
    lastAccessedMillis,
    createdSeconds = createdSeconds,
    lastModifiedSeconds = lastModifiedSeconds,
    lastAccessedSeconds = lastAccessedSeconds,
  )

  fun canonicalPath(): Path = canonicalPath

  fun children(): List<Path> = children

  fun comment(): String = comment

  fun compressedSize(): Long = compressedSize

  fun mode(): Int = mode

  fun size(): Long = size

  fun lastAccessedAtMillis(): Long? {
    val millis = lastAccessedMillis
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = lastAccessedSeconds
    if (seconds != null) {
      // Multiplying by the Long 1000L widens the Int first, so 1_700_000_000 seconds gives
      // 1_700_000_000_000 with no Int overflow.
      return seconds * 1000L
    }
    // Reached only when both the millis and the seconds values are null.
    return null
  }

  fun dosDate(): Int = dosDate

  fun dosTime(): Int = dosTime

  fun lastAccessedSeconds(): Int? = lastAccessedSeconds

  fun lastModifiedSeconds(): Int? = lastModifiedSeconds

  fun createdSeconds(): Int? = createdSeconds

  /**
   * Same order as lastAccessedAtMillis(): millis first, then seconds times 1000. Falls back to the DOS date and time
   * when neither value is set.
   */
  fun lastModifiedAtMillis(): Long? {
    val millis = lastModifiedMillis
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = lastModifiedSeconds
    if (seconds != null) {
      return seconds * 1000L
    }
    // Only the time is checked for -1; the date is passed as stored.
    if (dosTime != -1) {
      return x_2.f(dosDate, dosTime)
    }
    return null
  }

  /**
   * Same millis-then-seconds order as lastAccessedAtMillis, with no DOS fallback, so an entry with
   * neither value gives null.
   */
  fun createdAtMillis(): Long? {
    val millis = createdMillis
    if (millis != null) {
      return x_2.g(millis)
    }
    val seconds = createdSeconds
    if (seconds != null) {
      return seconds * 1000L
    }
    return null
  }

  /**
   * These three return the raw millis fields, while the AtMillis methods above return the derived
   * values.
   */
  fun lastAccessedMillis(): Long? = lastAccessedMillis

  fun lastModifiedMillis(): Long? = lastModifiedMillis

  fun createdMillis(): Long? = createdMillis

  fun checksum(): Long = checksum

  fun offset(): Long = offset

  fun isDirectory(): Boolean = isDirectory
}
