#!/usr/bin/env python3
"""Builds src/main/assets/brands1.db, the quiz database that DatabaseHelper copies on first run.

Table Brand holds the Brand category (QuizUtils.category = "Brand"). Columns, as the code reads them:
  b_id                  1..n without gaps (DatabaseHelper carries old progress over by b_id order)
  b_name_en             the answer; GuessImageByLetterActivity trims and upper-cases it, so Latin
                        letters only, at most 9 per word (one board row is 9 cells)
  b_is_guessed          0 or 1
  b_wiki                article address for WebViewActivity, or NULL (the wiki button is then inert)
  b_number_in_quiz      1-based position, 15 questions per level
  b_current_game_state  saved board of GuessImageByLetterActivity, NULL when none
The brands are invented. Run from the project root: python3 tools/make-brands-db.py
"""
import os
import sqlite3

OUT = os.path.join("src", "main", "assets", "brands1.db")
WIKI = "https://en.wikipedia.org/wiki/Logo"

# (name, guessed, has wiki); b_id and b_number_in_quiz are the 1-based row number.
BRANDS = [
    ("Zentrix", 1, 1), ("Velora", 1, 1), ("Quibo", 1, 0), ("Marlix", 0, 1),
    ("Dovetta", 0, 1), ("Kranu", 0, 0), ("Plumex", 0, 1), ("Fenwyx", 0, 1),
    ("Brisko", 0, 0), ("Orvanta", 0, 1), ("Blue Owl", 0, 1), ("Grivo", 0, 0),
    ("Lumora", 0, 1), ("Tezzi", 0, 1), ("Nuvik", 0, 0), ("Crandel", 1, 1),
    ("Yoxa", 0, 1), ("Halvio", 0, 0), ("Sprenk", 0, 1), ("Wimbra", 0, 1),
]


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.execute("PRAGMA page_size = 1024")
    db.execute("PRAGMA user_version = 1")  # the version DatabaseHelper's SQLiteOpenHelper uses
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")
    db.execute("""CREATE TABLE Brand (
        b_id INTEGER PRIMARY KEY,
        b_name_en TEXT NOT NULL,
        b_is_guessed INTEGER NOT NULL DEFAULT 0,
        b_wiki TEXT,
        b_number_in_quiz INTEGER NOT NULL,
        b_current_game_state TEXT)""")
    for n, (name, guessed, wiki) in enumerate(BRANDS, start=1):
        db.execute("INSERT INTO Brand VALUES (?, ?, ?, ?, ?, NULL)",
                   (n, name, guessed, WIKI if wiki else None, n))
    db.commit()
    db.execute("VACUUM")
    db.close()
    print(OUT, os.path.getsize(OUT), "bytes,", len(BRANDS), "brands")


if __name__ == "__main__":
    main()
