#!/usr/bin/env python3
"""Writes R.java for each AAR package (the symbols of the AAR's own R.txt, with the values of the final table)
and for the app's other own packages (the whole final table), as aapt's --extra-packages would, but smaller.
Usage: gen-lib-r.py target/R.txt target/aar target/generated-sources/r [package ...]"""
import os, re, sys

def read_table(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                kind, typ, name, value = parts
                table[(typ, name)] = (kind, value)
    return table

def write_r(out_dir, package, entries, table):
    by_type = {}
    for typ, name in entries:
        if (typ, name) in table:
            by_type.setdefault(typ, []).append(name)
    d = os.path.join(out_dir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'/* Written by scripts/gen-lib-r.py from the linked resource table. */\npackage {package};\n\n')
        f.write('public final class R {\n')
        for typ in sorted(by_type):
            f.write(f'  public static final class {typ} {{\n')
            for name in sorted(set(by_type[typ])):
                kind, value = table[(typ, name)]
                if kind == 'int[]':
                    f.write(f'    public static final int[] {name} = {value};\n')
                else:
                    f.write(f'    public static final int {name} = {value};\n')
            f.write('  }\n')
        f.write('}\n')

def main(r_txt, aar_root, out_dir, *own):
    table = read_table(r_txt)
    done = set()
    for aar in sorted(os.listdir(aar_root)):
        man = os.path.join(aar_root, aar, 'AndroidManifest.xml')
        rtxt = os.path.join(aar_root, aar, 'R.txt')
        if not (os.path.isfile(man) and os.path.isfile(rtxt)):
            continue
        with open(man, encoding='utf-8') as f:
            m = re.search(r'package="([^"]+)"', f.read())
        if not m or m.group(1) in done:
            continue
        done.add(m.group(1))
        write_r(out_dir, m.group(1), list(read_table(rtxt)), table)
    for package in own:
        write_r(out_dir, package, list(table), table)

if __name__ == '__main__':
    main(*sys.argv[1:])
