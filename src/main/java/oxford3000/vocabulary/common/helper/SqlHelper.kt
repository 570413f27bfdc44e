package oxford3000.vocabulary.common.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.io.File
import java.io.IOException

/**
 * Opens the word database, building it from the SQL in assets/database the first time.
 */
class SqlHelper(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    companion object {
        /** File name under the app's databases folder */
        const val DATABASE_NAME = "oxford_words.db"

        private const val SCHEMA_ASSET = "database/schema.sql"
        private const val SEED_ASSET = "database/seed.sql"

        /** Shared by every instance, so only one thread can build the file. */
        private val creationLock = Any()
    }

    /**
     * Returns a new read-write connection; the caller owns it. The file is built under a temporary
     * name and renamed into place, so an existing file is always complete.
     */
    fun openDatabase2(): SQLiteDatabase {
        val file = appContext.getDatabasePath(DATABASE_NAME)
        synchronized(creationLock) {
            if (!file.exists()) {
                createDatabase(file)
            }
        }
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    private fun createDatabase(target: File) {
        target.parentFile?.mkdirs()
        val temp = File(target.parentFile, "$DATABASE_NAME.tmp")
        // Clear leftovers of an earlier attempt, and stray journal files next to the target.
        SQLiteDatabase.deleteDatabase(temp)
        SQLiteDatabase.deleteDatabase(target)

        try {
            val db = SQLiteDatabase.openOrCreateDatabase(temp, null)
            try {
                // Rollback journal, not WAL, so the closed main file holds every row.
                db.disableWriteAheadLogging()
                // One transaction: a single commit instead of one per insert.
                db.beginTransaction()
                try {
                    runScript(db, SCHEMA_ASSET)
                    runScript(db, SEED_ASSET)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                db.close()
            }
            if (!temp.renameTo(target)) {
                throw IOException("Could not rename $temp to $target")
            }
        } finally {
            // Removes the temporary file after a failure, and its journal files in every case.
            SQLiteDatabase.deleteDatabase(temp)
        }
    }

    /**
     * Runs a script whose statements each end with ";" at the end of a line; "--" lines are
     * comments.
     */
    private fun runScript(db: SQLiteDatabase, assetName: String) {
        val text = appContext.assets.open(assetName)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
        text.lines()
            .filterNot { it.trimStart().startsWith("--") }
            .joinToString("\n")
            .split(Regex(";\\s*\n"))
            .map { it.trim().removeSuffix(";") }
            .filter { it.isNotEmpty() }
            .forEach { db.execSQL(it) }
    }
}
