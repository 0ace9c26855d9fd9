// Build step that Maven runs in generate-sources (pom.xml): puts the AARs' classes on the class
// paths, mirrors src/main/java less the files build/excluded.txt names, links the resources with
// Debian's aapt, writes the R classes and the view binding classes, and Robolectric's
// test_config.properties.
// Usage: java build/Prep.java <project dir> <target dir> [globs to compile although excluded, comma-separated]

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android project for a plain Java build, in the order main calls the stages.
 * unpackAars extracts the AAR jars into the class directories and records, in one stamp per AAR,
 * the packages whose R classes those classes reference. link runs aapt over the app and library
 * resources, then uses the stamps to write R classes only for the referenced library packages,
 * with ids taken from the app's R.txt. Bindings.write turns each layout into a binding class. Both
 * link and Bindings go through generate, which fills the shared generated map, so mirror must run
 * after them: it copies that map plus the sources build/excluded.txt doesn't exclude into src-main
 * and deletes everything else there.
 */
public class Prep {
    /**
     * Given to aapt with -I, so framework attributes and resources resolve; skipFolder's limit of
     * 29 matches this framework.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.dormeno.metro";
    static Path base, target, mirror;
    /**
     * Keyed by the path relative to the generated root (for example "<pkg>/R.java") and valued by
     * the written file; the tree map keeps mirror's copy order stable.
     */
    static final Map<String, Path> generated = new TreeMap<>();
    /**
     * Filled by unzipJar during one AAR, then written to that AAR's stamp and cleared, so each
     * stamp lists only its own AAR's packages.
     */
    static final Set<String> packagesUsingR = new TreeSet<>();
    /**
     * For a class constant such as "Landroidx/core/R$string" the optional L is consumed and group
     * 1 is "androidx/core", which unzipJar turns into "androidx.core".
     */
    static final Pattern R_REFERENCE = Pattern.compile("L?([a-z][\\w/]*)/R\\$");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        mirror = target.resolve("src-main");
        // Main AARs also keep their resources under libres, which link reads; test AARs only add
        // classes.
        unpackAars(target.resolve("aars"), target.resolve("classes"), true);
        unpackAars(target.resolve("aars-test"), target.resolve("test-classes"), false);
        link();
        // Runs before mirror, because the binding sources reach src-main only through the
        // generated map.
        Bindings.write(base.resolve("src/main/res"), Prep::generate);
        mirror();
        testConfig();
    }

    // ---- AARs -----------------------------------------------------------------------------------

    static void unpackAars(Path aars, Path classes, boolean withRes) throws IOException {
        // With no AAR directory, no stamps directory is created either; list then returns empty
        // for it.
        if (!Files.isDirectory(aars)) return;
        Path stamps = target.resolve("aar-stamps");
        Files.createDirectories(stamps);
        for (Path aar : list(aars)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // The .main or .test suffix lets the same AAR be unpacked once into each class
            // directory; an existing stamp skips the AAR, so re-extracting one means deleting its
            // stamp.
            Path stamp = stamps.resolve(name + (withRes ? ".main" : ".test"));
            if (Files.exists(stamp)) continue;
            Path libres = target.resolve("libres").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and any jar under libs/ are nested zips, so they are streamed
                    // through unzipJar rather than copied.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (withRes && !e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt")
                            || n.equals("AndroidManifest.xml"))) {
                        Path out = libres.resolve(n);
                        // For "res/values-v31/values.xml" the folder is "values-v31", which
                        // skipFolder drops.
                        if (n.startsWith("res/") && skipFolder(n.split("/")[1])) continue;
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            if (withRes && Files.isDirectory(libres.resolve("res"))) fixLibraryRes(libres.resolve("res"));
            // An AAR with no R references gets an empty stamp, which still marks it as unpacked.
            Files.writeString(stamp, String.join("\n", packagesUsingR));
            packagesUsingR.clear();
        }
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            byte[] bytes = zin.readAllBytes();
            String n = e.getName();
            if (n.endsWith(".class")) {
                // ISO-8859-1 maps every byte to exactly one char, so the raw class bytes can be
                // scanned without decoding failures.
                Matcher m = R_REFERENCE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                while (m.find()) packagesUsingR.add(m.group(1).replace('/', '.'));
            }
            // Entries land at their jar path, so a class that several AARs share is overwritten by
            // the one that comes last in list's sorted order.
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, bytes);
        }
    }

    /** aapt1 links against the API 29 framework: newer qualifier folders can't link. */
    static boolean skipFolder(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        // Only the first "-v<digits>" counts: "drawable-v31" is skipped, while "values-v21" and
        // "layout" are kept.
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /** Rewrites what aapt1 can't read in the libraries' resources (see ../shared/BUILD.md). */
    static void fixLibraryRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // All macros are collected from every file first, so a reference in one file resolves to a
        // macro defined in another.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), folder = f.getParent().getFileName().toString();
            // Blanking comments first keeps the rewrites below away from commented-out markup
            // while the line count stays the same.
            String fixed = blankComments(text);
            if (folder.startsWith("values")) {
                // Macro definitions are removed from values files; their uses are substituted
                // further down.
                fixed = macro.matcher(fixed).replaceAll("");
                fixed = fixed.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A format on a redeclared android: attribute is dropped in either attribute
                // order, and the name is kept.
                fixed = fixed.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // "<dimen name=\"w\">50%p</dimen>" becomes a fraction item holding "50%p"; a plain
                // "0.5" body is rewritten the same way.
                fixed = fixed.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // The attribute name is renamed everywhere in the file, and a local float
                // attribute of the new name is declared just inside the first resources element.
                if (fixed.contains("\"android:lStar\"")) {
                    fixed = fixed.replace("\"android:lStar\"", "\"android_lStar\"")
                            .replaceFirst("<resources([^>]*)>", "<resources$1><attr name=\"android_lStar\" format=\"float\"/>");
                }
            }
            // Turning each reference into "@+id/" also declares the id in layouts.
            if (folder.startsWith("layout")) fixed = fixed.replace("\"@id/", "\"@+id/");
            // Uses are replaced only where they end an attribute value (quote) or element text (a
            // '<'), so a name that is a prefix of a longer macro name is not touched.
            for (Map.Entry<String, String> e : macros.entrySet()) {
                fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            // Unchanged files are not rewritten, so their timestamps stay as extracted.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    static String blankComments(String text) {
        Matcher m = Pattern.compile("<!--.*?-->", Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, m.group().replaceAll("[^\n]", "").replace("\n", "\n"));
        return m.appendTail(sb).toString();
    }

    // ---- resources ------------------------------------------------------------------------------

    static void link() throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets"), apk = target.resolve("resources.ap_");
        Path gen = target.resolve("r-gen"), txt = target.resolve("r-txt");
        List<Path> libs = list(target.resolve("libres")).stream()
                .filter(p -> Files.isDirectory(p.resolve("res"))).collect(Collectors.toList());
        // aapt reruns when the apk is missing or any file under res, assets, the manifest or the
        // stamps is newer than the apk; a newly unpacked AAR writes a stamp and so triggers a
        // relink.
        if (!Files.exists(apk) || newest(res, assets, manifest, target.resolve("aar-stamps"))
                > Files.getLastModifiedTime(apk).toMillis()) {
            Files.createDirectories(gen);
            Files.createDirectories(txt);
            // -m with -J writes the app's R.java into package directories under r-gen, and
            // --output-text-symbols writes R.txt into r-txt; --auto-add-overlay lets the later -S
            // directories add resources that the app does not define.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                    "--output-text-symbols", txt.toString(), "-F", apk.toString()));
            if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
            for (Path lib : libs) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // inheritIO sends aapt's messages to the build log; a non-zero exit stops the build
            // before any R class is read.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        }
        String pkgPath = APP_PACKAGE.replace('.', '/') + "/R.java";
        // This reads r-gen even when aapt was skipped, relying on the previous run's output.
        generate(pkgPath, Files.readString(gen.resolve(pkgPath)));
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(txt.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A line "int id title 0x7f0b0012" is keyed "id title", so library symbols can be
            // looked up by type and name.
            ids.put(f[1] + " " + f[2], line);
        }
        Set<String> used = new HashSet<>();
        // The stamps of test AARs count too, so their references also produce R classes.
        for (Path stamp : list(target.resolve("aar-stamps"))) used.addAll(Files.readAllLines(stamp));
        Map<String, Set<String>> names = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // A library whose classes never reference its R package gets no R class.
            if (!m.find() || !used.contains(m.group(1))) continue;
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // Lines with fewer than four fields are ignored.
                if (f.length == 4) names.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : names.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = ids.get(key);
                // A library symbol absent from the app's R.txt, such as one defined only in a
                // folder skipFolder dropped, is left out of the library's R.
                if (line == null) continue;
                String[] f = line.split(" ", 4);
                // "int[] styleable Foo { 0x7f010001, 0x7f010002 }" yields the initializer "{
                // 0x7f010001, 0x7f010002 }".
                String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("        public static ").append(f[0]).append(' ').append(f[2])
                        .append(" = ").append(value).append(";\n");
            }
            // The result is one class R with a nested class per resource type, in type-name order.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> src.append("    public static final class ").append(type)
                    .append(" {\n").append(fields).append("    }\n"));
            generate(e.getKey().replace('.', '/') + "/R.java", src.append("}\n").toString());
        }
    }

    /**
     * Walks directories recursively and takes the latest modification time, counting directories
     * too; missing paths add nothing and the result is 0 when none exist.
     */
    static long newest(Path... paths) throws IOException {
        long newest = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return newest;
    }

    /**
     * An unchanged file is left alone, so its timestamp and size still match its mirrored copy and
     * mirror skips it; the entry is recorded either way.
     */
    static void generate(String relative, String source) {
        try {
            Path out = target.resolve("generated").resolve(relative);
            if (!Files.exists(out) || !Files.readString(out).equals(source)) {
                Files.createDirectories(out.getParent());
                Files.writeString(out, source);
            }
            generated.put(relative, out);
        } catch (IOException e) {
            // Wrapped unchecked because Bindings calls this through Sink, whose accept declares no
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    // ---- sources --------------------------------------------------------------------------------

    static void mirror() throws IOException {
        Path src = base.resolve("src/main/java");
        List<PathMatcher> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped; each other line is a glob matched
            // against the path relative to src/main/java.
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        // Excludes apply only to the walked sources; a source at the same relative path as a
        // generated file replaces the generated entry.
        Map<String, Path> wanted = new TreeMap<>(generated);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                if (excluded.stream().noneMatch(m -> m.matches(rel))) {
                    wanted.put(rel.toString(), f);
                }
            }
        }
        if (Files.isDirectory(mirror)) {
            try (Stream<Path> s = Files.walk(mirror)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // Stale files in the mirror are deleted, but emptied directories remain.
                    if (!wanted.containsKey(mirror.relativize(f).toString())) Files.delete(f);
                }
            }
        }
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            Path out = mirror.resolve(e.getKey());
            // A copy is skipped when size and timestamp match; COPY_ATTRIBUTES below carries the
            // source timestamp, so the next run matches.
            if (Files.exists(out) && Files.size(out) == Files.size(e.getValue())
                    && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(e.getValue()))) continue;
            Files.createDirectories(out.getParent());
            Files.copy(e.getValue(), out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }

    static void testConfig() throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        // Points the tests at the source manifest, the apk link writes and the app package.
        Files.writeString(out, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting makes AAR overwrite order and layout order the same on every run.
            return s.sorted().collect(Collectors.toList());
        }
    }
}

