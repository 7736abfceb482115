#!/usr/bin/env python3
"""Makes the AARs' res/ readable by Debian's aapt (build step, on libs/target/res only):
<id name=".."/> becomes <item type="id" name=".."/>, an attr named twice in one
declare-styleable is kept once, a format given to an android: attr is dropped, and a layout's @id/ that is declared later becomes @+id/."""
import glob, re, sys

for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name=', '<item type="id" name=', text)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            name = re.match(r'<attr [^>]*?name="([^"]+)"', line)
            if name and name.group(1) in seen and line.rstrip().endswith('/>'):
                out.append(line[line.index('/>') + 2:])
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return ''.join(out)

    new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)

for path in glob.glob(sys.argv[1] + '/*/res/layout*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = text.replace('"@id/', '"@+id/')
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
