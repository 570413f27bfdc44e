/*
 * Wraps one SQLite database, opened through SqlHelper when the object is built, and serves as the
 * data layer for a personal vocabulary table, six word tables split by level, and a lesson table.
 * Reads run rawQuery, walk the cursor from the first row, map columns by fixed position into model
 * objects, log the result and close the cursor. Writes build SQL text and pass it to insert or
 * execSQL. Every method uses the single shared database field, and searchWords and
 * getRandomTableName depend on word tables being named as the prefix joined to a level code.
 */
package oxford3000.vocabulary.common.helper

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Random

import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.model.Lesson
import oxford3000.vocabulary.model.Option
import oxford3000.vocabulary.model.OxfordWordEntity
import oxford3000.vocabulary.model.Vocabulary

class VocabularyDatabase(context: Context) {

    /** Database instance */
    private val helper: SqlHelper = SqlHelper(context)
    /**
     * Opened once at construction and reused by every method, so creating an instance is what
     * opens the database.
     */
    private val database: SQLiteDatabase = helper.openDatabase()

    /** Tables name */
    private val lessonTable = "lesson_test"

    /**
     * Shared with callers so table names are built the same way everywhere; for example
     * wordTablePrefix + tableB1 gives "table_words_b1".
     */
    companion object {
        // Table name
        val vocabularyTable = "my_vocabulary"

        val wordTablePrefix = "table_words_"
        val tableA1 = "a1"
        val tableA2 = "a2"
        val tableB1 = "b1"
        val tableB2 = "b2"
        val tableC1 = "c1"
        val tableC2 = "c2"

        // Column name
        val wordColumn = "word"
    }

    /** Create */

    fun insertVocabulary(vocabulary: Vocabulary): Long {
        // Keys must match the vocabulary table's column names; the row id is left for SQLite to
        // assign.
        val contentValues = ContentValues()
        contentValues.put("part_of_speech", vocabulary.partOfSpeech)
        contentValues.put("word", vocabulary.word)
        contentValues.put("meaning", vocabulary.meaning)
        contentValues.put("example", vocabulary.example)
        // As with SQLiteDatabase.insert, the result is the new row id, or -1 when the insert
        // fails.
        return database.insert(vocabularyTable, "", contentValues)
    }

