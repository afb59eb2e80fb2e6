#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (pom.xml, exec-maven-plugin).

1. Links the files that sources.list names (or, with 'true' as the first argument, every
   file under src/main/java less the list's '!' lines), and all of stubs/, into target/sel, the compiler's source root.
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar into target/classes, its res/ into target/aar/<name>/res, cleaned for Debian's
   aapt (v1) and the API 29 framework.
3. Runs aapt over src/main/res, src/main/assets and the AARs' resources: target/resources.ap_ for Robolectric,
   and the R classes in target/generated-sources/r: the full table for the manifest's package,
   the same ids for every other R package the code imports (only the names the code uses),
   and one R per AAR with the names of its R.txt.
4. Writes com/android/tools/test_config.properties, which points Robolectric at them.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
CODE = ('.kt', '.java')


def select_sources(everything):
    chosen = {os.path.relpath(p, SRC) for p in glob.glob(SRC + '/**/*', recursive=True)} if everything else set()
    # everything at once still honours the list's '!' lines (the copies that stay out)
    for line in open(sys.argv[3] if len(sys.argv) > 3 else os.path.join(ROOT, 'sources.list')):
        line = line.split('#', 1)[0].strip()
        if not line or (everything and not line.startswith('!')):
            continue
        neg = line.startswith('!')
        pat = line[1:].strip() if neg else line
        hits = set()
        for p in glob.glob(os.path.join(SRC, pat), recursive=True):
            if os.path.isdir(p):
                hits |= {os.path.relpath(q, SRC) for q in glob.glob(p + '/**/*', recursive=True)}
            else:
                hits.add(os.path.relpath(p, SRC))
        chosen = chosen - hits if neg else chosen | hits
    files = {('src', p) for p in chosen if p.endswith(CODE) and os.path.isfile(os.path.join(SRC, p))}
    files |= {('stubs', os.path.relpath(p, STUBS)) for p in glob.glob(STUBS + '/**/*', recursive=True)
              if p.endswith(CODE)}
    sel = os.path.join(TARGET, 'sel')
    listing = '\n'.join(sorted(f'{k}:{p}' for k, p in files))
    stamp = os.path.join(TARGET, 'sel.list')
    if os.path.isdir(sel) and os.path.exists(stamp) and open(stamp).read() == listing:
        return len(files)
    shutil.rmtree(sel, ignore_errors=True)
    for kind, p in files:
        dst = os.path.join(sel, p)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(SRC if kind == 'src' else STUBS, p), dst)
    open(stamp, 'w').write(listing)
    return len(files)


# ---------------------------------------------------------------- AARs

def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', out))


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars/*.aar')))
    libs, fresh = [], False
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(TARGET, 'aar', name)
        done = os.path.join(d, '.done')
        if not os.path.exists(done) or not os.path.exists(os.path.join(d, 'classes.txt')):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            extracted = []
            with zipfile.ZipFile(aar) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        jar = os.path.join(d, os.path.basename(n))
                        with open(jar, 'wb') as f:
                            f.write(z.read(n))
                        with zipfile.ZipFile(jar) as j:
                            for m in j.namelist():
                                if not m.endswith('/') and not m.startswith('META-INF/versions/'):
                                    j.extract(m, CLASSES)
                                    extracted.append(m)
                        os.remove(jar)
                    elif n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(n, d)
            if os.path.isdir(os.path.join(d, 'res')):
                clean_res(os.path.join(d, 'res'))
            open(os.path.join(d, 'classes.txt'), 'w').write('\n'.join(extracted))
            open(done, 'w').close()
            fresh = True
        pkg = None
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(man):
            pkg = ET.parse(man).getroot().get('package')
        libs.append((name, d, pkg))
    if fresh:
        implied_parents([d for _, d, _ in libs])
    # classes compiled by an earlier build go, so that a file left out of sources.list can't be
    # resolved from a stale class; only the libraries' classes stay
    keep = set()
    for _, d, _ in libs:
        keep.update(open(os.path.join(d, 'classes.txt')).read().split('\n'))
    for root, _, fs in os.walk(CLASSES):
        for f in fs:
            p = os.path.relpath(os.path.join(root, f), CLASSES)
            if p not in keep:
                os.remove(os.path.join(root, f))
    return libs


def implied_parents(dirs):
    """aapt v1 needs the parent that a dotted style name implies; aapt2 lets it be missing.
    A style whose implied parent stands nowhere gets parent="" (none), as aapt2 reads it."""
    files = [p for d in dirs for p in glob.glob(d + '/res/values*/*.xml')]
    trees = {p: ET.parse(p) for p in files}
    styles = {el.get('name') for t in trees.values() for el in t.getroot().findall('style')}
    for p, t in trees.items():
        changed = False
        for el in t.getroot().findall('style'):
            n = el.get('name')
            if el.get('parent') is None and '.' in n and n.rsplit('.', 1)[0] not in styles:
                el.set('parent', '')
                changed = True
        if changed:
            t.write(p, encoding='utf-8', xml_declaration=True)


