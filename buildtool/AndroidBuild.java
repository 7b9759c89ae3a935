/*
 * Turns the AAR files named in a classpath-style list into inputs javac can compile against. main
 * unpacks each archive and its jars, patches each library's res, merges the manifests, runs aapt
 * on the app res followed by every library res, then reads aapt's R.txt to emit library R sources.
 * The order matters: fixRes must finish before aapt reads the res, aapt is given the manifest that
 * mergeManifests writes, and writeLibraryRClasses needs the R.txt that aapt writes into target.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by exec-maven-plugin before javac: unpacks the AAR dependencies (classes into
 * target/classes, res into target/aar), rewrites what Debian's aapt 10 cannot read in the AARs'
 * res, merges the library manifests into the app's, runs aapt and writes an R class for every
 * library package with the app's final ids.
 *
 * Arguments: aars.txt target-dir app-res-dir app-manifest framework-res.apk app-package
 */
public class AndroidBuild {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Both namespaces are matched with getAttributeNS, which only works because the parser is
     * namespace-aware.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        Path aarList = Paths.get(args[0]), target = Paths.get(args[1]), appRes = Paths.get(args[2]);
        Path appManifest = Paths.get(args[3]);
        String frameworkRes = args[4], appPackage = args[5];
        Path aarRoot = target.resolve("aar"), classes = target.resolve("classes");
        // Clears earlier unpacked AARs so a dependency dropped from the list leaves no res or
        // manifest behind.
        deleteTree(aarRoot);
        Files.createDirectories(classes);
        List<Path> libs = new ArrayList<>();
        // The list is one string split on the platform path separator; blank entries are skipped
        // and each entry is trimmed.
        for (String p : Files.readString(aarList).trim().split(File.pathSeparator)) {
            if (p.isBlank()) continue;
            Path aar = Paths.get(p.trim());
            // The directory is the file name less a trailing ".aar", e.g. core-1.0.aar unpacks to
            // target/aar/core-1.0; two AARs with one file name share a directory, the later
            // overwriting.
            Path dir = aarRoot.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path jar : jars) unzipClasses(jar, classes);
                }
            }
            // libs keeps the list order, which later sets the order of the -S dirs and of the
            // manifest merge.
            libs.add(dir);
        }
        List<String> resDirs = new ArrayList<>();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) {
                fixRes(res);
                resDirs.add(res.toString());
            }
        }
        Path manifest = target.resolve("AndroidManifest.xml");
        mergeManifests(appManifest, libs, manifest, appPackage);

        // gen is recreated so R sources of packages no longer present do not survive into javac.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes package dirs under -J, --auto-add-overlay lets later -S dirs add new resources,
        // and --output-text-symbols writes R.txt into target.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString(),
                "-S", appRes.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // Assets are taken from the directory beside the app res, e.g. src/main/res gives
        // src/main/assets.
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // A nonzero aapt exit stops the build before any library R class is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryRClasses(libs, target.resolve("R.txt"), gen, appPackage);
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir are skipped; directory entries need no
                // action because createDirectories makes each parent.
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // module-info and META-INF entries are left out, so the shared classes dir gets no
                // module descriptor or jar metadata from any jar.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/")) continue;
                Path out = classes.resolve(n).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites of build-notes section 5, applied to a library's unpacked res only. */
    static void fixRes(Path res) throws IOException {
        // Maps "@macro/name" to the macro body, gathered from every file of this res before any
        // replacement, so a file may use a macro defined in another.
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (var s = Files.list(res)) { dirs = s.filter(Files::isDirectory).toList(); }
        for (Path d : dirs) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
            // The first -vNN qualifier decides, e.g. values-v31 and values-night-v33 are deleted
            // while drawable-v21 stays.
            if (v.find() && Integer.parseInt(v.group(1)) >= 31) deleteTree(d);
        }
        List<Path> xmlFiles;
        // The walk runs after the deletions, so files in removed directories are not read.
        try (var s = Files.walk(res)) { xmlFiles = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmlFiles) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put("@macro/" + m.group(1), m.group(2).trim());
        }
        for (Path f : xmlFiles) {
            String s = Files.readString(f), original = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            s = macro.matcher(s).replaceAll("");
            // Requiring a following quote or '<' replaces only whole values and keeps "@macro/m"
            // from matching the start of "@macro/m2"; e.g. with <macro name="m">@color/x</macro>,
            // android:color="@macro/m" becomes android:color="@color/x".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace(e.getKey() + "\"", e.getValue() + "\"").replace(e.getKey() + "<", e.getValue() + "<");
            if (values) {
                // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // e.g. <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // This line and the next drop the format of android: attrs for both attribute
                // orders.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // Outside values, each referenced id becomes a declaration, so the id exists even
                // if nothing else defines it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not rewritten.
            if (!s.equals(original)) Files.writeString(f, s);
        }
    }

    static void mergeManifests(Path appManifest, List<Path> libs, Path out, String appPackage) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document app = b.parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        Element application = first(root, "application");
        Set<String> removed = new HashSet<>();
        // children returns a snapshot list, so removing elements inside this loop is fine.
        for (Element e : children(application)) {
            if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) {
                // Keys look like "activity|com.example.Foo"; library elements with the same key
                // are later refused by mergeInto.
                removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
                application.removeChild(e);
            }
        }
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element libRoot = b.parse(m.toFile()).getDocumentElement();
            for (Element e : children(libRoot)) {
                // Only root uses-permission elements and the children of application are taken
                // from a library; its other root elements are not merged.
                if (e.getTagName().equals("uses-permission")) mergeInto(root, e, removed);
                if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) mergeInto(application, c, removed);
                }
            }
        }
        // The placeholder is replaced in the serialized text, so it is substituted in every
        // attribute and text node alike.
        String xml = toString(app).replace("${applicationId}", appPackage);
        Files.writeString(out, xml);
    }

    static void mergeInto(Element parent, Element libElement, Set<String> removed) {
        // An element with no android:name never matches an existing one and is always appended,
        // e.g. each library's unnamed intent-filter.
        String key = libElement.getTagName() + "|" + libElement.getAttributeNS(ANDROID_NS, "name");
        if (removed.contains(key)) return;
        for (Element have : children(parent)) {
            if (!libElement.getAttributeNS(ANDROID_NS, "name").isEmpty()
                    && (have.getTagName() + "|" + have.getAttributeNS(ANDROID_NS, "name")).equals(key)) {
                // On a match only the children are merged, recursively; the library element's own
                // attributes are not copied.
                for (Element c : children(libElement)) mergeInto(have, c, removed);
                return;
            }
        }
        // importNode makes a deep copy owned by the app document, which appendChild requires.
        parent.appendChild(parent.getOwnerDocument().importNode(libElement, true));
    }

    static Element first(Element parent, String tag) {
        for (Element e : children(parent)) if (e.getTagName().equals(tag)) return e;
        // A manifest with no such child fails the build here.
        throw new IllegalStateException("no <" + tag + ">");
    }

    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        // Only element children are collected; text and comment nodes are skipped.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) list.add((Element) n);
        }
        return list;
    }

    static String toString(Document doc) throws TransformerException {
        StringWriter w = new StringWriter();
        // The default Transformer copies the tree unchanged, without indentation.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    /** One R class per library package: that library's symbols, with the ids aapt gave them. */
    static void writeLibraryRClasses(List<Path> libs, Path appRTxt, Path gen, String appPackage) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            // Keyed by type and name, e.g. "int string app_name 0x7f0c001b" is stored under
            // "string app_name".
            ids.put(p[1] + " " + p[2], line);
        }
        // TreeMap keeps packages sorted, and several AARs with one package share one symbol set.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // The app's own package is skipped, since aapt writes that R class under gen itself.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            Set<String> symbols = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                // The library's own id values are discarded; only the type and name are kept.
                if (p.length == 4) symbols.add(p[1] + " " + p[2]);
            }
        }
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String symbol : e.getValue()) {
                String line = ids.get(symbol);
                // A symbol that aapt's R.txt lacks is left out and counted instead.
                if (line == null) { missing++; continue; }
                String[] p = line.split(" ", 4);
                // int[] values are rebraced, e.g. "{0x7f010001,0x7f010002}" becomes "{
                // 0x7f010001,0x7f010002 }"; other values are copied as is.
                String value = p[0].equals("int[]") ? "{ " + p[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : p[3];
                // Fields group into nested classes by type, sorted by type name.
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(p[0]).append(' ').append(p[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            src.append("}\n");
            // e.g. package com.foo.bar goes to gen/com/foo/bar/R.java.
            Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src);
        }
        System.out.println("R classes for " + byPackage.size() + " library packages; " + missing + " library symbols left out");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order deletes each entry before the directory holding it, so every directory
            // is empty when deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