    /** Read */
    fun getAllVocabulary(): ArrayList<Vocabulary> {
        // All columns are selected, but the mapping below starts at index 1, so column 0 is
        // skipped and positions 1 to 4 must hold part of speech, word, meaning and example in that
        // order.
        val sql = """select *from  $vocabularyTable"""
        val cursor: Cursor = database.rawQuery(sql, null)
        val vocabulary = ArrayList<Vocabulary>()
        // moveToFirst is false on an empty table, so the method then returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                vocabulary.add(
                    Vocabulary(
                        partOfSpeech = cursor.getString(1),
                        word = cursor.getString(2),
                        meaning = cursor.getString(3),
                        example = cursor.getString(4)
                    )
                )
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(vocabulary.toString())
        cursor.close()
        return vocabulary
    }

    fun countLearningWords(tableName: String): Int {
        // The count comes from the number of rows the cursor holds, one per word whose is_learning
        // is 1, so a table with none marked gives 0.
        val sql =
            """select _rowid_ from  $tableName  where is_learning = 1 """.trimIndent()
        val cursor: Cursor = database.rawQuery(sql, null)
        val count = cursor.count
        cursor.close()
        return count
    }

    /**
     * Returns the row whose _id matches, or null when no row matches or the query throws; a thrown
     * exception is logged to Crashlytics rather than passed to the caller.
     */
    fun findWordById(tableName: String, id: Int): OxfordWordEntity? {
        val sql =
            """select *from  $tableName  WHERE _id = $id """.trimMargin()
        LogHelper.logger.logWithTag("Query", sql)

        var cursor: Cursor? = null
        try {
            cursor = database.rawQuery(sql, null)
            // Only the first row is mapped, so a duplicate _id would return just one of the rows.
            if (cursor.moveToFirst()) {
                // Every word table must keep this column order: id, word, level, part of speech,
                // audio, meaning, nine examples, then the learned flag at index 15.
                val word = OxfordWordEntity(
                    _id = cursor.getInt(0),
                    word = cursor.getString(1),
                    languageLevel = cursor.getString(2),
                    part_of_speech = cursor.getString(3),
                    audio = cursor.getString(4),
                    meaning = cursor.getString(5),
                    example_1 = cursor.getString(6),
                    example_2 = cursor.getString(7),
                    example_3 = cursor.getString(8),
                    example_4 = cursor.getString(9),
                    example_5 = cursor.getString(10),
                    example_6 = cursor.getString(11),
                    example_7 = cursor.getString(12),
                    example_8 = cursor.getString(13),
                    example_9 = cursor.getString(14),
                    isLearned = cursor.getInt(15)
                )
                LogHelper.logger.logMessage(word.toString())
                cursor.close()
                return word
            }
        } catch (e: Exception) {
            // An exception without a message is logged as an empty string.
            FirebaseCrashlytics.getInstance().log(e.message?:"")
        } finally {
            cursor?.close()
        }

        return null
    }

    fun getRandomOptions(tableName: String): ArrayList<Option> {
        // SQLite shuffles the rows and keeps three, so a table with fewer than three words yields
        // fewer options.
        val sql = """SELECT word FROM  $tableName ORDER BY RANDOM() LIMIT 3""".trimIndent()
        val cursor: Cursor = database.rawQuery(sql, null)
        val options = arrayListOf<Option>()
        if (cursor.moveToFirst()) {
            do {
                options.add(Option(option = cursor.getString(0)))
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(options.toString())
        cursor.close()
        return options
    }

    /**
     * Builds one of several queries from sortBy and sort; each query pages 30 rows at a time from
     * offset, except the learning-only query, which returns every matching row.
     */
    fun getSortedWords(tableName: String, offset: Int, sortBy: Int, sort: String): ArrayList<OxfordWordEntity> {
        val column = wordColumn
        var sql =
            """select *from  $tableName ORDER BY $column LIMIT 30 OFFSET $offset """.trimIndent()
        // sortBy 0 keeps only words with is_learning 0, paged and ordered by word; sortBy 1
        // returns all words with is_learning 1 and no limit; any other value keeps the default
        // query above.
        when (sortBy) {
            0 -> sql =
                """select *from  $tableName  WHERE  is_learning = $sortBy ORDER BY $column LIMIT 30 OFFSET $offset """.trimIndent()
            1 -> sql =
                """select *from  $tableName  WHERE  is_learning = $sortBy ORDER BY $column""".trimIndent()
        }
        // A non-empty sort replaces whatever sortBy chose, dropping the filter. For example,
        // sortBy 1 with sort "meaning" and offset 30 gives rows 31 to 60 of the whole table
        // ordered by meaning.
        if (sort.isNotEmpty()) {
            sql = """select *from  $tableName  ORDER BY $sort LIMIT 30 OFFSET $offset""".trimMargin()
        }
        LogHelper.logger.logWithTag("Query", sql)
        val cursor: Cursor = database.rawQuery(sql, null)
        val words = arrayListOf<OxfordWordEntity>()

        if (cursor.moveToFirst()) {
            do {
                words.add(
                    OxfordWordEntity(
                        _id = cursor.getInt(0),
                        word = cursor.getString(1),
                        languageLevel = cursor.getString(2),
                        part_of_speech = cursor.getString(3),
                        audio = cursor.getString(4),
                        meaning = cursor.getString(5),
                        example_1 = cursor.getString(6),
                        example_2 = cursor.getString(7),
                        example_3 = cursor.getString(8),
                        example_4 = cursor.getString(9),
                        example_5 = cursor.getString(10),
                        example_6 = cursor.getString(11),
                        example_7 = cursor.getString(12),
                        example_8 = cursor.getString(13),
                        example_9 = cursor.getString(14),
                        isLearned = cursor.getInt(15)
                    )
                )
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(words.toString())
        cursor.close()
        return words
    }

    fun getWordsPage(tableName: String, pageSize: Int, offset: Int): ArrayList<OxfordWordEntity> {
        val sql =
            """select *from  $tableName  LIMIT $pageSize OFFSET $offset""".trimIndent()
        LogHelper.logger.logMessage(sql)
        val cursor: Cursor = database.rawQuery(sql, null)
        val words = arrayListOf<OxfordWordEntity>()

        if (cursor.moveToFirst()) {
            do {
                words.add(
                    OxfordWordEntity(
                        _id = cursor.getInt(0),
                        word = cursor.getString(1),
                        languageLevel = cursor.getString(2),
                        part_of_speech = cursor.getString(3),
                        audio = cursor.getString(4),
                        meaning = cursor.getString(5),
                        example_1 = cursor.getString(6),
                        example_2 = cursor.getString(7),
                        example_3 = cursor.getString(8),
                        example_4 = cursor.getString(9),
                        example_5 = cursor.getString(10),
                        example_6 = cursor.getString(11),
                        example_7 = cursor.getString(12),
                        example_8 = cursor.getString(13),
                        example_9 = cursor.getString(14),
                        isLearned = cursor.getInt(15)
                    )
                )
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(words.toString())
        cursor.close()
        return words
    }

    private fun searchTable(tableName: String, key: String): ArrayList<OxfordWordEntity> {
        // The search key is bound as an argument, not spliced into the SQL
        val sql =
            """select *from  $tableName WHERE word LIKE ? LIMIT 10 """.trimIndent()
        LogHelper.logger.logWithTag("Search Query", sql)
        // The key is wrapped in % so it matches anywhere in the word; an empty key becomes "%%",
        // which matches every row, so up to 10 arbitrary words come back.
        val cursor: Cursor = database.rawQuery(sql, arrayOf("%$key%"))
        val words = arrayListOf<OxfordWordEntity>()
        if (cursor.moveToFirst()) {
            do {
                words.add(
                    OxfordWordEntity(
                        _id = cursor.getInt(0),
                        word = cursor.getString(1),
                        languageLevel = cursor.getString(2),
                        part_of_speech = cursor.getString(3),
                        audio = cursor.getString(4),
                        meaning = cursor.getString(5),
                        example_1 = cursor.getString(6),
                        example_2 = cursor.getString(7),
                        example_3 = cursor.getString(8),
                        example_4 = cursor.getString(9),
                        example_5 = cursor.getString(10),
                        example_6 = cursor.getString(11),
                        example_7 = cursor.getString(12),
                        example_8 = cursor.getString(13),
                        example_9 = cursor.getString(14),
                        isLearned = cursor.getInt(15)
                    )
                )
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(words.toString())
        cursor.close()
        return words
    }

    /**
     * Results keep level order A1, A2, B1, B2, C1, C2, and each table adds at most 10, so the list
     * holds at most 60 words.
     */
    fun searchWords(word: String): ArrayList<OxfordWordEntity> {
        val resultsA1 = searchTable("$wordTablePrefix$tableA1", word)
        val resultsA2 = searchTable("$wordTablePrefix$tableA2", word)
        val resultsB1 = searchTable("$wordTablePrefix$tableB1", word)
        val resultsB2 = searchTable("$wordTablePrefix$tableB2", word)
        val resultsC1 = searchTable("$wordTablePrefix$tableC1", word)
        val resultsC2 = searchTable("$wordTablePrefix$tableC2", word)

        val searchResults = arrayListOf<OxfordWordEntity>()
        searchResults.addAll(resultsA1)
        searchResults.addAll(resultsA2)
        searchResults.addAll(resultsB1)
        searchResults.addAll(resultsB2)
        searchResults.addAll(resultsC1)
        searchResults.addAll(resultsC2)
        return searchResults
    }

    fun getRandomTableName(): String {
        // The list order is only used for indexing; each of the six levels is picked with equal
        // chance.
        val tableNameList = listOf(tableA1, tableA2, tableB1, tableB2, tableC1, tableC2)
        // nextInt returns 0 to size minus 1, so the index always falls inside the list.
        val index = Random().nextInt(tableNameList.size)
        return "$wordTablePrefix${tableNameList[index]}"
    }

    fun getRandomWord(): OxfordWordEntity? {
        // The table is chosen first and the row second, so each level is equally likely whatever
        // the number of words in it.
        val tableName = getRandomTableName()
        val sql =
            """SELECT * FROM $tableName ORDER BY RANDOM() LIMIT 1""".trimIndent()
        LogHelper.logger.logWithTag("Query", sql)
        val cursor: Cursor = database.rawQuery(sql, null)

        // moveToFirst is false only when the chosen table is empty, which leads to null.
        if (cursor.moveToFirst()) {
            val word = OxfordWordEntity(
                _id = cursor.getInt(0),
                word = cursor.getString(1),
                languageLevel = cursor.getString(2),
                part_of_speech = cursor.getString(3),
                audio = cursor.getString(4),
                meaning = cursor.getString(5),
                example_1 = cursor.getString(6),
                example_2 = cursor.getString(7),
                example_3 = cursor.getString(8),
                example_4 = cursor.getString(9),
                example_5 = cursor.getString(10),
                example_6 = cursor.getString(11),
                example_7 = cursor.getString(12),
                example_8 = cursor.getString(13),
                example_9 = cursor.getString(14),
                isLearned = cursor.getInt(15)
            )

            LogHelper.logger.logMessage(word.toString())
            cursor.close()
            return word
        }
        cursor.close()

        return null
    }

    fun queryLessons(level1: String, level2: String, orderBy: String): ArrayList<Lesson> {
        val sql =
            """select *from  $lessonTable  WHERE level_lesson LIKE  '%$level1%' or level_lesson LIKE  '%$level2%' ORDER BY id $orderBy""".trimMargin()
        LogHelper.logger.logMessage(sql)
        val cursor: Cursor = database.rawQuery(sql, null)
        val lessons = ArrayList<Lesson>()
        // Column order of the lesson table must match these indexes: id first, then level name,
        // three unlock flags, the completed flag, two correct counts, the question count and the
        // offset of the lesson's first word.
        if (cursor.moveToFirst()) {
            do {
                lessons.add(
                    Lesson(
                        id = cursor.getInt(0),
                        level_lesson = cursor.getString(1),
                        status_sentence_unlock = cursor.getInt(2),
                        statusMeaningUnlock = cursor.getInt(3),
                        statusGrammarUnlock = cursor.getInt(4),
                        statusSentenceCompleted = cursor.getInt(5),
                        number_sentence_correct = cursor.getInt(6),
                        numberMeaningCorrect = cursor.getInt(7),
                        numberQuestion = cursor.getInt(8),
                        offset = cursor.getInt(9)
                    )
                )
            } while (cursor.moveToNext())
        }
        LogHelper.logger.logMessage(lessons.toString())
        cursor.close()
        return lessons
    }

    /**
     * Matches on _id like findWordById, but any exception from the query reaches the caller
     * instead of being logged.
     */
    fun getWordById(tableName: String, wordId: Int): OxfordWordEntity? {
        val sql = """select *from  $tableName  WHERE _id  =  $wordId """.trimMargin()
        LogHelper.logger.logWithTag("Query", sql)
        val cursor: Cursor = database.rawQuery(sql, null)
        if (cursor.moveToFirst()) {
            val word = OxfordWordEntity(
                _id = cursor.getInt(0),
                word = cursor.getString(1),
                languageLevel = cursor.getString(2),
                part_of_speech = cursor.getString(3),
                audio = cursor.getString(4),
                meaning = cursor.getString(5),
                example_1 = cursor.getString(6),
                example_2 = cursor.getString(7),
                example_3 = cursor.getString(8),
                example_4 = cursor.getString(9),
                example_5 = cursor.getString(10),
                example_6 = cursor.getString(11),
                example_7 = cursor.getString(12),
                example_8 = cursor.getString(13),
                example_9 = cursor.getString(14),
                isLearned = cursor.getInt(15)
            )
            LogHelper.logger.logMessage(word.toString())
            cursor.close()
            return word
        }
        cursor.close()
        return null
    }

    fun setUnlockStatus(type: Int, id: Int) {
        // Type 0 unlocks the meaning part; any other value, not just 1, unlocks the sentence part.
        // The row is matched by _rowid_.
        if (type == 0) {
            // Meaning type
            val sql =
                """update $lessonTable set status_meaning_unlock = 1 where _rowid_ = $id"""
            database.execSQL(sql)
        } else {
            // Sentence type
            val sql =
                """update $lessonTable set status_sentence_unlock = 1 where _rowid_ = $id"""
            database.execSQL(sql)
        }
    }

    /**
     * @param tableName: Table Name
     * @param id: Column _id
     */
    fun setLearning(tableName: String, id: Int) {
        // This method matches on _id, while setNotLearning matches on _rowid_, so callers must
        // pass the value that suits each.
        val sql = """update $tableName set is_learning = 1 where _id  =  $id"""
        LogHelper.logger.logMessage(sql)
        database.execSQL(sql)
    }

    /**
     * @param tableName: Table Name
     * @param id: Column _rowId_
     */
    fun setNotLearning(tableName: String, id: Int) {
        val sql = """update $tableName set is_learning = 0 where _rowid_ = $id""".trimMargin()
        database.execSQL(sql)
    }

    /**
     * Type 0 writes the meaning count and any other value writes the sentence count. The stored
     * number is replaced by count, not added to, and the row is matched on the id column.
     */
    fun updateCorrectCount(type: Int, count: Int, id: Int) {
        if (type == 0) {
            // Meaning type
            val sql =
                """update $lessonTable set number_meaning_correct = $count where id = $id""".trimMargin()
            database.execSQL(sql)
        } else {
            // Sentence type
            val sql =
                """update $lessonTable set number_sentence_correct = $count where id = $id""".trimIndent()
            database.execSQL(sql)
        }
    }

}
