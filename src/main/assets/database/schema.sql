-- Word database schema. Run before seed.sql.

CREATE TABLE table_words_a1 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE table_words_a2 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE table_words_b1 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE table_words_b2 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE table_words_c1 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE table_words_c2 (
    _id INTEGER PRIMARY KEY,
    word TEXT NOT NULL DEFAULT '',
    level TEXT NOT NULL DEFAULT '',
    part_of_speech TEXT NOT NULL DEFAULT '',
    audio TEXT NOT NULL DEFAULT '',
    meaning TEXT NOT NULL DEFAULT '',
    example_1 TEXT NOT NULL DEFAULT '',
    example_2 TEXT NOT NULL DEFAULT '',
    example_3 TEXT NOT NULL DEFAULT '',
    example_4 TEXT NOT NULL DEFAULT '',
    example_5 TEXT NOT NULL DEFAULT '',
    example_6 TEXT NOT NULL DEFAULT '',
    example_7 TEXT NOT NULL DEFAULT '',
    example_8 TEXT NOT NULL DEFAULT '',
    example_9 TEXT NOT NULL DEFAULT '',
    is_learning INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE lesson_test (
    id INTEGER PRIMARY KEY,
    level_lesson TEXT NOT NULL DEFAULT '',
    status_sentence_unlock INTEGER NOT NULL DEFAULT 0,
    status_meaning_unlock INTEGER NOT NULL DEFAULT 0,
    status_grammar_unlock INTEGER NOT NULL DEFAULT 0,
    status_sentence_completed INTEGER NOT NULL DEFAULT 0,
    number_sentence_correct INTEGER NOT NULL DEFAULT 0,
    number_meaning_correct INTEGER NOT NULL DEFAULT 0,
    number_question INTEGER NOT NULL DEFAULT 0,
    word_offset INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE my_vocabulary (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    part_of_speech TEXT,
    word TEXT,
    meaning TEXT,
    example TEXT
);
