#!/usr/bin/env python3
"""Writes the view binding class of a layout, as the Android build would: one field per view with
an id, typed by its tag (an <include> by its layout's binding), the root typed by its tag.
Usage: python3 build/binding-from-layout.py src/main/res/layout/activity_x.xml > .../databinding/ActivityXBinding.java"""
import os
import re
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
path = sys.argv[1]
name = os.path.basename(path)[:-4]
camel = lambda s: re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)
cls = camel('_' + name) + 'Binding'
root = ET.parse(path).getroot()
pkg = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'WebView': 'android.webkit.WebView'}
imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', 'androidx.annotation.NonNull',
           'androidx.annotation.Nullable', 'androidx.viewbinding.ViewBinding', 'androidx.viewbinding.ViewBindings',
           'com.lanbevan.bj.R'}


def simple(tag):
    fq = tag if '.' in tag else pkg.get(tag, 'android.widget.' + tag)
    imports.add(fq)
    return fq.rsplit('.', 1)[1]


root_type = simple(root.tag)
fields = []  # (type, field, id, included binding)
for el in root.iter():
    rid = el.get(A + 'id')
    if el is root or not rid:
        continue
    rid = rid.split('/')[1]
    if el.tag == 'include':
        b = camel('_' + el.get('layout').split('/')[1]) + 'Binding'
        fields.append((b, camel(rid), rid, b))
    else:
        fields.append((simple(el.tag), camel(rid), rid, None))
fields.sort(key=lambda f: f[1])

o = ['package com.lanbevan.bj.databinding;', '']
o += ['import %s;' % i for i in sorted(imports)]
o += ['', 'public final class %s implements ViewBinding {' % cls, '  @NonNull', '  private final %s rootView;' % root_type]
for t, f, _, _ in fields:
    o += ['', '  @NonNull', '  public final %s %s;' % (t, f)]
params = ', '.join(['@NonNull %s rootView' % root_type] + ['@NonNull %s %s' % (t, f) for t, f, _, _ in fields])
o += ['', '  private %s(%s) {' % (cls, params), '    this.rootView = rootView;']
o += ['    this.%s = %s;' % (f, f) for _, f, _, _ in fields]
o += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root_type, '    return rootView;', '  }', '',
      '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
      '    return inflate(inflater, null, false);', '  }', '', '  @NonNull',
      '  public static %s inflate(@NonNull LayoutInflater inflater,' % cls,
      '      @Nullable ViewGroup parent, boolean attachToParent) {',
      '    View root = inflater.inflate(R.layout.%s, parent, false);' % name,
      '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '',
      '  @NonNull', '  public static %s bind(@NonNull View rootView) {' % cls, '    int id;', '    missingId: {']
for t, f, rid, inc in fields:
    o += ['      id = R.id.%s;' % rid]
    if inc:
        o += ['      View %s = ViewBindings.findChildViewById(rootView, id);' % f,
              '      if (%s == null) {' % f, '        break missingId;', '      }',
              '      %s binding_%s = %s.bind(%s);' % (inc, f, inc, f), '']
    else:
        o += ['      %s %s = ViewBindings.findChildViewById(rootView, id);' % (t, f),
              '      if (%s == null) {' % f, '        break missingId;', '      }', '']
args = ', '.join(['(%s) rootView' % root_type] + [('binding_' + f) if inc else f for _, f, _, inc in fields])
o += ['      return new %s(%s);' % (cls, args), '    }',
      '    String missingId = rootView.getResources().getResourceName(id);',
      '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}']
print('\n'.join(o))
