#!/usr/bin/env python3
"""Makes the characters of src/main/assets/ime/pinyin_lexicon.tsv from two Debian packages:
pinyin-database (/usr/share/pinyin-database/main.db: characters and words, each reading with its own
frequency) and rime-data-stroke (/usr/share/rime-data/stroke.dict.yaml: every character's strokes).
The words below the characters stay as they are.
  apt-get install pinyin-database rime-data-stroke && python3 tools/make-lexicon.py
"""
import os
import sqlite3
import sys

DB = "/usr/share/pinyin-database/main.db"
STROKES = "/usr/share/rime-data/stroke.dict.yaml"
OUT = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "ime")
INITIALS = ["", "b", "c", "ch", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s", "sh",
            "t", "w", "x", "y", "z", "zh"]
FINALS = ["a", "ai", "an", "ang", "ao", "e", "ei", "en", "eng", "er", "i", "ia", "ian", "iang", "iao",
          "ie", "in", "ing", "iong", "iu", "o", "ong", "ou", "u", "ua", "uai", "uan", "uang", "ue", "ui",
          "un", "uo", "v"]
CHARACTERS, WORDS = 6500, "# Two-character words."


def syllable(initial, final):
    s, y = INITIALS[initial], FINALS[final - 24]
    return s + ("ve" if y == "ue" and s in ("l", "n") else y)


def stroke_codes():
    """Rime's h/s/p/n/z as the engine's h/s/p/d/z; the entries after the mainland marker win."""
    codes, mainland = {}, False
    with open(STROKES, encoding="utf-8") as f:
        for line in f:
            if line.startswith("#") and "Mainland" in line:
                mainland = True
            parts = line.rstrip("\n").split("\t")
            if len(parts) == 2 and len(parts[0]) == 1 and (mainland or parts[0] not in codes):
                codes[parts[0]] = parts[1].replace("n", "d")
    return codes


def main():
    db, codes = sqlite3.connect(DB), stroke_codes()
    readings = {}
    for phrase, freq, s0, y0 in db.execute("SELECT phrase, freq, s0, y0 FROM py_phrase_0 WHERE freq > 0"):
        if phrase in codes:
            readings.setdefault(phrase, {})[syllable(s0, y0)] = freq
    common = sorted(readings, key=lambda c: -max(readings[c].values()))[:CHARACTERS]
    rows = sorted(((c, p, f) for c in common for p, f in readings[c].items()), key=lambda r: -r[2])
    path = os.path.join(OUT, "pinyin_lexicon.tsv")
    with open(path, encoding="utf-8") as f:
        text = f.read()
    with open(path, "w", encoding="utf-8") as out:
        out.write("# text\tpinyin\tfrequency\tstroke code\tsegmented pinyin\n")
        out.write("# Characters: readings and their frequencies from Debian's pinyin-database, "
                  "strokes from rime-data-stroke.\n")
        out.writelines(f"{c}\t{p}\t{f}\t{codes[c]}\n" for c, p, f in rows)
        out.write(text[text.index(WORDS):])
    return 0


if __name__ == "__main__":
    sys.exit(main())