FW = None
ET.register_namespace('android', ANDROID_NS)
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
ET.register_namespace('aapt', 'http://schemas.android.com/aapt')


def clean_res(res):
    """Makes an AAR's resources readable by aapt v1 against the API 29 framework, no R name changed."""
    global FW
    if FW is None:
        FW = framework_attrs()
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for p in glob.glob(res + '/values*/*.xml'):
        root = ET.parse(p).getroot()
        for el in root.findall('macro'):
            macros[el.get('name')] = (el.text or '').strip()
    for p in glob.glob(res + '/*/*.xml'):
        folder = os.path.basename(os.path.dirname(p))
        text = open(p, encoding='utf-8').read()
        if macros:
            for _ in range(3):
                text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if not folder.startswith('values'):
            text = re.sub(r'"@id/', '"@+id/', text)
        root = ET.fromstring(text.encode('utf-8'))
        if folder.startswith('values'):
            clean_values(root)
        clean_android_attrs(root)
        ET.ElementTree(root).write(p, encoding='utf-8', xml_declaration=True)


def fw_unknown(ref):
    """True for an android: attribute (or ?android:attr/ reference) that API 29 lacks."""
    m = re.match(r'\??android:(?:attr/)?(\w+)$', ref or '')
    return bool(m) and m.group(1) not in FW


def clean_values(root):
    for el in list(root):
        tag = el.tag
        if tag in ('macro', 'overlayable'):
            root.remove(el)
        elif tag in ('id', 'font'):
            el.tag = 'item'
            el.set('type', tag)
        elif tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen:
                    el.remove(a)
                    continue
                seen.add(n)
                if n == 'android:lStar':
                    a.set('name', 'android_lStar')
                    a.set('format', 'float')
                elif n.startswith('android:'):
                    if fw_unknown(n):
                        el.remove(a)
                    else:
                        a.attrib.pop('format', None)
                        for c in list(a):
                            a.remove(c)
        elif tag == 'style':
            for it in list(el):
                if fw_unknown(it.get('name')) or fw_unknown((it.text or '').strip()):
                    el.remove(it)


def clean_android_attrs(root):
    for el in root.iter():
        for k in list(el.attrib):
            if k.startswith('{%s}' % ANDROID_NS) and k.split('}')[1] not in FW:
                del el.attrib[k]
            elif fw_unknown(el.attrib[k]):
                del el.attrib[k]


# ---------------------------------------------------------------- aapt and R

def app_r_packages():
    pkgs = set()
    for p in glob.glob(SRC + '/**/*', recursive=True) + glob.glob(STUBS + '/**/*', recursive=True):
        if p.endswith(CODE):
            for m in re.finditer(r'^import\s+([\w.]+)\.R\s*;?\s*$', open(p, encoding='utf-8', errors='replace').read(), re.M):
                pkgs.add(m.group(1))
    return pkgs


def used_names():
    names = set()
    for p in glob.glob(SRC + '/**/*', recursive=True) + glob.glob(STUBS + '/**/*', recursive=True):
        if p.endswith(CODE):
            names |= set(re.findall(r'\bR\.(\w+)\.(\w+)', open(p, encoding='utf-8', errors='replace').read()))
    return names


def parse_r(path):
    """{type: {name: declaration}} from an aapt R.java."""
    text = open(path).read()
    table = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        entries = {}
        for d in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);', m.group(2), re.S):
            entries[d.group(2)] = (d.group(1), ' '.join(d.group(3).split()))
        table[m.group(1)] = entries
    return table


