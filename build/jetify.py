#!/usr/bin/env python3
"""Rewrites the support-library class names in the .class files under a folder to their AndroidX names
(what Gradle's Jetifier does for libraries published against the support library).
Usage: python3 build/jetify.py DIR"""
import os
import re
import struct
import sys

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/': 'androidx/fragment/app/',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
PATTERN = re.compile('|'.join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            if b'android/support/' in s:
                s = PATTERN.sub(lambda m: MAP[m.group(0)], s.decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
                changed = True
            out.append(b'\x01' + struct.pack('>H', len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(root, f)
            new = jetify(open(p, 'rb').read())
            if new:
                open(p, 'wb').write(new)
