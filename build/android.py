#!/usr/bin/env python3
"""Android step of the Maven build (exec-maven-plugin, generate-sources): args TARGET_DIR APP_PACKAGE.
1. Unpacks the AARs listed in TARGET/aars.txt: classes.jar and libs/*.jar into TARGET/classes,
   res/, R.txt and AndroidManifest.xml into TARGET/aar/<name>/, with res/ patched for aapt v1.
2. Runs Debian's aapt on src/main/res + the AAR res (+ src/main/assets): R.java for the app package and
   every library package with a non-empty R.txt, and TARGET/resources.ap_ for Robolectric.
3. Compiles the R classes into TARGET/classes. Each step is skipped while its inputs are unchanged."""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

T, PKG = sys.argv[1], sys.argv[2]
CLASSES, AAR, GEN = T + '/classes', T + '/aar', T + '/generated-sources/r'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def digest(*parts):
    return hashlib.sha1('\n'.join(parts).encode()).hexdigest()


def tree_state(*roots):
    out = []
    for root in roots:
        for d, _, fs in os.walk(root):
            for f in fs:
                st = os.stat(os.path.join(d, f))
                out.append('%s/%s %d %d' % (d, f, st.st_size, st.st_mtime_ns))
    return '\n'.join(sorted(out))


def stamp_ok(path, value):
    return os.path.exists(path) and open(path).read() == value


def patch_res(res):
    """Make a library's res/ acceptable to aapt v1 with the API 29 framework."""
    for d in glob.glob(res + '/*-v3[0-9]*'):
        shutil.rmtree(d)  # API 30+ qualifiers: attributes the framework doesn't know
    files = glob.glob(res + '/*/*.xml')
    text = {f: open(f, encoding='utf-8').read() for f in files}
    macros = dict(m for f in files for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text[f]))
    fractions = [n for f in files for n in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text[f])]
    for f in files:
        t = text[f]
        if '/values' in f:
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', t)
            t = re.sub(r'<id name=("[^"]+")>([^<]*)</id>', r'<item type="id" name=\1>\2</item>', t)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', t)
        else:
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        for n in fractions:
            t = re.sub(r'@dimen/%s\b' % n, '@fraction/' + n, t)
        if t != text[f]:
            open(f, 'w', encoding='utf-8').write(t)


def unpack(aars):
    shutil.rmtree(AAR, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    for path in aars:
        name = os.path.basename(path)[:-4]
        out = AAR + '/' + name
        with zipfile.ZipFile(path) as z:
            for e in z.namelist():
                if e.startswith('res/') or e in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(e, out)
                elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(e))) as j:
                        j.extractall(CLASSES, [m for m in j.namelist() if m != 'META-INF/MANIFEST.MF'])
        if os.path.isdir(out + '/res'):
            patch_res(out + '/res')


def aapt(libs):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    extra = []
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-S', 'src/main/res']
    for lib in libs:
        if os.path.isdir(lib + '/res'):
            cmd += ['-S', lib + '/res']
        if os.path.exists(lib + '/R.txt') and os.path.getsize(lib + '/R.txt'):
            extra.append(re.search(r'package="([^"]+)"', open(lib + '/AndroidManifest.xml').read()).group(1))
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-J', GEN, '--custom-package', PKG, '--extra-packages', ':'.join(sorted(set(extra) - {PKG})),
            '-F', T + '/resources.ap_']
    if subprocess.call(cmd):
        sys.exit('aapt failed')
    sources, texts = sorted(glob.glob(GEN + '/**/R.java', recursive=True)), []
    for f in sources:
        s = re.sub(r'/\*.*?\*/\s*', '', open(f, encoding='utf-8').read(), flags=re.S)
        # core's ColorStateListItem_android_lStar (API 31 attribute, dropped above) reads ColorStateListItem_lStar
        s = re.sub(r'(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                   r'\1 public static final int ColorStateListItem_android_lStar=\2;', s)
        open(f, 'w', encoding='utf-8').write(s)
        texts.append(s)
    r_state = digest(*sources, *texts)  # edits that add or drop no resource leave R as it was
    if stamp_ok(T + '/r.stamp', r_state) and os.path.exists(CLASSES + '/' + PKG.replace('.', '/') + '/R.class'):
        return
    if subprocess.call(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES] + sources):
        sys.exit('javac R failed')
    open(T + '/r.stamp', 'w').write(r_state)


aars = sorted(p for p in open(T + '/aars.txt').read().strip().split(os.pathsep) if p.endswith('.aar'))
me = open(__file__).read()
s1 = digest(me, *aars)
if not (stamp_ok(AAR + '/.stamp', s1) and os.path.isdir(CLASSES + '/androidx')):
    print('android.py: unpacking %d AARs' % len(aars))
    unpack(aars)
    open(AAR + '/.stamp', 'w').write(s1)
libs = [AAR + '/' + os.path.basename(p)[:-4] for p in aars]
s2 = digest(s1, tree_state('src/main/res', 'src/main/assets'), open('src/main/AndroidManifest.xml').read())
if not (stamp_ok(T + '/aapt.stamp', s2) and os.path.exists(CLASSES + '/' + PKG.replace('.', '/') + '/R.class')):
    print('android.py: aapt')
    aapt(libs)
    open(T + '/aapt.stamp', 'w').write(s2)
