#!/usr/bin/env python3
"""kotlin-parcelize-compiler is published for the embeddable (relocated) compiler; kotlin-maven-plugin runs the
plain one. Rewrites org/jetbrains/kotlin/com/intellij/ to com/intellij/ in every class's constant pool.
Usage: unshade-kotlin-plugin.py in.jar out.jar"""
import struct, sys, zipfile

OLD, NEW = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'
OLD_DOT, NEW_DOT = b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.'
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, idx = [data[:10]], 10, 1
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n].replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
        idx += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)

def main(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class'):
                data = rewrite(data)
            elif item.filename.startswith('META-INF/services/'):
                data = data.replace(OLD_DOT, NEW_DOT)
            zout.writestr(item.filename, data)

if __name__ == '__main__':
    main(*sys.argv[1:])
