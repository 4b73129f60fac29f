#!/usr/bin/env python3
"""Build step (run by Maven): the app's resources with Debian's aapt (v1).

Usage: res.py PROJECT_DIR TARGET_DIR AAR_DIR
 - unpacks res/ of every AAR in AAR_DIR and rewrites a copy that aapt v1 takes (see prep());
 - links src/main/res (first), then material, then appcompat, then the other libraries, against
   Debian's framework-res.apk (API 29), into TARGET/resources.apk (Robolectric loads it) and
   TARGET/generated-sources/r (R.java of mk.mcc.android and of each library package, but the four
   whose R.java the first commit holds with fixed ids: res/values/public.xml gives those ids);
 - android:lStar (API 31) is unknown to that framework: it is dropped for aapt and put back into the
   generated styleables, with its real id, so that androidx.core finds its R fields;
 - aapt v1 must give attr the first type id (0x01), while the committed R.java files have attrs at
   0x7f04xxxx: aapt links with attr at 0x01 (public.xml) and the two type ids 0x01 and 0x04 are then
   swapped in the APK (resources.arsc, every compiled XML) and in the generated R.java (swap_types());
 - aapt v1 has no navigation resource type: res/navigation/*.xml are linked as xml resources from a
   copy of src/main/res, and R.navigation (mk.mcc.android) names the same ids.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_API = 29
COMMITTED_R = {"androidx.cardview", "androidx.lifecycle.ktx", "androidx.navigation.common", "androidx.savedstate.ktx"}
LATER_ATTRS = {"android:lStar": 0x01010647}


def prep(src, dst, dropped):
    """Copies an AAR's res folder so that aapt v1 takes it; notes the styleables that lose an attr."""
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    for root, _, files in os.walk(dst):
        if os.path.basename(root).startswith('values'):
            for f in files:
                t = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()

    def expand(v, depth=0):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)',
                      lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 10 else m.group(0), v)

    def styleable(m):
        seen, out = set(), []
        name = re.match(r'<declare-styleable name="([^"]+)"', m.group(0)).group(1)
        for line in m.group(0).split('\n'):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if a and a.group(1) in LATER_ATTRS:
                dropped.setdefault(name, set()).add(a.group(1))
                continue
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)

    for root, _, files in os.walk(dst):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            t = o = open(p, encoding='utf-8').read()
            t = expand(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S))
            t = re.sub(r'<dimen name="([^"]+)">\s*([0-9.]+%)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, t, flags=re.S)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
            if not values:
                t = re.sub(r'="@id/', '="@+id/', t)
                for attr in LATER_ATTRS:
                    t = re.sub(r'\s+%s="[^"]*"' % attr, '', t)
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)