def write_r(pkg, table, pick, final, out):
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(table):
        entries = [(n, table[typ][n]) for n in sorted(table[typ]) if pick(typ, n)]
        if not entries:
            continue
        lines.append(f'    public static final class {typ} {{')
        for n, (kind, val) in entries:
            lines.append(f'        public static {"final " if final else ""}{kind} {n} = {val};')
        lines.append('    }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def resources(libs):
    gen = os.path.join(TARGET, 'generated-sources/r')
    inputs = [MANIFEST] + sorted(glob.glob(RES + '/**/*', recursive=True)) + sorted(glob.glob(ASSETS + '/**/*', recursive=True))
    h = hashlib.sha1()
    for p in inputs:
        if os.path.isfile(p):
            h.update(p.encode() + open(p, 'rb').read())
    for name, d, pkg in libs:
        h.update(name.encode())
    rpk = sorted(app_r_packages())
    used = used_names()
    h.update(repr((rpk, sorted(used))).encode())
    stamp = os.path.join(TARGET, 'res.stamp')
    if os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.isdir(gen):
        return
    rj = os.path.join(TARGET, 'r-aapt')
    shutil.rmtree(rj, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(rj)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', rj, '-F', os.path.join(TARGET, 'resources.ap_')]
    if os.path.isdir(RES):
        # the app's folders, less navigation/ (below), linked into one res folder for aapt
        appres = os.path.join(TARGET, 'res-app')
        shutil.rmtree(appres, ignore_errors=True)
        os.makedirs(appres)
        for f in os.listdir(RES):
            if f != 'navigation':
                os.symlink(os.path.join(RES, f), os.path.join(appres, f))
        cmd += ['-S', appres]
    # aapt v1 knows no res/navigation: the graphs go in as xml resources (NavInflater reads them with
    # getXml) and their R entries are listed under R.navigation.
    nav = sorted(os.path.splitext(f)[0] for f in os.listdir(os.path.join(RES, 'navigation'))) \
        if os.path.isdir(os.path.join(RES, 'navigation')) else []
    if nav:
        navres = os.path.join(TARGET, 'res-navigation')
        shutil.rmtree(navres, ignore_errors=True)
        shutil.copytree(os.path.join(RES, 'navigation'), os.path.join(navres, 'xml'))
        cmd += ['-S', navres]
    for name, d, pkg in libs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    main_pkg = ET.parse(MANIFEST).getroot().get('package')
    table = parse_r(os.path.join(rj, *main_pkg.split('.'), 'R.java'))
    if nav:
        table['navigation'] = {n: table['xml'].pop(n) for n in nav}
    write_r(main_pkg, table, lambda t, n: True, True, gen)
    wanted = set()
    for t, n in used:
        wanted.add((t, n))
        if t == 'styleable':
            wanted |= {(t, x) for x in table.get(t, {}) if x.startswith(n + '_')}
    # a library's R that the app imports too (com.google.android.material.R) keeps the library's own names
    libnames = {}
    for name, d, pkg in libs:
        rtxt = os.path.join(d, 'R.txt')
        if not pkg or pkg in libnames or not os.path.exists(rtxt):
            continue
        names = set()
        for line in open(rtxt):
            parts = line.split()
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))
        libnames[pkg] = names
    for pkg in rpk:
        if pkg != main_pkg:
            names = libnames.get(pkg, set())
            write_r(pkg, table, lambda t, n: (t, n) in wanted or ((t, n) in names and n in table.get(t, {})), True, gen)
    done = set(rpk) | {main_pkg}
    for pkg, names in libnames.items():
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, table, lambda t, n: (t, n) in names and n in table.get(t, {}), False, gen)
    open(stamp, 'w').write(h.hexdigest())


def test_config(main_pkg):
    d = os.path.join(CLASSES, 'com/android/tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\n'
        f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
        f'android_custom_package={main_pkg}\n')


def main():
    everything = len(sys.argv) > 1 and sys.argv[1] == 'true'
    os.makedirs(CLASSES, exist_ok=True)
    n = select_sources(everything)
    libs = unpack_aars()
    resources(libs)
    test_config(ET.parse(MANIFEST).getroot().get('package'))
    print(f'prepare: {n} source files, {len(libs)} AARs')


main()
