#!/usr/bin/env python3
"""The Android build steps Maven can't do, run at generate-sources (see pom.xml).

1. Unpacks the AARs the dependency plugin copied to target/aars: their classes.jar and libs/*.jar
   go into target/classes (test-only AARs into target/test-classes).
2. Copies their res/ folders with the three patches Debian's aapt (Android 10) needs, merges
   their manifests and assets with the app's, and runs aapt, which writes the app's R class.
3. Writes one R class per library package from its R.txt, with the values aapt gave, and one
   for com.solbelia.internal.mvp with the names its sources use.
4. Mirrors src/main/java, less the files and folders named in build-excluded.txt, into
   target/generated-sources/app, the source folder Kotlin and javac compile.
5. Writes Robolectric's test_config.properties.

6. Mirrors stubs/ into <build dir>/generated-sources/stubs; stubs/objectbox, the stand-in for ObjectBox
   whose native library is served for x86_64 only, only on other machines (or when asked).

Usage: android_build.py <project dir> [<build dir> [<excluded list> [auto|true|false]]]
"""
import os
import platform
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.obdaren.JeepBOH"
# Module packages of the first commit with resources of their own: package -> source folder.
MODULE_PACKAGES = {"com.solbelia.internal.mvp": "src/main/java/com/solbelia/internal/mvp"}
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target")
excluded_list = sys.argv[3] if len(sys.argv) > 3 else os.path.join(base, "build-excluded.txt")
objectbox_standin = sys.argv[4] if len(sys.argv) > 4 else "auto"
aar_root = os.path.join(target, "aar")
r_dir = os.path.join(target, "generated-sources", "r")
aapt_dir = os.path.join(target, "aapt")


def stem(path):
    return os.path.splitext(os.path.basename(path))[0]


def extract_jar(jar_path, into):
    """Unzips a jar's classes and META-INF (kotlinc reads the *.kotlin_module files there)."""
    with zipfile.ZipFile(jar_path) as jar:
        for entry in jar.namelist():
            name = os.path.basename(entry)
            if entry.endswith("/") or name == "module-info.class" or entry == "META-INF/MANIFEST.MF":
                continue
            if entry.startswith("META-INF/") and name.rsplit(".", 1)[-1] in ("SF", "RSA", "DSA", "EC"):
                continue
            dest = os.path.join(into, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with jar.open(entry) as src, open(dest, "wb") as out:
                shutil.copyfileobj(src, out)


def unpack_aars():
    """Returns [(name, unpacked dir)] for the main AARs, unpacking each once."""
    main_names = {stem(p) for p in os.listdir(os.path.join(target, "aars", "main")) if p.endswith(".aar")}
    all_dir = os.path.join(target, "aars", "all")
    unpacked = []
    for file in sorted(os.listdir(all_dir)):
        if not file.endswith(".aar"):
            continue
        name = stem(file)
        dest = os.path.join(aar_root, name)
        marker = os.path.join(dest, ".unpacked")
        if not os.path.exists(marker):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(all_dir, file)) as aar:
                aar.extractall(dest)
            classes = os.path.join(target, "classes" if name in main_names else "test-classes")
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    extract_jar(jar, classes)
            open(marker, "w").close()
        if name in main_names:
            unpacked.append((name, dest))
    return unpacked


def patch_res(name, src):
    """Copies an AAR's res/ with what aapt v1 rejects rewritten."""
    dest = os.path.join(target, "aar-res", name)
    shutil.rmtree(dest, ignore_errors=True)
    # Debian's framework-res is Android 10 (API 29): folders for later APIs name framework
    # resources aapt can't find, and below API 30 Android never picks them.
    shutil.copytree(src, dest, ignore=lambda folder, names: [
        n for n in names if folder == src and any(int(v) > 29 for v in re.findall(r"-v(\d+)", n))])
    macros = {}
    xml_files = [os.path.join(folder, file) for folder, _, files in os.walk(dest)
                 for file in files if file.endswith(".xml")]
    texts = {}
    for path in xml_files:
        with open(path, encoding="utf-8") as f:
            texts[path] = text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for path, text in texts.items():
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'<item name="android:lStar">[^<]*</item>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:translation[XYZ]")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:translation[XYZ]")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            # aapt v1 has no <macro>: each @macro/x reference gets the macro's value instead.
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        else:
            # aapt v1 reads each file once, so an id named before the file that creates it is
            # unknown: every reference may create it.
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    return dest


def manifest_package(path):
    return ET.parse(path).getroot().get("package")


