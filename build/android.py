#!/usr/bin/env python3
"""The Android step of the Maven build, which has no Android Gradle plugin to lean on.

Maven copies the AARs into target/aar/main (compile scope) and target/aar/all (with the test ones).
This script unpacks them, puts their classes.jar and libs/*.jar classes into target/classes (or
target/test-classes for test-only AARs), rewrites a copy of each library's res/ into the form that
Debian's aapt reads, links it with src/main/res and src/main/assets into target/resources.ap_ and
R.java for the app and every library package, and writes the test_config.properties from which
Robolectric loads the manifest and the linked resources.
Usage: python3 build/android.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
unpacked = os.path.join(target, 'aar-unpacked')
rewritten = os.path.join(target, 'aar-res')
gen = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')
framework = '/usr/share/android-framework-res/framework-res.apk'


def extract_classes(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if (name.endswith('.class') and not name.startswith('META-INF/')) or name.endswith('.kotlin_module'):
                z.extract(name, into)


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            extract_classes(jar, classes_dir)
    return out


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def dedupe_styleables(text):
    def fix(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', fix, text)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]+"', '', m.group(0)), text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return dedupe_styleables(text)


def rewrite_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*/*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    for folder in os.listdir(src):
        if qualifier_too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = open(path, encoding='utf-8').read()
            while '@macro/' in text:
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            if folder.startswith('values'):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(text)


def main():
    main_aars = sorted(glob.glob(os.path.join(target, 'aar/main/*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aar/all/*.aar')))
                 if os.path.basename(a) not in main_names]
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    libraries = [unpack(a, classes) for a in main_aars] + [unpack(a, test_classes) for a in test_aars]

    shutil.rmtree(rewritten, ignore_errors=True)
    res_dirs, packages = [], []
    for lib in libraries:
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
        r_txt = os.path.join(lib, 'R.txt')
        if os.path.isdir(os.path.join(lib, 'res')):
            dst = os.path.join(rewritten, os.path.basename(lib))
            rewrite_res(os.path.join(lib, 'res'), dst)
            res_dirs += ['-S', dst]
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0 and package not in packages:
            packages.append(package)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(base, 'src/main/res')] + res_dirs + [
           '-A', os.path.join(base, 'src/main/assets'), '-I', framework, '-J', gen, '-F', apk,
           '--custom-package', 'oxford3000.vocabulary.builder', '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)

    for r in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        text = re.sub(r'(\n(\s*)public static( final)? int ColorStateListItem_lStar\s*=\s*\d+;)',
                      r'\1\n\2public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', text)
        open(r, 'w', encoding='utf-8').write(text)

    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, 'oxford3000.vocabulary.builder'))


main()
