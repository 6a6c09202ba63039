#!/usr/bin/env python3
"""Lays out the main source set: target/src-main holds a link to every file under
src/main/java except those that sources-left-out.txt names (a file, or a folder and
everything below it).  Kotlin and javac compile target/src-main, stubs/ and R.
usage: source-set.py BASEDIR TARGET
"""
import os, shutil, sys

base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java")
out = os.path.join(target, "src-main")
left_out = []
with open(os.path.join(base, "sources-left-out.txt"), encoding="utf-8") as f:
    for line in f:
        path = line.split("#", 1)[0].strip().rstrip("/")
        if path:
            if not os.path.exists(os.path.join(src, path)):
                sys.exit(f"sources-left-out.txt names {path}, which is not under src/main/java")
            left_out.append(path)
shutil.rmtree(out, ignore_errors=True)
count = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if any(rel == p or rel.startswith(p + "/") for p in left_out):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.join(root, name), os.path.join(out, rel))
        count += 1
print(f"source-set: {count} files in the build, {len(left_out)} entries left out")
