#!/usr/bin/env python3
"""Copies an AAR's res into a form that Debian's aapt (Android 10) links: aapt2's <id>
and <macro> tags rewritten, ids made where they are first named, android:lStar (Android 12) dropped, dimens that hold fractions typed so,
resources for API levels
above the framework's left out, and attributes named twice in one styleable named once.
Usage: aarres.py SRC_RES DEST_RES"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
macros = {}
for dp, dn, fn in os.walk(src):
    for f in fn:
        if f.endswith(".xml"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dp, f), encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()

def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)

for d in sorted(os.listdir(src)):
    v = re.search(r"-v(\d+)", d)
    if v and int(v.group(1)) > 29:
        continue
    os.makedirs(os.path.join(dest, d))
    for f in os.listdir(os.path.join(src, d)):
        s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
        if not f.endswith(".xml"):
            shutil.copyfile(s, t)
            continue
        x = open(s, encoding="utf-8").read()
        x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
        x = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', x)
        x = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", x)
        x = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], x)
        x = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", x)
        x = re.sub(r'\s+android:lStar="[^"]*"', "", x)
        x = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', x)
        x = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', x)
        if not d.startswith("values"):
            x = x.replace('"@id/', '"@+id/')
        x = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, x, flags=re.S)
        open(t, "w", encoding="utf-8").write(x)
