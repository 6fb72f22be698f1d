#!/usr/bin/env python3
"""Writes one R.java per library package (from each AAR's R.txt), valued from the app's target/R.txt, as the
Android Gradle plugin does. Framework attrs that Debian's API 29 framework lacks (android:lStar ...) get their
real ids from android-all, so styleable indices match what the libraries read at run time.
Usage: lib-r.py <target dir> <android-all jar> <app package>"""
import glob, os, re, subprocess, sys
from collections import defaultdict

target, android_all, app_pkg = sys.argv[1:4]

def parse(path):
    symbols, arrays, children, order = {}, {}, defaultdict(list), []
    current = None
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            arrays[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            current = name
            order.append((typ, name))
        elif typ == "styleable":
            children[current].append(name)
        else:
            symbols[(typ, name)] = value.strip()
            order.append((typ, name))
    return symbols, arrays, children, order

app_symbols, app_arrays, _, _ = parse(os.path.join(target, "R.txt"))
javap = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"], capture_output=True, text=True).stdout
fw_attrs = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", javap)}

packages = defaultdict(lambda: (dict(), dict(), defaultdict(list)))
for aar in sorted(glob.glob(os.path.join(target, "aars", "main", "*", "unpacked"))):
    rtxt = os.path.join(aar, "R.txt")
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg == app_pkg:
        continue
    syms, arrays, children, _ = parse(rtxt)
    psyms, parrays, pchildren = packages[pkg]
    psyms.update(syms)
    parrays.update(arrays)
    for k, v in children.items():
        if k not in pchildren:
            pchildren[k] = v

def attr_id(child_attr):
    if child_attr.startswith("android_"):
        return fw_attrs.get(child_attr[8:], 0)
    return int(app_symbols.get(("attr", child_attr), "0"), 16)

out_root = os.path.join(target, "generated-sources", "r")
for pkg, (syms, arrays, children) in packages.items():
    by_type = defaultdict(list)
    for (typ, name) in sorted(syms):
        by_type[typ].append(f"    public static final int {name} = {app_symbols.get((typ, name), '0')};")
    for name in sorted(arrays):
        kids = children.get(name, [])
        ids = sorted((attr_id(k[len(name) + 1:]), k) for k in kids)
        values = ", ".join(f"0x{i & 0xffffffff:08x}" for i, _ in ids)
        by_type["styleable"].append(f"    public static final int[] {name} = {{ {values} }};")
        for index, (_, k) in enumerate(ids):
            by_type["styleable"].append(f"    public static final int {k} = {index};")
    folder = os.path.join(out_root, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n  private R() {{}}\n")
        for typ in sorted(by_type):
            f.write(f"  public static final class {typ} {{\n    private {typ}() {{}}\n")
            f.write("\n".join(by_type[typ]) + "\n  }\n")
        f.write("}\n")