/** View binding classes made from the layouts, as the Android build makes them. */
class Bindings {
    static final String PACKAGE = "com.dormeno.metro.databinding";
    /**
     * Group 1 is the tag name and group 2 its attributes; end tags never match because they start
     * with "</".
     */
    static final Pattern TAG = Pattern.compile("<([A-Za-z][\\w.]*)((?:\\s+[\\w:]+\\s*=\\s*\"[^\"]*\")*)\\s*/?>");

    interface Sink { void accept(String relative, String source); }

    static void write(Path res, Sink sink) throws IOException {
        Path layouts = res.resolve("layout");
        if (!Files.isDirectory(layouts)) return;
        for (Path f : Prep.list(layouts)) {
            String file = f.getFileName().toString().replaceAll("\\.xml$", "");
            // "activity_main.xml" gives "ActivityMainBinding".
            String cls = camel(file, true) + "Binding";
            Matcher m = TAG.matcher(Prep.blankComments(Files.readString(f)));
            String rootType = null;
            boolean merge = false;
            StringBuilder fields = new StringBuilder(), assigns = new StringBuilder(), args = new StringBuilder();
            // The constructor takes the views in the order of their ids, as the Android build's does.
            Map<String, String> views = new TreeMap<>();
            while (m.find()) {
                String tag = m.group(1), attrs = m.group(2);
                if (tag.equals("merge") || tag.equals("requestFocus")) {
                    // A merge root makes the root type View, and inflate then attaches into the
                    // parent and binds the parent.
                    if (rootType == null && tag.equals("merge")) { merge = true; rootType = "View"; }
                    continue;
                }
                String type = viewType(tag, attrs);
                // The first view element found is the layout's root.
                if (rootType == null) rootType = type;
                Matcher id = Pattern.compile("android:id\\s*=\\s*\"@\\+id/(\\w+)\"").matcher(attrs);
                // The first declaration of an id wins; the map is keyed by the raw id, so that
                // order sets the fields and constructor order.
                if (id.find()) views.putIfAbsent(id.group(1), type);
            }
            for (Map.Entry<String, String> view : views.entrySet()) {
                String type = view.getValue(), name = camel(view.getKey(), false);
                fields.append("    public final ").append(type).append(' ').append(name).append(";\n");
                args.append(", ").append(type).append(' ').append(name);
                assigns.append("        this.").append(name).append(" = ").append(name).append(";\n");
            }
            // A layout with no view element produces no class.
            if (rootType == null) continue;
            StringBuilder finds = new StringBuilder();
            for (String p : args.toString().split(", ")) {
                if (p.isEmpty()) continue;
                String type = p.substring(0, p.lastIndexOf(' ')), name = p.substring(p.lastIndexOf(' ') + 1);
                // ids maps the camel name back to the raw id, for example "koLangBtn" to
                // "ko_lang_btn", for R.id.
                String rid = ids.get(name);
                // An included layout's view is wrapped by its own binding's bind; other views are
                // cast by findViewById.
                finds.append(type.endsWith("Binding")
                        ? "        " + type + " " + name + " = " + type + ".bind(root.findViewById(R.id." + rid + "));\n"
                        : "        " + type + " " + name + " = root.findViewById(R.id." + rid + ");\n");
            }
            // Drops the leading ", " from args, leaving the constructor's parameters; names keeps
            // only the parameter names for the call in bind.
            String params = args.length() > 0 ? args.substring(2) : "";
            String names = Arrays.stream(params.isEmpty() ? new String[0] : params.split(", "))
                    .map(p -> p.substring(p.lastIndexOf(' ') + 1)).collect(Collectors.joining(", "));
            String src = "package " + PACKAGE + ";\n\nimport android.view.LayoutInflater;\nimport android.view.View;\n"
                    + "import android.view.ViewGroup;\nimport androidx.viewbinding.ViewBinding;\nimport com.dormeno.metro.R;\n\n"
                    + "public final class " + cls + " implements ViewBinding {\n    private final " + rootType + " rootView;\n"
                    + fields + "\n    public " + cls + "(" + rootType + " rootView" + args + ") {\n        this.rootView = rootView;\n"
                    + assigns + "    }\n\n    @Override\n    public " + rootType + " getRoot() {\n        return rootView;\n    }\n\n"
                    + "    public static " + cls + " inflate(LayoutInflater inflater) {\n        return inflate(inflater, null, false);\n    }\n\n"
                    + "    public static " + cls + " inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n"
                    + (merge ? "        inflater.inflate(R.layout." + file + ", parent, true);\n        return bind(parent);\n    }\n\n"
                    : "        View root = inflater.inflate(R.layout." + file + ", parent, false);\n"
                    + "        if (attachToParent) parent.addView(root);\n        return bind(root);\n    }\n\n")
                    + "    public static " + cls + " bind(View root) {\n" + finds
                    + "        return new " + cls + "((" + rootType + ") root" + (names.isEmpty() ? "" : ", " + names) + ");\n    }\n}\n";
            sink.accept(PACKAGE.replace('.', '/') + "/" + cls + ".java", src);
        }
    }

    /**
     * Camel name to raw id, shared by every layout and filled by rememberId as write scans.
     */
    static final Map<String, String> ids = new HashMap<>();

    static String viewType(String tag, String attrs) {
        if (tag.equals("include")) {
            Matcher l = Pattern.compile("layout\\s*=\\s*\"@layout/(\\w+)\"").matcher(attrs);
            l.find();
            rememberId(attrs);
            // layout="@layout/toolbar_row" gives ToolbarRowBinding.
            return camel(l.group(1), true) + "Binding";
        }
        rememberId(attrs);
        // A tag with a dot is already a class name and is used as it stands.
        if (tag.contains(".")) return tag;
        switch (tag) {
            // Only these four names map to android.view, and WebView maps to android.webkit; any
            // other plain tag is taken to be in android.widget.
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    static void rememberId(String attrs) {
        Matcher id = Pattern.compile("android:id\\s*=\\s*\"@\\+id/(\\w+)\"").matcher(attrs);
        if (id.find()) ids.put(camel(id.group(1), false), id.group(1));
    }

    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            // Each underscore is dropped and uppercases the next character: "ko_lang_btn" gives
            // "koLangBtn", and with upper set, "KoLangBtn".
            if (c == '_') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }
}
