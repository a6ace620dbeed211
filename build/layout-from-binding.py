#!/usr/bin/env python3
"""Prints a starting layout for a binding class: the root's type, each bound view's type and id,
and each include, in bind()'s order, stacked in a vertical LinearLayout. Arrange it by hand after.
Usage: python3 build/layout-from-binding.py src/main/java/com/lanbevan/bj/databinding/XBinding.java"""
import re
import sys

src = open(sys.argv[1], encoding='utf-8').read()
imports = dict((m.group(2), m.group(1) + m.group(2)) for m in re.finditer(r'import ([\w.]+\.)(\w+);', src))
root = re.search(r'private final (\w+) rootView;', src).group(1)
layout = re.search(r'R\.layout\.(\w+)', src).group(1)


def tag(t):
    fq = imports.get(t, t)
    return t if fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else fq


views, root_id = [], None
body = src[src.index('bind(@NonNull View rootView)'):]
for m in re.finditer(r'id = R\.id\.(\w+);\s*(\w+) (\w+) = (ViewBindings\.findChildViewById|\(\w+\) rootView)', body):
    rid, t, name, how = m.groups()
    if how.startswith('('):
        root_id = rid
        continue
    inc = re.search(r'(\w+Binding) binding_%s = \w+\.bind\(%s\)' % (name, name), body)
    views.append((rid, t, re.sub(r'(?<!^)(?=[A-Z])', '_', inc.group(1)[:-7]).lower() if inc else None))

A = 'android:'
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % tag(root),
       '    %slayout_width="match_parent"' % A, '    %slayout_height="match_parent"' % A]
if root_id:
    out.append('    %sid="@+id/%s"' % (A, root_id))
wrap = root != 'LinearLayout'
out[-1] += '>' if wrap else '\n    %sorientation="vertical">' % A
ind = '    '
if wrap:
    out += ['    <LinearLayout', '        %slayout_width="match_parent"' % A,
            '        %slayout_height="wrap_content"' % A, '        %sorientation="vertical">' % A]
    ind = '        '
for rid, t, inc in views:
    if inc:
        out.append('%s<include layout="@layout/%s" %sid="@+id/%s" />' % (ind, inc, A, rid))
    else:
        out.append('%s<%s %sid="@+id/%s"\n%s    %slayout_width="match_parent" %slayout_height="wrap_content" />'
                   % (ind, tag(t), A, rid, ind, A, A))
if wrap:
    out.append('    </LinearLayout>')
out.append('</%s>' % tag(root))
print('\n'.join(out))
print(layout, file=sys.stderr)
