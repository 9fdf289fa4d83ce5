#!/usr/bin/env python3
"""Recomputes which source files compile and rewrites the left-out list in build/app/pom.xml.

  python3 tools/left_out.py [--write] [FILE_NAME_PART ...]

After a build (`mvn -B -ntp test`, which unpacks the AARs' classes), it runs the aapt step (R), then
compiles every .java file under src/main/java and stubs/ with javac and no source path, drops the files that
fail, and repeats until the rest compiles. It prints the count, and the first-pass errors of the files whose
names contain one of the given parts. With --write it puts the failing files, and those listed in
tools/repeats.txt (library copies left out for good), into the pom's <excludes>.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

ERROR = re.compile(r"^((?:src/main/java|stubs)/\S+?\.java):\d+: error", re.M)


def class_path():
    out = os.path.join(tempfile.gettempdir(), "reader-cp.txt")
    # The compile phase lets Maven resolve android-libs from the reactor (its target/classes).
    subprocess.run(["mvn", "-q", "-B", "compile", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + out, "-pl", "build/app", "-am"], check=True)
    cp = [c for c in open(out).read().strip().split(":") if c and "android-libs" not in c]
    return cp + ["build/android-libs/target/classes", kotlin_classes()]


def kotlin_classes():
    """The classes the Kotlin step compiled (the Java files call them), apart from the Java ones."""
    out = os.path.join(tempfile.mkdtemp(), "kotlin")
    for root, _, files in os.walk("target/classes"):
        for name in files:
            path = os.path.join(root, name)
            if name.endswith(".class") and b"kotlin/Metadata" in open(path, "rb").read():
                dest = os.path.join(out, os.path.relpath(path, "target/classes"))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy(path, dest)
    return out


def main():
    args = [a for a in sys.argv[1:] if a != "--write"]
    top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
    os.chdir(top)
    subprocess.run(["python3", "tools/prepare_android.py", "aapt", ".", "build/android-libs/target", "target"], check=True)
    cp = class_path()
    sources = sorted(glob.glob("src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True))
    r_files = sorted(glob.glob("target/generated-sources/r/**/*.java", recursive=True))
    repeats = [l.strip() for l in open("tools/repeats.txt")] if os.path.exists("tools/repeats.txt") else []
    out = sorted(set(s for s in sources if re.search(r"\.\d+\.java$", s)) | set(r for r in repeats if r))
    cur = [s for s in sources if s not in out]
    work = tempfile.mkdtemp()
    first_log = ""
    for n in range(50):
        shutil.rmtree(os.path.join(work, "c"), ignore_errors=True)
        with open(os.path.join(work, "files.txt"), "w") as f:
            f.write("\n".join(cur + r_files))
        r = subprocess.run(["javac", "-d", os.path.join(work, "c"), "-cp", ":".join(cp), "-sourcepath", "",
                            "-implicit:none", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                            "@" + os.path.join(work, "files.txt")], capture_output=True, text=True)
        if n == 0:
            first_log = r.stderr
        failed = set(ERROR.findall(r.stderr))
        if r.returncode == 0 or not failed:
            break
        cur = [s for s in cur if s not in failed]
        out += sorted(failed)
    print("compiling: %d files; left out: %d" % (len(cur), len(out)))
    for part in args:
        keep = False
        for line in first_log.split("\n"):
            m = ERROR.match(line)
            if m:
                keep = part in m.group(1)
            if keep:
                print(line)
    if "--write" in sys.argv:
        pom = open("build/app/pom.xml").read()
        mark = "<!-- first-commit files left out of the build: see README.md -->\n"
        a = pom.index(mark) + len(mark)
        b = pom.index("          </excludes>")
        names = sorted(o.split("/", 3)[-1] if o.startswith("src/") else o[len("stubs/"):] for o in out)
        pom = pom[:a] + "".join("            <exclude>%s</exclude>\n" % n for n in names) + pom[b:]
        open("build/app/pom.xml", "w").write(pom)


if __name__ == "__main__":
    main()
