#!/usr/bin/env python3
"""The build's resource step: compiles src/main/res and the AARs' resources with Debian's aapt 1.

Run by Maven in the initialize phase, after scripts/aar-classes.groovy has unzipped the AARs under
target/aar/. It keeps the numbers of the committed R.java: they are pinned in a generated
public.xml. aapt 1 needs type 0x01 to be attr while R.java has anim there, so anim is pinned at
0x04 and the two type ids are swapped afterwards in the resource table, in every compiled XML and
in the library R classes. Then every id of R.java is checked against the final table.
Outputs: target/resources.apk, target/generated-sources/r (library R classes) and Robolectric's
com/android/tools/test_config.properties on the test class path.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aar")
APP_RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
R_JAVA = os.path.join(ROOT, "src", "main", "java", "com", "zenvetor", "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zenvetor"
ANIM_PINNED = 0x04  # anim's type id while aapt runs; 0x01 afterwards

ANDROID_NS = "http://schemas.android.com/apk/res/android"
AAPT_NS = "http://schemas.android.com/aapt"
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "string-array": "array", "integer-array": "array", "array": "array",
              "attr": "attr", "plurals": "plurals", "fraction": "fraction", "declare-styleable": "styleable"}


def read_r_java():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"int (\w+) = (\d+);", line)
        if m and kind:
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def resources_in(res_dir, found):
    """Adds (type, name) of every resource defined under res_dir to found; returns the @+id names."""
    new_ids = set()
    if not os.path.isdir(res_dir):
        return new_ids
    for folder in sorted(os.listdir(res_dir)):
        kind = folder.split("-")[0]
        path = os.path.join(res_dir, folder)
        for file in sorted(os.listdir(path)):
            full = os.path.join(path, file)
            if kind == "values":
                try:
                    root = ET.parse(full).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    name = el.get("name")
                    if not name:
                        continue
                    if el.tag == "item" or el.tag == "public":
                        found.add((el.get("type"), name))
                    elif el.tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[el.tag], name))
                    elif el.tag == "id":
                        found.add(("id", name))
                    if el.tag == "declare-styleable":
                        for attr in el.iter("attr"):
                            if not attr.get("name", "").startswith("android:"):
                                found.add(("attr", attr.get("name")))
            else:
                found.add((kind, file.split(".")[0]))
                if file.endswith(".xml"):
                    with open(full, encoding="utf-8", errors="replace") as f:
                        new_ids.update(re.findall(r"@\+id/([\w.]+)", f.read()))
    return new_ids


def api_above_29(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) > 29


def filter_library_res(src, dest):
    """Copies an AAR's res folder, rewritten where aapt 1 would refuse or miscompile it."""
    for folder in os.listdir(src):
        if api_above_29(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for file in os.listdir(os.path.join(src, folder)):
            with open(os.path.join(src, folder, file), "rb") as f:
                data = f.read()
            out = os.path.join(dest, folder, file)
            if not file.endswith(".xml"):
                with open(out, "wb") as f:
                    f.write(data)
                continue
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
                text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
                text = re.sub(r"<dimen name=\"([^\"]+)\">([-\d.]+%)</dimen>",
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            elif "aapt:attr" in text:
                extract_inline(dest, folder, file, text)
            else:
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)


def extract_inline(dest, folder, file, text):
    """Moves each inline <aapt:attr> into a resource file of its own and refers to it instead."""
    for prefix, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', text):
        ET.register_namespace(prefix, uri)
    root = ET.fromstring(text)
    base, qualifiers = file[:-4], folder[len(folder.split("-")[0]):]
    count = 0
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag != "{%s}attr" % AAPT_NS:
                continue
            inner = list(child)[0]
            attr = child.get("name")
            kind = {"android:drawable": "drawable", "android:animation": "animator"}.get(attr, "color")
            if inner.tag in ("vector", "animated-vector", "shape", "selector", "layer-list", "bitmap"):
                kind = "drawable"
            name = "%s__%d" % (base, count)
            count += 1
            out_dir = os.path.join(dest, kind + qualifiers)
            os.makedirs(out_dir, exist_ok=True)
            with open(os.path.join(out_dir, name + ".xml"), "wb") as f:
                f.write(ET.tostring(inner, encoding="utf-8"))
            parent.remove(child)
            local = attr.split(":")[1]
            ns = ANDROID_NS if attr.startswith("android:") else None
            parent.set("{%s}%s" % (ns, local) if ns else local, "@%s/%s" % (kind, name))
    with open(os.path.join(dest, folder, file), "wb") as f:
        f.write(ET.tostring(root, encoding="utf-8"))


# ---------------------------------------------------------------------------------------------
# Swapping type ids 0x01 and 0x04 in the compiled resources.

def swap_id(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (1, ANIM_PINNED):
        return (value & 0xFF00FFFF) | ((1 + ANIM_PINNED - ((value >> 16) & 0xFF)) << 16)
    return value


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_value(buf, pos):
    """Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    data_type = buf[pos + 3]
    if data_type in REFERENCE_TYPES:
        struct.pack_into("<I", buf, pos + 4, swap_id(struct.unpack_from("<I", buf, pos + 4)[0]))


def read_pool(buf, pos):
    _, header_size, size = struct.unpack_from("<HHI", buf, pos)
    count, styles, flags, strings_start, _ = struct.unpack_from("<IIIII", buf, pos + 8)
    utf8 = bool(flags & 0x100)
    offsets = struct.unpack_from("<%dI" % count, buf, pos + header_size)
    result = []
    for off in offsets:
        p = pos + strings_start + off
        if utf8:
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p]
            if n & 0x80:
                n = ((n & 0x7F) << 8) | buf[p + 1]
                p += 1
            result.append(bytes(buf[p + 1:p + 1 + n]).decode("utf-8"))
        else:
            n = struct.unpack_from("<H", buf, p)[0]
            if n & 0x8000:
                n = ((n & 0x7FFF) << 16) | struct.unpack_from("<H", buf, p + 2)[0]
                p += 2
            result.append(bytes(buf[p + 2:p + 2 + 2 * n]).decode("utf-16-le"))
    assert styles == 0
    return result, utf8


def write_pool(strings, utf8):
    data, offsets = bytearray(), []
    for s in strings:
        offsets.append(len(data))
        if utf8:
            raw = s.encode("utf-8")
            for n in (len(s), len(raw)):
                data += bytes([n]) if n < 0x80 else bytes([0x80 | (n >> 8), n & 0xFF])
            data += raw + b"\0"
        else:
            raw = s.encode("utf-16-le")
            n = len(raw) // 2
            data += struct.pack("<H", n) if n < 0x8000 else struct.pack("<HH", 0x8000 | (n >> 16), n & 0xFFFF)
            data += raw + b"\0\0"
    while len(data) % 4:
        data += b"\0"
    header_size = 28
    strings_start = header_size + 4 * len(strings)
    out = struct.pack("<HHIIIIII", 0x0001, header_size, strings_start + len(data), len(strings), 0,
                      0x100 if utf8 else 0, strings_start, 0)
    return out + struct.pack("<%dI" % len(strings), *offsets) + bytes(data)


def swap_type_chunk(buf, pos):
    _, header_size, size = struct.unpack_from("<HHI", buf, pos)
    type_id, flags = buf[pos + 8], buf[pos + 9]
    count, entries_start = struct.unpack_from("<II", buf, pos + 12)
    assert not flags & 0x01, "sparse type chunks are not expected from aapt 1"
    for i in range(count):
        off = struct.unpack_from("<I", buf, pos + header_size + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        e = pos + entries_start + off
        e_size, e_flags = struct.unpack_from("<HH", buf, e)
        if e_flags & 0x0001:
            parent, n = struct.unpack_from("<II", buf, e + 8)
            struct.pack_into("<I", buf, e + 8, swap_id(parent))
            m = e + e_size
            for _ in range(n):
                struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + e_size)
    buf[pos + 8] = 1 + ANIM_PINNED - type_id if type_id in (1, ANIM_PINNED) else type_id


def swap_table(data):
    buf = bytearray(data)
    _, header_size, size, package_count = struct.unpack_from("<HHII", buf, 0)
    pos, out = header_size, bytearray(buf[:header_size])
    while pos < size:
        c_type, c_header, c_size = struct.unpack_from("<HHI", buf, pos)
        chunk = bytearray(buf[pos:pos + c_size])
        if c_type == 0x0200:
            chunk = swap_package(chunk)
        out += chunk
        pos += c_size
    struct.pack_into("<I", out, 4, len(out))
    return bytes(out)


def swap_package(pkg):
    _, header_size, size = struct.unpack_from("<HHI", pkg, 0)
    type_strings, _, key_strings = struct.unpack_from("<III", pkg, 8 + 4 + 256)
    names, utf8 = read_pool(pkg, type_strings)
    names[0], names[ANIM_PINNED - 1] = names[ANIM_PINNED - 1], names[0]
    key_size = struct.unpack_from("<I", pkg, key_strings + 4)[0]
    keys = bytes(pkg[key_strings:key_strings + key_size])
    groups, pos = {}, key_strings + key_size
    while pos < size:
        c_type, _, c_size = struct.unpack_from("<HHI", pkg, pos)
        chunk = bytearray(pkg[pos:pos + c_size])
        if c_type == 0x0202:
            old = chunk[8]
            chunk[8] = 1 + ANIM_PINNED - old if old in (1, ANIM_PINNED) else old
        elif c_type == 0x0201:
            swap_type_chunk(chunk, 0)
        else:
            raise SystemExit("unexpected chunk 0x%04x in the package" % c_type)
        groups.setdefault(chunk[8], []).append(bytes(chunk))
        pos += c_size
    pool = write_pool(names, utf8)
    header = bytearray(pkg[:header_size])
    struct.pack_into("<I", header, 8 + 4 + 256, header_size)
    struct.pack_into("<I", header, 8 + 4 + 256 + 8, header_size + len(pool))
    body = b"".join(b"".join(groups[t]) for t in sorted(groups))
    out = header + pool + keys + body
    struct.pack_into("<I", out, 4, len(out))
    return out


def swap_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        c_type, c_header, c_size = struct.unpack_from("<HHI", buf, pos)
        if c_type == 0x0180:
            for p in range(pos + c_header, pos + c_size, 4):
                struct.pack_into("<I", buf, p, swap_id(struct.unpack_from("<I", buf, p)[0]))
        elif c_type == 0x0102:
            ext = pos + c_header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * attr_size + 12)
        elif c_type == 0x0104:
            swap_value(buf, pos + c_header + 4)
        pos += c_size
    return bytes(buf)


def table_ids(data):
    """(type, entry name) -> id of the app package in a resources.arsc."""
    buf = bytearray(data)
    result = {}
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        c_type, _, c_size = struct.unpack_from("<HHI", buf, pos)
        if c_type == 0x0200:
            pkg = pos
            package_id = struct.unpack_from("<I", buf, pkg + 8)[0]
            header_size = struct.unpack_from("<H", buf, pkg + 2)[0]
            ts, _, ks = struct.unpack_from("<III", buf, pkg + 8 + 4 + 256)
            types, _ = read_pool(buf, pkg + ts)
            keys, _ = read_pool(buf, pkg + ks)
            p = pkg + ks + struct.unpack_from("<I", buf, pkg + ks + 4)[0]
            while p < pos + c_size:
                t, h, s = struct.unpack_from("<HHI", buf, p)
                if t == 0x0201:
                    type_id = buf[p + 8]
                    count, entries_start = struct.unpack_from("<II", buf, p + 12)
                    for i in range(count):
                        off = struct.unpack_from("<I", buf, p + h + 4 * i)[0]
                        if off != 0xFFFFFFFF:
                            key = struct.unpack_from("<I", buf, p + entries_start + off + 4)[0]
                            result[(types[type_id - 1], keys[key])] = (package_id << 24) | (type_id << 16) | i
                p += s
        pos += c_size
    return result


def main():
    if not os.path.isfile(FRAMEWORK) or shutil.which("aapt") is None:
        raise SystemExit("aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res")
    work = os.path.join(TARGET, "android-res")
    shutil.rmtree(work, ignore_errors=True)
    gen_values = os.path.join(work, "generated", "values")
    os.makedirs(gen_values)

    # Library resources, filtered for aapt 1.
    lib_dirs, packages = [], []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        aar = os.path.join(AARS, name)
        res = os.path.join(aar, "res")
        r_txt = os.path.join(aar, "R.txt")
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(work, "libs", name)
            filter_library_res(res, dest)
            lib_dirs.append(dest)
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    # Every id used anywhere, declared up front; then the committed numbers pinned.
    found = set()
    new_ids = resources_in(APP_RES, found)
    for d in lib_dirs:
        new_ids |= resources_in(d, found)
    r_ids = read_r_java()
    new_ids |= {name for (kind, name) in r_ids if kind == "id"}
    with open(os.path.join(gen_values, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for name in sorted(new_ids):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
        found |= {("id", name) for name in new_ids}
    by_r_name = {}
    for kind, name in found:
        by_r_name.setdefault((kind, name.replace(".", "_")), name)
    pinned = {}
    with open(os.path.join(gen_values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (kind, r_name), value in sorted(r_ids.items()):
            name = by_r_name.get((kind, r_name))
            if name is None:
                continue
            if kind == "anim":
                value = (value & 0xFF00FFFF) | (ANIM_PINNED << 16)
            pinned[(kind, name)] = r_ids[(kind, r_name)]
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write("</resources>\n")

    gen_java = os.path.join(work, "java")
    apk = os.path.join(work, "resources-unswapped.apk")
    assets = os.path.join(work, "assets")
    os.makedirs(gen_java)
    os.makedirs(assets)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen_java, "-F", apk,
               "-S", os.path.dirname(gen_values)]
    if os.path.isdir(APP_RES):
        command += ["-S", APP_RES]
    for d in lib_dirs:
        command += ["-S", d]
    if packages:
        command += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        raise SystemExit("aapt failed")

    # Swap anim and attr, then check the committed ids.
    final = os.path.join(TARGET, "resources.apk")
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(final, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = swap_table(data)
                table = table_ids(data)
            elif info.filename.endswith(".xml"):
                data = swap_xml(data)
            zout.writestr(info, data)
    wrong = ["%s/%s: R.java 0x%08x, table 0x%08x" % (k, n, v, table.get((k, n), 0))
             for (k, n), v in sorted(pinned.items()) if table.get((k, n)) != v]
    if wrong:
        raise SystemExit("resource ids differ from R.java:\n" + "\n".join(wrong))

    # Library R classes (the app's own R.java is the committed one).
    out_java = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out_java, ignore_errors=True)
    literal = re.compile(r"0x7f0([14])([0-9a-f]{4})")
    for folder, _, files in os.walk(gen_java):
        for file in files:
            rel = os.path.relpath(os.path.join(folder, file), gen_java)
            if rel == os.path.join(*APP_PACKAGE.split("."), "R.java"):
                continue
            text = open(os.path.join(folder, file), encoding="utf-8").read()
            text = literal.sub(lambda m: "0x7f0%d%s" % (1 + ANIM_PINNED - int(m.group(1)), m.group(2)), text)
            os.makedirs(os.path.dirname(os.path.join(out_java, rel)), exist_ok=True)
            with open(os.path.join(out_java, rel), "w", encoding="utf-8") as f:
                f.write(text)

    # Robolectric finds the compiled resources through this file on the test class path.
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % final)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    print("resources: %d committed ids kept, %d of R.java not yet defined" % (len(pinned), len(r_ids) - len(pinned)))


if __name__ == "__main__":
    main()
