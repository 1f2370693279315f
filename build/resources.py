#!/usr/bin/env python3
"""Source and resource step of the build: links every file of src/main/java but those that
build/left-out.txt names into target/main-java, the build's source root; unpacks the AARs that Maven copied to target/aars (their classes onto
the class path in target/classes, their res into target/aar), cleans a copy of each library's res so
that Debian's aapt v1 links it (target/aar-res), runs aapt for R (target/generated-sources/r) and the
resource package Robolectric reads (target/resources.ap_, with src/main/assets), and writes test_config.properties."""
import glob, os, re, subprocess, sys, zipfile

T = "target"
APP_PACKAGES = ["com.fenvanor.launchorder", "com.fenvanor.validatedmeasures",
                "com.drabelix.spinnerheightpicker", "com.fenvanor.api"]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                j.extractall(os.path.join(T, "classes"), [n for n in j.namelist() if n.endswith((".class", ".kotlin_module"))])
    os.utime(out)
    return out


def clean_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    macros = dict(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
    text = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    fractions = re.findall(r'<dimen\s+name="([^"]+)"\s*>[^<]*%</dimen>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    for name in fractions:
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    return text, macros


def clean(src, dst):
    """Copies a library's res to dst with the small changes aapt v1 needs."""
    stamp = dst + ".stamp"
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src):
        return
    files, macros = {}, {}
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) >= 31:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            data = open(path, "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text, found = clean_values(text)
                    macros.update(found)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    if folder.startswith("color"):
                        text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                data = text
            files[os.path.join(folder, f)] = data
    for rel, data in files.items():
        if isinstance(data, str):
            data = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), data).encode("utf-8")
        path = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "wb").write(data)
    os.makedirs(dst, exist_ok=True)
    open(stamp, "w").close()


def sources():
    left_out = {l.strip() for l in open("build/left-out.txt") if l.strip() and not l.startswith("#")}
    out = os.path.join(T, "main-java")
    if os.path.isdir(out):
        subprocess.run(["rm", "-rf", out], check=True)
    for root, _, names in os.walk("src/main/java"):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), "src/main/java")
            if rel not in left_out:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(root, n)), os.path.join(out, rel))


def main():
    sources()
    packages, res = list(APP_PACKAGES), []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        out = unpack(aar)
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(os.path.join(out, "res")):
            dst = os.path.join(T, "aar-res", os.path.basename(out))
            clean(os.path.join(out, "res"), dst)
            res.append(dst)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    gen = os.path.join(T, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-A", "src/main/assets"]
    for r in res:
        cmd += ["-S", r]
    cmd += ["-I", sys.argv[1], "-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=" + os.path.abspath(os.path.join(T, "resources.ap_")) + "\n")
        f.write("android_merged_assets=" + os.path.abspath("src/main/assets") + "\n")


if __name__ == "__main__":
    main()