def put_back(r_java, dropped):
    """Adds the dropped framework attrs to the generated styleables, in id order."""
    t = open(r_java, encoding='utf-8').read()
    for name, attrs in dropped.items():
        for attr in sorted(attrs):
            aid = LATER_ATTRS[attr]
            m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\})' % name, t)
            if not m:
                continue
            ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
            pos = sum(1 for x in ids if int(x, 16) < aid)
            ids.insert(pos, '0x%08x' % aid)
            t = t[:m.start(2)] + '\n            ' + ', '.join(ids) + '\n        ' + t[m.end(2):]
            t = re.sub(r'(public static (?:final )?int %s_\w+ = )(\d+);' % name,
                       lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', t)
            field = '%s_%s' % (name, attr.replace(':', '_'))
            t = t[:m.start()] + 'public static int %s = %d;\n        ' % (field, pos) + t[m.start():]
    open(r_java, 'w', encoding='utf-8').write(t)


SWAP = {1: 4, 4: 1}
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(i):
    t = (i >> 16) & 0xff
    return (i & 0xff00ffff) | (SWAP[t] << 16) if i >> 24 == 0x7f and t in SWAP else i


def swap_value(b, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if b[off + 3] in REF_TYPES:
        struct.pack_into('<I', b, off + 4, swap_id(struct.unpack_from('<I', b, off + 4)[0]))


def chunks(b, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', b, start)
        yield typ, hsize, start, size
        start += size


def swap_table(b):
    for typ, hsize, pos, size in chunks(b, struct.unpack_from('<H', b, 2)[0], len(b)):
        if typ != 0x0200:
            continue
        type_strings = pos + struct.unpack_from('<I', b, pos + 268)[0]
        for ctyp, chs, cpos, csize in chunks(b, pos + hsize, pos + size):
            if cpos == type_strings:  # type names: the string of type id N is at index N-1
                o = cpos + chs
                first, fourth = struct.unpack_from('<I', b, o)[0], struct.unpack_from('<I', b, o + 12)[0]
                struct.pack_into('<I', b, o, fourth)
                struct.pack_into('<I', b, o + 12, first)
            elif ctyp in (0x0201, 0x0202):
                b[cpos + 8] = SWAP.get(b[cpos + 8], b[cpos + 8])
            if ctyp != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', b, cpos + 12)
            for k in range(count):
                off = struct.unpack_from('<I', b, cpos + chs + 4 * k)[0]
                if off == 0xffffffff:
                    continue
                e = cpos + entries + off
                esize, eflags = struct.unpack_from('<HH', b, e)
                if eflags & 1:
                    parent, n = struct.unpack_from('<II', b, e + 8)
                    struct.pack_into('<I', b, e + 8, swap_id(parent))
                    for m in range(n):
                        item = e + esize + 12 * m
                        struct.pack_into('<I', b, item, swap_id(struct.unpack_from('<I', b, item)[0]))
                        swap_value(b, item + 4)
                else:
                    swap_value(b, e + esize)


def swap_xml(b):
    for typ, hsize, pos, size in chunks(b, struct.unpack_from('<H', b, 2)[0], len(b)):
        if typ == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                struct.pack_into('<I', b, o, swap_id(struct.unpack_from('<I', b, o)[0]))
        elif typ == 0x0102:
            ext = pos + hsize
            start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
            for k in range(count):
                swap_value(b, ext + start + asize * k + 12)
        elif typ == 0x0104:
            swap_value(b, pos + hsize + 4)


def swap_types(apk, gen):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            b = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                swap_table(b)
            elif info.filename.endswith('.xml') and b[:2] == b'\x03\x00':
                swap_xml(b)
            zout.writestr(info, bytes(b))
    os.replace(tmp, apk)
    for root, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0%d%s' % (SWAP[int(m.group(1))], m.group(2)), t)
            open(p, 'w', encoding='utf-8').write(t)


def main():
    base, target = sys.argv[1], sys.argv[2]
    work, gen = os.path.join(target, 'aapt'), os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    aar_dir = sys.argv[3]
    packages, libs, dropped = set(), [], {}
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            z.extractall(os.path.join(work, 'lib', name), res)
        prep(os.path.join(work, 'lib', name, 'res'), os.path.join(work, 'prep', name), dropped)
        libs.append(name)
    first = [n for k in ('com.google.android.material.material-', 'androidx.appcompat.appcompat-')
             for n in libs if n.startswith(k)]
    order = first + [n for n in libs if n not in first]
    cmd = ['aapt', 'package', '-f', '-m', '--non-constant-id', '--auto-add-overlay',
           '--extra-packages', ':'.join(sorted(packages - COMMITTED_R - {'mk.mcc.android'})),
           '-J', gen, '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for n in order:
        cmd += ['-S', os.path.join(work, 'prep', n)]
    # aapt v1 knows no res/navigation: the graphs are linked as xml resources and given an
    # R.navigation alias below (NavInflater reads a graph through Resources.getXml alone).
    nav = os.path.join(base, 'src', 'main', 'res', 'navigation')
    if os.path.isdir(nav):
        app_res = os.path.join(work, 'app-res')
        shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res,
                        ignore=lambda d, names: ['navigation'] if os.path.samefile(d, os.path.dirname(nav)) else [])
        shutil.copytree(nav, os.path.join(app_res, 'xml'), dirs_exist_ok=True)
        cmd[cmd.index('-S') + 1] = app_res
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(target, 'resources.apk')]
    subprocess.run(cmd, check=True)
    swap_types(os.path.join(target, 'resources.apk'), gen)
    if os.path.isdir(nav):
        r_app = os.path.join(gen, 'mk', 'mcc', 'android', 'R.java')
        t = open(r_app, encoding='utf-8').read()
        fields = ''.join('        public static int %s=%s;\n' % (n, re.search(
            r'public static int %s=(0x[0-9a-f]+);' % n, t).group(1))
            for n in sorted(f[:-4] for f in os.listdir(nav) if f.endswith('.xml')))
        t = t[:t.rindex('}')] + '    public static final class navigation {\n' + fields + '    }\n}\n'
        open(r_app, 'w', encoding='utf-8').write(t)
    for root, _, files in os.walk(gen):
        if 'R.java' in files:
            put_back(os.path.join(root, 'R.java'), dropped)


if __name__ == '__main__':
    main()
