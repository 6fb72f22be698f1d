#!/usr/bin/env python3
"""Rewrites copies of library resource folders into a form Debian's aapt (API 29 framework) accepts.
Usage: sanitize-res.py <framework-res.apk> <folder holding one res copy per library>"""
import os, re, shutil, subprocess, sys

fw, root = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r"android:attr/(\w+)", dump))

def version_over_29(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in folder.split("-")[1:])

def drop_unknown_android_attrs(text):
    # declare-styleable entries, XML attributes and style items naming framework attrs API 29 lacks
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*?/>\s*',
                  lambda m: "" if m.group(1) not in fw_attrs else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: "" if m.group(1) not in fw_attrs else m.group(0), text)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>\s*',
                  lambda m: "" if m.group(1) not in fw_attrs else m.group(0), text)
    return text

for lib in sorted(os.listdir(root)):
    res = os.path.join(root, lib)
    for folder in os.listdir(res):
        if version_over_29(folder):
            shutil.rmtree(os.path.join(res, folder))
    macros, declared, referenced = {}, set(), set()
    files = []
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            if name.endswith(".xml"):
                files.append((folder, os.path.join(res, folder, name)))
    texts = {}
    for folder, path in files:
        text = open(path, encoding="utf-8").read()
        if folder.startswith("values"):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()
        texts[path] = (folder, text)
    for path, (folder, text) in texts.items():
        for _ in range(5):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if folder.startswith("values"):
            text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', "", text, flags=re.S)
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s[^>]*name="android:\w+"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text))
            declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', text))
        text = drop_unknown_android_attrs(text)
        referenced.update(re.findall(r'"@id/([\w.]+)"', text))
        referenced.update(re.findall(r'>@id/([\w.]+)<', text))
        open(path, "w", encoding="utf-8").write(text)
    missing = sorted(referenced - declared)
    if missing:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt1_ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")
