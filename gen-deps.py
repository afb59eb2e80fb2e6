#!/usr/bin/env python3
"""Writes the flat dependency list of pom.xml (between the GENERATED DEPENDENCIES markers).

Run by hand when tools/deps.txt changes; its output is committed:
    MAVEN_REPO=<Maven Central's URL> python3 tools/gen-deps.py

Plain Maven can't resolve Google's Android graphs as they are (AAR dependencies named
without <type>aar</type>, exact ranges such as [1.7.1] that clash, nearest-wins versions,
Kotlin multiplatform roots pointing at -jvm variants). So this walks the graph itself,
keeps the highest version of each group:artifact, aligns the groups listed with 'align'
to one version, and writes every artifact with its real type and no transitive
dependencies of its own.

tools/deps.txt: one 'group:artifact:version' a line; 'pin g:a:v' forces a version;
'align group [group...]' gives those groups one version; 'drop prefix' leaves out the groups
that start with it (Kotlin multiplatform redirects that Android doesn't use); '#' starts a comment.
"""
import concurrent.futures, os, re, sys, urllib.request, urllib.error
import xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO', '').rstrip('/')
if not REPO:
    sys.exit('set MAVEN_REPO to the Maven repository URL')
HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = {}


def fetch(path):
    if path in CACHE:
        return CACHE[path]
    try:
        with urllib.request.urlopen(REPO + '/' + path, timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError:
        data = None
    CACHE[path] = data
    return data


def gpath(g, a):
    return g.replace('.', '/') + '/' + a


def vkey(v):
    main, _, qual = v.partition('-')
    nums = [int(x) if x.isdigit() else 0 for x in main.split('.')]
    nums += [0] * (5 - len(nums))
    return nums, (1, '') if not qual else (0, qual)


def strip_ns(root):
    for el in root.iter():
        if '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root


def pom(g, a, v):
    data = fetch(f'{gpath(g, a)}/{v}/{a}-{v}.pom')
    if data is None:
        return None
    return strip_ns(ET.fromstring(data))


def txt(el, name):
    x = el.find(name)
    return x.text.strip() if x is not None and x.text else None


EFFECTIVE = {}


def effective(g, a, v):
    """(properties, dependencyManagement {g:a: version}, dependencies, packaging) of a POM."""
    k = (g, a, v)
    if k in EFFECTIVE:
        return EFFECTIVE[k]
    root = pom(g, a, v)
    if root is None:
        EFFECTIVE[k] = None
        return None
    props, mgmt = {}, {}
    par = root.find('parent')
    if par is not None:
        pe = effective(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        if pe:
            props.update(pe[0])
            mgmt.update(pe[1])
    props.update({'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v,
                  'project.parent.version': txt(par, 'version') if par is not None else v})
    pr = root.find('properties')
    if pr is not None:
        for p in pr:
            props[p.tag] = (p.text or '').strip()

    def sub(s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find('dependencyManagement/dependencies')
    if dm is not None:
        for d in dm.findall('dependency'):
            dg, da, dv = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), sub(txt(d, 'version'))
            if txt(d, 'scope') == 'import':
                be = effective(dg, da, clean(dv))
                if be:
                    for kk, vv in be[1].items():
                        mgmt.setdefault(kk, vv)
            elif dv:
                mgmt[f'{dg}:{da}'] = dv
    deps = []
    ds = root.find('dependencies')
    if ds is not None:
        for d in ds.findall('dependency'):
            scope = txt(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or txt(d, 'optional') == 'true':
                continue
            dg, da = sub(txt(d, 'groupId')), sub(txt(d, 'artifactId'))
            dv = sub(txt(d, 'version')) or mgmt.get(f'{dg}:{da}')
            if not dv or '${' in dv:
                continue
            deps.append((dg, da, clean(dv)))
    res = (props, mgmt, deps, sub(txt(root, 'packaging')) or 'jar')
    EFFECTIVE[k] = res
    return res


def clean(v):
    if v is None:
        return v
    v = v.strip()
    if v[:1] in '[(':
        inner = v[1:-1].split(',')
        v = inner[0].strip() or inner[-1].strip()
    return v


VERSIONS = {}


def versions(g, a):
    if (g, a) not in VERSIONS:
        data = fetch(f'{gpath(g, a)}/maven-metadata.xml')
        vs = []
        if data:
            root = strip_ns(ET.fromstring(data))
            vs = [x.text.strip() for x in root.iter('version') if x.text]
        VERSIONS[(g, a)] = vs
    return VERSIONS[(g, a)]


def read_spec():
    direct, pins, align, drop = [], {}, set(), []
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        if line.startswith('pin '):
            g, a, v = line[4:].split(':')
            pins[(g, a)] = v
        elif line.startswith('drop '):
            drop.append(line[5:].strip())
        elif line.startswith('align '):
            align.add(tuple(line[6:].split()))
        else:
            g, a, v = line.split(':')[:3]
            direct.append((g, a, v))
    return direct, pins, align, drop


def platform_variant(g, a, v):
    """A multiplatform root whose POM doesn't name its Android or JVM variant: Gradle finds that
    through the module metadata, which Maven can't read. Returns [(g, variant, v)] or []."""
    data = fetch(f'{gpath(g, a)}/{v}/{a}-{v}.module')
    if not data:
        return []
    import json
    found = {}
    for var in json.loads(data).get('variants', []):
        kind = var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
        at = var.get('available-at', {})
        if kind in ('androidJvm', 'jvm'):
            found.setdefault(kind, (at.get('group', g), at['module'], at.get('version', v)) if at.get('module') else None)
    if 'androidJvm' in found:   # the Android variant, in the root itself (None) or elsewhere
        return [found['androidJvm']] if found['androidJvm'] else []
    return [found['jvm']] if found.get('jvm') else []


def jvm_to_android(g, a, v):
    """A multiplatform root names X-jvm; Android takes X-android where that exists."""
    if a.endswith('-jvm'):
        alt = a[:-4] + '-android'
        if v in versions(g, alt):
            return g, alt, v
    return g, a, v


def main():
    direct, pins, align, drop = read_spec()
    chosen = {}          # (g,a) -> version
    for g, a, v in direct:
        chosen[(g, a)] = pins.get((g, a), v)
    pool = concurrent.futures.ThreadPoolExecutor(16)
    while True:
        seen = set()
        frontier = list(chosen.items())
        graph = {}
        changed = False
        while frontier:
            futs = {pool.submit(effective, g, a, v): (g, a, v) for (g, a), v in frontier if (g, a, v) not in seen}
            frontier = []
            for f in concurrent.futures.as_completed(futs):
                g, a, v = futs[f]
                seen.add((g, a, v))
                e = f.result()
                if e is None:
                    print(f'missing: {g}:{a}:{v}', file=sys.stderr)
                    continue
                graph[(g, a)] = e
                deps = list(e[2])
                deps += platform_variant(g, a, v)
                for dg, da, dv in deps:
                    if any(dg.startswith(p) for p in drop):
                        continue
                    dg, da, dv = jvm_to_android(dg, da, dv)
                    dv = pins.get((dg, da), dv)
                    cur = chosen.get((dg, da))
                    if cur is None or vkey(dv) > vkey(cur):
                        chosen[(dg, da)] = dv
                        changed = True
                        frontier.append(((dg, da), dv))
        # align release groups to the highest version present in each, where served
        for grp in align:
            members = [k for k in chosen if k[0] in grp]
            if not members:
                continue
            top = max((chosen[k] for k in members), key=vkey)
            for k in members:
                if chosen[k] != top and top in versions(*k) and k not in pins:
                    chosen[k] = top
                    changed = True
        if not changed:
            break
    # drop multiplatform roots whose -android/-jvm variant is also chosen (empty metadata jars)
    out = []
    for (g, a), v in sorted(chosen.items()):
        e = graph.get((g, a)) or effective(g, a, v)
        if e is None:
            continue
        packaging = e[3]
        if packaging == 'pom':
            continue
        if packaging not in ('jar', 'aar', 'bundle'):
            packaging = 'aar' if fetch(f'{gpath(g, a)}/{v}/{a}-{v}.aar') is not None else 'jar'
        typ = 'aar' if packaging == 'aar' else 'jar'
        out.append((g, a, v, typ))
    lines = []
    for g, a, v, typ in out:
        lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                     % (g, a, v, '<type>aar</type>' if typ == 'aar' else ''))
    pom_path = os.path.join(HERE, '..', 'pom.xml')
    text = open(pom_path).read()
    start, end = '<!-- BEGIN GENERATED DEPENDENCIES (tools/gen-deps.py) -->', '<!-- END GENERATED DEPENDENCIES -->'
    i, j = text.index(start) + len(start), text.index(end)
    text = text[:i] + '\n' + '\n'.join(lines) + '\n    ' + text[j:]
    open(pom_path, 'w').write(text)
    print(f'{len(out)} artifacts ({sum(1 for o in out if o[3] == "aar")} AARs)')


main()
