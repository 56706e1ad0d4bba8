#!/usr/bin/env python3
"""Makes the AARs' res/ folders (written for AAPT2) readable by aapt v1 against the API-29 framework.
- `<id name="x"/>` in values becomes `<item type="id" name="x"/>`;
- `format` is dropped from `android:` attrs (they are defined by the framework), attrs repeated in a styleable go;
- every `@+id/x` that an AAR's layouts or values create is declared in values/zz_aapt1_ids.xml (aapt v1 resolves
  `@id/x` only for ids it has already seen);
- qualifier folders for API levels above 29 are deleted.
Usage: fix-aar-res.py target/aar"""
import os, re, shutil, sys

FRAMEWORK_API = 29

def fix_values(path):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                 lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)
    return set(re.findall(r'type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id"', new))

def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m and int(m.group(1)) > FRAMEWORK_API

def main(root):
    for aar in sorted(os.listdir(root)):
        res = os.path.join(root, aar, 'res')
        if not os.path.isdir(res):
            continue
        declared, created = set(), set()
        for folder in sorted(os.listdir(res)):
            d = os.path.join(res, folder)
            if too_new(folder):
                shutil.rmtree(d)
                continue
            for name in os.listdir(d):
                p = os.path.join(d, name)
                if folder.startswith('values') and name.endswith('.xml'):
                    for a, b in fix_values(p):
                        declared.add(a or b)
                if name.endswith('.xml'):
                    with open(p, encoding='utf-8', errors='replace') as f:
                        created.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', f.read()))
        missing = sorted(created - declared)
        if missing:
            os.makedirs(os.path.join(res, 'values'), exist_ok=True)
            with open(os.path.join(res, 'values', 'zz_aapt1_ids.xml'), 'w') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
                f.writelines(f'  <item type="id" name="{i}"/>\n' for i in missing)
                f.write('</resources>\n')

if __name__ == '__main__':
    main(sys.argv[1])
