#!/usr/bin/env python3
"""Moves resource types to the ids that R.java gives them, where aapt v1 can't put them: aapt v1 needs
attr as type 0x01, R.java (aapt2's order) has anim at 0x01 and attr at 0x04. public-from-R.sh pins attr at
0x01 and anim at 0x02 with R.java's entry ids; this swaps the types in resources.arsc, in every compiled
XML of the resource package and in aapt's R.txt, so that attr is 0x04, anim 0x01 and the type aapt had
put at 0x04 takes 0x02. Usage: python3 build/retype-arsc.py RESOURCES.ap_ R.txt"""
import re
import struct
import sys
import zipfile

WANT = [('attr', 4), ('anim', 1)]
REFS = (0x01, 0x02, 0x07, 0x08)  # Res_value types that hold a resource id


def type_names(d, pkg):
    pool = pkg + struct.unpack_from('<I', d, pkg + 268)[0]
    hs, _, count, _, flags, start = struct.unpack_from('<HIIIII', d, pool + 2)
    names = []
    for i in range(count):
        p = pool + start + struct.unpack_from('<I', d, pool + hs + 4 * i)[0]
        if flags & 0x100:  # UTF-8: char count, byte count
            p += 2 if d[p] & 0x80 else 1
            n = d[p] if not d[p] & 0x80 else ((d[p] & 0x7f) << 8) | d[p + 1]
            p += 2 if d[p] & 0x80 else 1
            names.append(d[p:p + n].decode())
        else:
            n = struct.unpack_from('<H', d, p)[0]
            names.append(d[p + 2:p + 2 + 2 * n].decode('utf-16le'))
    return pool, hs, names


def permutation(names):
    layout = list(range(1, len(names) + 1))  # layout[new - 1] = old id
    for name, want in WANT:
        cur = layout.index(names.index(name) + 1)
        layout[cur], layout[want - 1] = layout[want - 1], layout[cur]
    return {old: new for new, old in enumerate(layout, 1) if old != new}


def remap(v, m):
    return (v & 0xff00ffff) | (m[(v >> 16) & 0xff] << 16) if v >> 24 == 0x7f and (v >> 16) & 0xff in m else v


def fix_value(d, p, m):  # Res_value at p: size u16, res0 u8, dataType u8, data u32
    if d[p + 3] in REFS:
        struct.pack_into('<I', d, p + 4, remap(struct.unpack_from('<I', d, p + 4)[0], m))


def fix_arsc(d, m, pkg, pool, pool_hs, count):
    offs = struct.unpack_from('<%dI' % count, d, pool + pool_hs)
    for old, new in m.items():
        struct.pack_into('<I', d, pool + pool_hs + 4 * (new - 1), offs[old - 1])
    end = pkg + struct.unpack_from('<I', d, pkg + 4)[0]
    p = pkg + struct.unpack_from('<H', d, pkg + 2)[0]
    while p < end:
        kind, hs, size = struct.unpack_from('<HHI', d, p)
        if kind in (0x0201, 0x0202):
            d[p + 8] = m.get(d[p + 8], d[p + 8])
        if kind == 0x0201:
            assert not d[p + 9] & 0x01, 'sparse type chunk'
            count, start = struct.unpack_from('<II', d, p + 12)
            for i in range(count):
                off = struct.unpack_from('<I', d, p + hs + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = p + start + off
                esize, eflags = struct.unpack_from('<HH', d, e)
                if eflags & 0x0001:  # map entry: parent, count, then (name, Res_value) pairs
                    struct.pack_into('<I', d, e + 8, remap(struct.unpack_from('<I', d, e + 8)[0], m))
                    for j in range(struct.unpack_from('<I', d, e + 12)[0]):
                        item = e + esize + 12 * j
                        struct.pack_into('<I', d, item, remap(struct.unpack_from('<I', d, item)[0], m))
                        fix_value(d, item + 4, m)
                else:
                    fix_value(d, e + esize, m)
        p += size


def fix_xml(d, m):
    p = struct.unpack_from('<H', d, 2)[0]
    while p < len(d):
        kind, hs, size = struct.unpack_from('<HHI', d, p)
        if kind == 0x0180:  # resource map: the attr id of each attribute name
            for q in range(p + hs, p + size, 4):
                struct.pack_into('<I', d, q, remap(struct.unpack_from('<I', d, q)[0], m))
        elif kind == 0x0102:  # start element: attributes with typed values
            ext = p + hs
            start, asize, count = struct.unpack_from('<HHH', d, ext + 8)
            for i in range(count):
                fix_value(d, ext + start + asize * i + 12, m)
        elif kind == 0x0104:  # CDATA
            fix_value(d, p + hs + 4, m)
        p += size


apk, rtxt = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk) as z:
    entries = [(i, bytearray(z.read(i.filename))) for i in z.infolist()]
arsc = next(d for i, d in entries if i.filename == 'resources.arsc')
pkg = struct.unpack_from('<H', arsc, 2)[0]
pkg += struct.unpack_from('<I', arsc, pkg + 4)[0]  # after the global string pool
pool, pool_hs, names = type_names(arsc, pkg)
m = permutation(names)
if m:
    fix_arsc(arsc, m, pkg, pool, pool_hs, len(names))
    for i, d in entries:
        if i.filename.endswith('.xml') and d[:2] == b'\x03\x00':
            fix_xml(d, m)
    with zipfile.ZipFile(apk, 'w') as z:
        for i, d in entries:
            z.writestr(i, bytes(d))
    text = open(rtxt).read()
    text = re.sub(r'0x7f([0-9a-f]{2})([0-9a-f]{4})', lambda g: '0x%08x' % remap(int(g.group(0), 16), m), text)
    open(rtxt, 'w').write(text)
print('retype-arsc: types moved %s' % ', '.join('%s 0x%02x->0x%02x' % (names[o - 1], o, n) for o, n in sorted(m.items())))
