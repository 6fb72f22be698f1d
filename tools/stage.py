#!/usr/bin/env python3
"""Shrinks build/pending.txt: tries to bring the named pending files (or all, with no argument) into the
build, compiles, puts back every file that shows a compile error, and repeats until the build is green.
Usage: tools/stage.py [path-or-prefix relative to src/main/java ...]   (run from the project root)"""
import re, subprocess, sys

PENDING = "build/pending.txt"
pending = [l.strip() for l in open(PENDING) if l.strip()]
wanted = sys.argv[1:]
trying = {p for p in pending if not wanted or any(p == w or p.startswith(w.rstrip("/") + "/") for w in wanted)}
kept = [p for p in pending if p not in trying]
error_path = re.compile(r"(?:file://)?\S*?/target/staged-src/(\S+?\.(?:kt|java))[:\[]")

for round_no in range(1, 40):
    open(PENDING, "w").write("".join(p + "\n" for p in sorted(set(kept))))
    run = subprocess.run(["mvn", "-q", "-B", "compile"], capture_output=True, text=True)
    output = run.stdout + run.stderr
    failed = {m.group(1) for m in error_path.finditer(output)} & trying
    if run.returncode == 0:
        break
    if not failed:
        sys.stdout.write(output[-4000:])
        sys.exit("build fails outside the files being tried")
    print(f"round {round_no}: {len(failed)} of {len(trying)} files put back", flush=True)
    trying -= failed
    kept += sorted(failed)
print(f"brought into the build: {len(trying)}")
for p in sorted(trying):
    print("  " + p)