def merge_manifests(aars):
    """The app's manifest plus the AARs' permissions and <application> children."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    name_attr = "{%s}name" % ANDROID_NS
    with open(os.path.join(base, "src", "main", "AndroidManifest.xml"), encoding="utf-8") as f:
        root = ET.fromstring(f.read().replace("${applicationId}", APP_PACKAGE))
    application = root.find("application")
    permissions = {(p.tag, p.get(name_attr)) for p in root.findall("uses-permission") + root.findall("permission")}
    components = {c.get(name_attr): c for c in application}
    for _, folder in aars:
        path = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        with open(path, encoding="utf-8") as f:
            text = f.read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        for permission in lib.findall("uses-permission") + lib.findall("permission"):
            key = (permission.tag, permission.get(name_attr))
            if key not in permissions:
                permissions.add(key)
                root.insert(0, permission)
        lib_application = lib.find("application")
        if lib_application is None:
            continue
        for child in lib_application:
            name = child.get(name_attr)
            if name in components:
                # The same component from two libraries (androidx.startup's provider): one entry
                # holding the meta-data of both.
                have = {m.get(name_attr) for m in components[name]}
                for meta in child:
                    if meta.get(name_attr) not in have:
                        components[name].append(meta)
                continue
            components[name] = child
            application.append(child)
    os.makedirs(aapt_dir, exist_ok=True)
    merged = os.path.join(aapt_dir, "AndroidManifest.xml")
    ET.ElementTree(root).write(merged, encoding="utf-8", xml_declaration=True)
    return merged


def merge_assets(aars):
    dest = os.path.join(target, "merged-assets")
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for folder in [os.path.join(f, "assets") for _, f in aars] + [os.path.join(base, "src", "main", "assets")]:
        if os.path.isdir(folder):
            shutil.copytree(folder, dest, dirs_exist_ok=True)
    return dest


def run_aapt(manifest, res_dirs, assets):
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", assets, "-I", FRAMEWORK_RES, "-J", r_dir,
                "--output-text-symbols", aapt_dir, "-F", os.path.join(aapt_dir, "resources.ap_")]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def read_symbols(path):
    """R.txt as {(type, name): (java type, value)}, in file order."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values):
    by_type = {}
    for kind, name in names:
        value = values.get((kind, name))
        if value is None and kind == "styleable" and name.endswith("_android_lStar"):
            # aapt can't know android:lStar (API 31); core reads this index on sdk >= 31.
            value = values.get((kind, name.replace("_android_lStar", "_lStar")))
        if value is not None:
            by_type.setdefault(kind, []).append((name, value))
    lines = ["/* Written by scripts/android_build.py from aapt's symbols. */",
             "package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("    public static final class %s {" % kind)
        for name, (java_type, value) in by_type[kind]:
            lines.append("        public static final %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def write_library_r(aars, values):
    packages = {}
    for _, folder in aars:
        r_txt = os.path.join(folder, "R.txt")
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        package = manifest_package(manifest)
        if package and package != APP_PACKAGE:
            packages.setdefault(package, {}).update(read_symbols(r_txt))
    for package, names in packages.items():
        write_r(package, names, values)
    for package, folder in MODULE_PACKAGES.items():
        used = set()
        for dirpath, _, files in os.walk(os.path.join(base, folder)):
            for file in files:
                with open(os.path.join(dirpath, file), encoding="utf-8") as f:
                    used.update(re.findall(r"\bR\.(\w+)\.(\w+)", f.read()))
        write_r(package, sorted(used), values)


def mirror_sources():
    """src/main/java less build-excluded.txt (file paths, or folders ending in /)."""
    src = os.path.join(base, "src", "main", "java")
    dest = os.path.join(target, "generated-sources", "app")
    excluded_files, excluded_dirs = set(), []
    if os.path.exists(excluded_list):
        with open(excluded_list) as f:
            for line in f:
                entry = line.split("#", 1)[0].strip()
                if entry.endswith("/"):
                    excluded_dirs.append(entry)
                elif entry:
                    excluded_files.add(entry)
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for dirpath, _, files in os.walk(src):
        for file in files:
            rel = os.path.relpath(os.path.join(dirpath, file), src)
            if rel in excluded_files or any(rel.startswith(d) for d in excluded_dirs):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, file), out)
            count += 1
    print("android_build: %d source files in the build" % count)


def mirror_stubs():
    src = os.path.join(base, "stubs")
    dest = os.path.join(target, "generated-sources", "stubs")
    standin = objectbox_standin == "true" or (
        objectbox_standin == "auto" and platform.machine().lower() not in ("x86_64", "amd64"))
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    if os.path.isdir(src):
        shutil.copytree(src, dest, dirs_exist_ok=True,
                        ignore=lambda folder, names: [] if standin or folder != src else ["objectbox"])


def write_test_config(manifest, assets):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(base, "src", "main", "res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % os.path.join(aapt_dir, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    aars = unpack_aars()
    res_dirs = [os.path.join(base, "src", "main", "res")]
    res_dirs += [patch_res(name, os.path.join(folder, "res")) for name, folder in aars
                 if os.path.isdir(os.path.join(folder, "res"))]
    manifest = merge_manifests(aars)
    assets = merge_assets(aars)
    run_aapt(manifest, [d for d in res_dirs if os.path.isdir(d)], assets)
    write_library_r(aars, read_symbols(os.path.join(aapt_dir, "R.txt")))
    mirror_sources()
    mirror_stubs()
    write_test_config(manifest, assets)


main()
