package oxford3000.vocabulary.common.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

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

        /** Shared by every instance, so only one thread builds the database. */
        private val creationLock = Any()
    }

    /**
     * Returns a new read-write connection; the caller owns it. The first call runs the schema and
     * the seed and sets the version in one transaction, so a database still at version 0 is
     * built again.
     */
    fun openDatabase(): SQLiteDatabase {
        val file = appContext.getDatabasePath(DATABASE_NAME)
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        synchronized(creationLock) {
            if (db.version == 0) {
                db.beginTransaction()
                try {
                    runScript(db, SCHEMA_ASSET)
                    runScript(db, SEED_ASSET)
                    db.version = 1
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
        return db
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
