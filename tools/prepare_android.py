#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for.

  prepare_android.py unpack LIBS_TARGET
      For each AAR that build/android-libs copied to LIBS_TARGET/aars: its classes.jar (and libs/*.jar)
      go into LIBS_TARGET/classes, its res/ into LIBS_TARGET/aar-res/<n>/res (made readable by aapt v1),
      and its package name into LIBS_TARGET/aar-packages.txt.
  prepare_android.py aapt PROJECT_DIR LIBS_TARGET APP_TARGET
      Runs Debian's aapt over the app's res and the AARs' res: R.java for the app and each library
      package into APP_TARGET/generated-sources/r, the resource package APP_TARGET/android/resources.ap_,
      and the Robolectric settings that point at it.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "brisarix.android.rss.reader"


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def fix_values(text, macros, known):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[m.group(1)] = m.group(2).strip()
    text = re.sub(r"^.*<macro\b.*</macro>.*\n?", "", text, flags=re.M)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # platform attrs newer than aapt's framework-res go
    text = re.sub(r'^.*<attr (?:format="[^"]*" )?name="android:(\w+)".*\n?',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.M)
    text = re.sub(r'^\s*<item name="android:(\w+)">[^<]*</item>\s*\n?',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.M)
    # an attr of the platform may not be given a format again
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    return text


def use_macros(base, macros):
    """Puts each @macro/x reference's value in its place, and declares every @+id of the library."""
    ids = set()
    for root, _, files in os.walk(base):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r"@\+id/([\w.]+)", text))
            if "@macro/" in text:
                for _ in range(5):
                    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                open(path, "w", encoding="utf-8").write(text)
    if ids:
        os.makedirs(os.path.join(base, "res", "values"), exist_ok=True)
        with open(os.path.join(base, "res", "values", "zz_ids.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def unpack(target):
    aars = []
    for root, _, files in os.walk(os.path.join(target, "aars")):
        aars += [os.path.join(root, f) for f in files if f.endswith(".aar")]
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages = []
    macros = {}
    known = framework_attrs()
    for n, aar in enumerate(sorted(aars)):
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [x for x in names if x == "classes.jar" or (x.startswith("libs/") and x.endswith(".jar"))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cz:
                    for e in cz.infolist():
                        if e.is_dir() or e.filename.startswith("META-INF/"):
                            continue
                        out = os.path.join(classes, e.filename)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(cz.read(e))
            if "AndroidManifest.xml" in names:
                manifest = z.read("AndroidManifest.xml").decode("utf-8")
                pkg = re.search(r'package="([^"]+)"', manifest)
                if pkg:
                    packages.append(pkg.group(1))
            res = [x for x in names if x.startswith("res/") and not x.endswith("/")]
            if not res:
                continue
            base = os.path.join(res_root, "%03d" % n)
            for x in res:
                folder = x.split("/")[1]
                if api_level(folder) >= 31:
                    continue
                data = z.read(x)
                if folder.startswith("values") and x.endswith(".xml"):
                    data = fix_values(data.decode("utf-8"), macros, known).encode("utf-8")
                out = os.path.join(base, x)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
    for d in os.listdir(res_root):
        use_macros(os.path.join(res_root, d), macros)
    with open(os.path.join(target, "aar-packages.txt"), "w") as f:
        f.write("\n".join(sorted(set(packages))) + "\n")


# Platform attrs that the libraries' styleables name but aapt's older framework-res lacks (so their lines go in
# fix_values): put them back into the generated R, with the ids that the SDK 35 runtime gives them, so that
# library code reading R.styleable.<styleable>_android_<attr> finds the field.
NEWER_PLATFORM_ATTRS = {("ColorStateListItem", "lStar"): 0x01010647}


def add_platform_attrs(gen):
    for root, _, files in os.walk(gen):
        for f in files:
            if f != "R.java":
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            changed = False
            for (styleable, attr), attr_id in NEWER_PLATFORM_ATTRS.items():
                m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
                if not m or "%s_android_%s" % (styleable, attr) in text:
                    continue
                ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
                new_ids = sorted(ids + [attr_id])
                text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in new_ids) + "\n        " + text[m.end(2):]
                def reindex(c):
                    return "%s%d;" % (c.group(1), new_ids.index(ids[int(c.group(2))]))
                text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable, reindex, text)
                text = text.replace("public static final int[] %s = {" % styleable,
                                    "public static final int %s_android_%s = %d;\n        public static final int[] %s = {"
                                    % (styleable, attr, new_ids.index(attr_id), styleable), 1)
                changed = True
            if changed:
                open(path, "w", encoding="utf-8").write(text)


def aapt(project, libs_target, app_target):
    res_dirs = [os.path.join(project, "src/main/res")]
    res_root = os.path.join(libs_target, "aar-res")
    res_dirs += [os.path.join(res_root, d, "res") for d in sorted(os.listdir(res_root))]
    packages = [p for p in open(os.path.join(libs_target, "aar-packages.txt")).read().split() if p != APP_PACKAGE]
    gen = os.path.join(app_target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    out = os.path.join(app_target, "android")
    os.makedirs(out, exist_ok=True)
    apk = os.path.join(out, "resources.ap_")
    manifest = os.path.join(project, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages)]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    add_platform_attrs(gen)
    config = os.path.join(out, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    elif sys.argv[1] == "aapt":
        aapt(sys.argv[2], sys.argv[3], sys.argv[4])
    else:
        sys.exit(__doc__)
