#!/usr/bin/env python3
"""Prints the paths of the app's sources that the build takes: every .java under src/main/java that no pattern
in app/excluded/*.txt matches (ant-style patterns: *, **, ?; one a line; # starts a comment).
With a target folder as argument, copies them there instead (keeping their paths)."""
import os, re, shutil, sys, glob

here = os.path.dirname(os.path.abspath(__file__))
src = os.path.join(here, '..', 'src', 'main', 'java')


def regex(p):
    out, i = '', 0
    while i < len(p):
        if p[i:i + 3] == '**/': out += '(?:.*/)?'; i += 3
        elif p[i:i + 2] == '**': out += '.*'; i += 2
        elif p[i] == '*': out += '[^/]*'; i += 1
        elif p[i] == '?': out += '[^/]'; i += 1
        else: out += re.escape(p[i]); i += 1
    return re.compile(out + '$')


patterns = []
for name in sorted(glob.glob(os.path.join(here, 'excluded', '*.txt'))):
    for line in open(name, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            patterns.append(regex(line + '**' if line.endswith('/') else line))

included = []
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        if f.endswith('.java') and not any(p.match(rel) for p in patterns):
            included.append(rel)

if len(sys.argv) > 1:
    out = sys.argv[1]
    shutil.rmtree(out, ignore_errors=True)
    for rel in included:
        os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
else:
    print('\n'.join(os.path.normpath(os.path.join(src, rel)) for rel in sorted(included)))
