"""Rewrites the three aapt2-only resource forms of the unpacked AARs into aapt v1's spelling."""
import os, re, sys

for d in sorted(os.listdir(sys.argv[1])):
    r = os.path.join(sys.argv[1], d, 'res')
    if not os.path.isdir(r):
        continue
    refs, plus, declared = set(), set(), set()
    for dp, _, fn in os.walk(r):
        for f in fn:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            o = s
            if os.path.basename(dp).startswith('values'):
                s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr\s+[^>]*name="android:[^"]+"[^>]*/>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
                declared |= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', s))
            else:
                refs |= set(re.findall(r'"@id/(\w+)"', s))
                plus |= set(re.findall(r'@\+id/(\w+)', s))
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
    extra = sorted((refs & plus) - declared)
    if extra:
        os.makedirs(os.path.join(r, 'values'), exist_ok=True)
        with open(os.path.join(r, 'values', 'aapt1_ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join(f'<item type="id" name="{x}"/>\n' for x in extra) + '</resources>\n')
