/*
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java program:
 *
 *   java tools/AndroidResources.java <project.basedir> <project.build.directory>
 *
 * 1. For every AAR that maven-dependency-plugin copied to target/aar-files/:
 *      - classes.jar and libs/*.jar are extracted into target/classes (so javac, kotlinc and
 *        surefire all see them: the output directory is on every class path);
 *      - res/ is copied to target/android/aars/<aar>/res, filtered so that Debian's aapt (v1)
 *        linking against framework-res.apk (API 29) accepts it;
 *      - the package of its AndroidManifest.xml is remembered (its R class).
 * 2. src/main/res is staged to target/android/app/res (res/navigation -> res/xml, since aapt v1 has
 *    no navigation type; R.navigation is generated with the same ids) and filtered like library res.
 * 3. aapt package links the app res + all library res into target/android/resources.ap_ and writes
 *    R.txt; from it R.java is written for the app package (every symbol) and for every library
 *    package (the symbols of the library's own R.txt) to target/generated-sources/r, as AGP does.
 *
 * Filtering of app and library res (aapt2-only syntax, framework names newer than API 29):
 *   - resource dirs qualified -vNN with NN > 29 are dropped;
 *   - <id name=".."/> becomes <item type="id" name=".."/>; <dimen>30%</dimen> becomes
 *     <item type="dimen" format="fraction">30%</item>;
 *   - <macro name="m">v</macro> is dropped and every @macro/m is replaced by v;
 *   - every @+id/x found in app or library XML is also declared in target/android/ids/res/values/ids.xml
 *     (aapt2 accepts a forward reference @id/x before the @+id/x of the same file, aapt v1 does not);
 *   - <attr name="android:x" format=".."/> loses its format (aapt v1 treats it as a redefinition);
 *   - <attr name="android:x"/>, <item name="android:x"> and XML attributes android:x are dropped
 *     when x is not a public attr of framework-res.apk; so are elements/attributes whose value
 *     references an @android:type/name or ?android:attr/name that framework-res.apk lacks.
 * Nothing is written when the inputs did not change since the last run (target/android/stamp).
 * After removing a dependency run `mvn clean`: stale AARs in target/aar-files and their classes
 * in target/classes are not removed otherwise.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Single-run build tool whose static state (the framework name set, the macro table, the removed
 * styleable attrs, the filter log and drop counter) is filled in the order main calls its phases.
 * That order matters: macros must be collected before filtering, and styleable removals must be
 * recorded before the R classes are written.
 */
public class AndroidResources {
    /**
     * Each of these four settings can be overridden with a -D system property on the java command
     * line; only the defaults are written here.
     */
    static final String FRAMEWORK = System.getProperty("android.framework",
            "/usr/share/android-framework-res/framework-res.apk");
    static final int FRAMEWORK_API = Integer.getInteger("android.framework.api", 29);
    static final String AAPT = System.getProperty("aapt", "aapt");
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Finds an API-level qualifier in a resource directory name. For "values-v31" or
     * "drawable-v31-night" group 1 is "31"; "values-night-v21" gives 21. The qualifier must be
     * followed by "-" or the end of the name, so a "-v" that does not end the qualifier is not
     * taken.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");

    /**
     * Filled once by frameworkPublicNames before any filtering; entries have the form "type/name".
     */
    static Set<String> framework;           // "attr/lStar", "color/system_accent1_100", ... (public only)
    /**
     * Macro name to replacement text, gathered from every res dir before filtering. A later
     * definition with the same name replaces an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Filled while filtering and read by restoreFrameworkAttrs. TreeMap and TreeSet keep the
     * restore order deterministic.
     */
    static final Map<String, Set<String>> removedStyleableAttrs = new TreeMap<>();   // styleable -> android attrs
    /**
     * Counts every removed element, attribute or directory across all res dirs; printed in the
     * summary line.
     */
    static int dropped;

    /**
     * args[0] is the project base directory and args[1] the build output directory. The phases run
     * in this order: the up-to-date check, AAR unpacking, res staging and filtering, the id
     * declarations, aapt, then R generation. The stamp file is written only after all of them
     * succeed, so a failed run is redone in full next time.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        Path aarFiles = out.resolve("aar-files"), classes = out.resolve("classes");
        Path work = out.resolve("android"), gen = out.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        long t0 = System.currentTimeMillis();

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarFiles)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Path appAssets = base.resolve("src/main/assets");
        // The stamp covers the AARs, the manifest, every file under src/main/res, this script and
        // the assets tree. Each entry records only path, size and modification time, so a content
        // change that keeps both size and mtime is not noticed.
        String stamp = fingerprint(aars, manifest, appRes, base.resolve("tools/AndroidResources.java"))
                + fingerprint(List.of(), manifest, appAssets, manifest);
        Path stampFile = work.resolve("stamp");
        // All four conditions must hold to skip the run: the stamp matches, and the three outputs
        // (the linked package, the generated sources and the class marker file) still exist. If a
        // clean removed any of them, everything is rebuilt.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(work.resolve("resources.ap_")) && Files.isDirectory(gen)
                && Files.exists(classes.resolve("META-INF/aar-classes.txt"))) {
            System.out.println("[android] resources and AAR classes up to date");
            return;
        }
        // Only the android work dir and the generated R sources are cleared. target/classes is
        // kept, so classes from earlier runs stay there and the freshly extracted ones overwrite
        // them.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(classes);
        // Must run before filterRes and knownAndroidRefs, which both read the framework set.
        framework = frameworkPublicNames(work);

        // 1. unpack AARs
        Map<String, String> libPackage = new TreeMap<>();      // aar name -> package of its R class
        Map<String, Path> libSymbols = new TreeMap<>();        // aar name -> its R.txt
        List<Path> libRes = new ArrayList<>();
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aars) {
            // The AAR's file name without its extension becomes the key for its package, its R.txt
            // and its staging directory under target/android/aars.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dst = work.resolve("aars").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // A plain regex on the manifest text is used instead of an XML parser; an
                        // AAR whose manifest has no package attribute gets no entry, and step 5
                        // then skips its R class.
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) libPackage.put(name, pm.group(1));
                    } else if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        // Jars are unpacked in AAR sort order, then in zip entry order; a class
                        // present in two jars ends up as the copy written last. Service files are
                        // collected into the shared map instead of being written.
                        extractJar(zip.getInputStream(e), classes, services);
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(dst);
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dst.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING); }
                        libSymbols.put(name, dst.resolve("R.txt"));
                    } else if (n.startsWith("res/")) {
                        Path f = dst.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // An AAR without res/ adds nothing to the aapt input, but its R.txt is still used in
            // step 5.
            if (Files.isDirectory(dst.resolve("res"))) libRes.add(dst.resolve("res"));
        }
        // Each services file holds the providers from every jar, concatenated. Copying them one by
        // one would let the last jar overwrite the others.
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path f = classes.resolve("META-INF/services").resolve(s.getKey());
            Files.createDirectories(f.getParent());
            Files.writeString(f, s.getValue());
        }
        // One AAR file name per line. The file's presence is one of the up-to-date conditions in
        // the stamp check.
        Files.writeString(classes.resolve("META-INF/aar-classes.txt"),
                aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n")) + "\n");

        // 2. stage the app's res (aapt v1 has no res/navigation: those graphs become res/xml, R.navigation
        //    is generated as an alias of the R.xml ids), then filter app and library res alike
        Path stagedApp = work.resolve("app/res");
        // The returned set holds the base names of the navigation graphs, which are re-exposed as
        // R.navigation in step 5.
        Set<String> navigation = stageAppRes(appRes, stagedApp);
        List<Path> allRes = new ArrayList<>();
        allRes.add(stagedApp);
        allRes.addAll(libRes);
        // Macros from all dirs are collected first because filterValues deletes the <macro>
        // elements; a reference in one dir may name a macro defined in another dir.
        for (Path res : allRes) collectMacros(res);
        for (Path res : allRes) filterRes(res);
        Files.write(work.resolve("filtered.txt"), log);

        // 3. declare every @+id up front (forward references)
        Path ids = work.resolve("ids/res/values/ids.xml");
        Files.createDirectories(ids.getParent());
        TreeSet<String> idNames = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        // Scans the already filtered XML, so an @+id that sat in a dropped -vNN directory or a
        // removed attribute is not declared.
        for (Path r : allRes) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = plusId.matcher(Files.readString(f));
                while (m.find()) idNames.add(m.group(1));
            }
        }
        // The TreeSet both sorts and removes duplicates, so an id used in many files is declared
        // once. Each id becomes an item element of type id.
        Files.writeString(ids, "<resources>\n" + idNames.stream().map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n")
                .collect(Collectors.joining()) + "</resources>\n");

        // 4. aapt
        String appPackage = manifestPackage(manifest);
        Path aaptGen = work.resolve("aapt-gen");
        Files.createDirectories(aaptGen);
        // -m creates package directories under -J. --auto-add-overlay lets the second and later -S
        // directories add resources that the first one lacks. --output-text-symbols writes R.txt
        // into the work dir, where Symbols.read picks it up.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", work.resolve("resources.ap_").toString(),
                "-J", aaptGen.toString(), "--output-text-symbols", work.toString()));
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        cmd.add("-S"); cmd.add(stagedApp.toString());
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // The generated ids directory is passed as the last -S. Its parent's parent is the
        // directory holding res/, matching the layout the other -S arguments use.
        cmd.add("-S"); cmd.add(ids.getParent().getParent().toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // 5. R classes: the app's with every symbol, each library's with the symbols of its own R.txt,
        //    all with the app's final ids (what AGP does). Styleables that lost a newer framework attr
        //    (android:lStar) get it back with its real id from android-all, so library code that reads
        //    R.styleable.X_android_lStar still links.
        Symbols app = Symbols.read(work.resolve("R.txt"));
        // Must run before any R.java is written, because it rewrites styleable arrays and the
        // indices of their entries in the app table that every R class draws its values from.
        restoreFrameworkAttrs(app, removedStyleableAttrs);
        // R.navigation.X gets the same id aapt gave R.xml.X. A navigation-only type never reaches
        // aapt, so it is added to the table here.
        for (String n : navigation) app.types.computeIfAbsent("navigation", k -> new TreeMap<>()).put(n, app.types.get("xml").get(n));
        // a package whose R.java is already in the sources (hand-written, ids pinned by res/values/public.xml)
        // gets none generated
        java.util.function.Predicate<String> handWritten = pkg -> Stream.of("src/main/java", "src/main/kotlin")
                .anyMatch(d -> Files.exists(base.resolve(d).resolve(pkg.replace('.', '/')).resolve("R.java")));
        // -Dr.packages=a,b: the packages that get the app's R with every symbol (default: the manifest's)
        List<String> appPackages = List.of(System.getProperty("r.packages", appPackage).split(","));
        // With a null filter, write emits every type and symbol of the linked table into each
        // listed package.
        for (String pkg : appPackages) if (!handWritten.test(pkg)) app.write(gen, pkg, null);
        // Symbols from AARs that share a package are merged, so that package gets one R.java
        // holding the union of their names.
        Map<String, Symbols> perPackage = new TreeMap<>();     // two AARs may share a package: union
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            String pkg = libPackage.get(e.getKey());
            // Packages already covered by the app R or by a hand-written R.java get no library R.
            // The check also prevents a second R.java being written over the app's in the same
            // directory.
            if (pkg == null || appPackages.contains(pkg) || handWritten.test(pkg)) continue;
            perPackage.computeIfAbsent(pkg, k -> new Symbols()).merge(Symbols.read(e.getValue()));
        }
        int missing = 0;
        // Library R classes list only the names from their own R.txt, but the values come from the
        // app table. A name whose resource was filtered away is written as 0 (or an empty array)
        // and counted here.
        for (Map.Entry<String, Symbols> e : perPackage.entrySet()) missing += app.write(gen, e.getKey(), e.getValue());
        if (missing > 0) System.out.println("[android] " + missing + " library R fields have no resource (filtered out); they are 0");
        Files.writeString(stampFile, stamp);
        System.out.printf("[android] %d AARs, %d res dirs, %d entries filtered (target/android/filtered.txt), R for %d packages, %d ms%n",
                aars.size(), libRes.size(), dropped, perPackage.size() + 1, System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- classes

    static void extractJar(InputStream jarStream, Path classes, Map<String, StringBuilder> services) throws IOException {
        // Reads the nested jar as a stream straight out of the AAR entry, without writing the jar
        // to disk first.
        ZipInputStream in = new ZipInputStream(jarStream);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests, module descriptors, multi-release version trees and signature files
            // (.SF/.RSA/.DSA directly under META-INF) are not copied into the shared classes
            // directory.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            if (n.startsWith("META-INF/services/")) {
                // 18 is the length of "META-INF/services/", so the key is the service interface
                // name. The newline keeps a file without a trailing newline from running into the
                // next jar's first provider.
                services.computeIfAbsent(n.substring(18), k -> new StringBuilder())
                        .append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            // The entry name is resolved under the classes directory as it stands; an existing
            // file is replaced.
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- framework names

    static Set<String> frameworkPublicNames(Path work) throws Exception {
        Files.createDirectories(work);
        Path dump = work.resolve("framework-public.txt");
        // The output of "aapt dump resources" is read line by line. Stderr is merged into the same
        // stream, so error text is simply ignored by the pattern.
        Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> names = new TreeSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                // The flags field is hex. For example flags=0x40000000 has the public bit set and
                // the name is kept, while flags=0x00000000 is skipped.
                if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));  // public
            }
        }
        // A dump yielding fewer than 1000 public names is treated as a failed dump, just like a
        // non-zero exit code.
        if (p.waitFor() != 0 || names.size() < 1000) throw new IllegalStateException("aapt dump of " + FRAMEWORK + " failed");
        Files.write(dump, names);
        return names;
    }

    /**
     * Returns false as soon as any framework reference in the value is unknown or private. A null
     * value, or one without any android: reference, passes.
     */
    static boolean knownAndroidRefs(String value) {
        if (value == null) return true;
        Matcher m = ANDROID_REF.matcher(value);
        while (m.find()) {
            // "@*android:..." points at a non-public framework resource, which is rejected even if
            // its name appears in the public set.
            if (value.startsWith("@*", m.start())) return false;          // private framework resource
            String type = m.group(1) == null ? "attr" : m.group(1);
            // A "?" reference always resolves through an attr. For example
            // "?android:attr/colorAccent" and "?android:colorAccent" are both checked as
            // "attr/colorAccent".
            if (value.charAt(m.start()) == '?') type = "attr";
            if (!framework.contains(type + "/" + m.group(2))) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- res filtering

    static DocumentBuilder builder() throws Exception {
        // Namespace awareness is required: filterXml relies on getNamespaceURI, and the filters on
        // getLocalName, both of which are only set by a namespace-aware parser.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    /**
     * Only XML files directly inside values* directories are parsed, and only if their text
     * contains "<macro"; other files are skipped without parsing.
     */
    static void collectMacros(Path res) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                if (!text.contains("<macro")) continue;
                NodeList l = builder().parse(f.toFile()).getElementsByTagName("macro");
                for (int i = 0; i < l.getLength(); i++) {
                    Element e = (Element) l.item(i);
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String v) {
        for (int i = 0; i < 10 && v != null && v.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    /**
     * Works on the top-level directories of one res root. A -vNN directory above FRAMEWORK_API is
     * deleted as a whole; values* files go through filterValues; raw* files are left untouched;
     * all other XML goes through filterXml.
     */
    static void filterRes(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher q = API_QUALIFIER.matcher(dir.getFileName().toString());
            if (q.find() && Integer.parseInt(q.group(1)) > FRAMEWORK_API) {   // e.g. values-v31: not for API 29 aapt
                deleteTree(dir);
                log.add(dir + ": dropped directory");
                dropped++;
                continue;
            }
            boolean values = dir.getFileName().toString().startsWith("values");
            boolean raw = dir.getFileName().toString().startsWith("raw");
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                // Files in raw directories are opaque data for aapt, so they are never parsed or
                // rewritten.
                if (raw) continue;
                current = f;
                Document doc = builder().parse(f.toFile());
                boolean changed = values ? filterValues(doc.getDocumentElement()) : filterXml(doc.getDocumentElement());
                // Only files that actually changed are re-serialized, so untouched files keep
                // their original bytes.
                if (changed) write(doc, f);
            }
        }
    }

    /**
     * children() returns a snapshot list, so replacing or removing elements of resources inside
     * this loop does not disturb the iteration.
     */
    static boolean filterValues(Element resources) {
        boolean changed = false;
        for (Element e : children(resources)) {
            String tag = e.getLocalName();
            if (tag.equals("macro")) { remove(e); changed = true; continue; }
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            if (tag.equals("id")) {                                  // aapt2 shorthand
                Element item = e.getOwnerDocument().createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                resources.replaceChild(item, e);
                changed = true;
                continue;
            }
            // For example, <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">30%</item>, with the text trimmed.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {   // aapt v1: no fraction in <dimen>
                Element item = e.getOwnerDocument().createElement("item");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                resources.replaceChild(item, e);
                changed = true;
                continue;
            }
            changed |= filterValueElement(e);
        }
        return changed;
    }

    /** Returns true if e or its subtree changed; removes e itself when it cannot be kept. */
    static boolean filterValueElement(Element e) {
        // Recurses through styles, declare-styleable, arrays and plurals. Removing e logs it and
        // counts it through remove().
        String tag = e.getLocalName(), name = e.getAttribute("name");
        if ((tag.equals("attr") || tag.equals("item")) && name.startsWith("android:")) {
            // For example, <item name="android:lStar"> is removed when framework-res has no public
            // attr/lStar. Inside a declare-styleable the lost name is recorded so
            // restoreFrameworkAttrs can put it back.
            if (!framework.contains("attr/" + name.substring(8))) {
                Element parent = (Element) e.getParentNode();
                if (tag.equals("attr") && parent.getLocalName().equals("declare-styleable"))
                    removedStyleableAttrs.computeIfAbsent(parent.getAttribute("name"), k -> new TreeSet<>()).add(name.substring(8));
                remove(e);
                return true;
            }
            // A framework attr that is known keeps its name but loses format. The method then
            // returns at once without visiting e's children.
            if (tag.equals("attr") && e.hasAttribute("format")) {
                log.add(current + ": " + ((Element) e.getParentNode()).getAttribute("name") + " / attr " + name + " format=\"" + e.getAttribute("format") + "\" removed");
                e.removeAttribute("format");
                dropped++;
                return true;
            }
        }
        // A style whose parent names an unknown or private framework style is removed together
        // with all of its items.
        if (e.hasAttribute("parent") && !knownAndroidRefs(e.getAttribute("parent"))) { remove(e); return true; }
        boolean changed = false;
        List<Element> kids = children(e);
        // Leaf elements, strings and plurals are checked by their text. Strings are only
        // macro-expanded and never removed; other elements are removed when their text references
        // an unknown framework resource.
        if (kids.isEmpty() || tag.equals("string") || tag.equals("plurals")) {
            String text = e.getTextContent();
            if (text != null && text.contains("@macro/")) changed |= expandMacroText(e);
            if (!knownAndroidRefs(e.getTextContent()) && !tag.equals("string")) { remove(e); return true; }
        }
        for (Element k : kids) changed |= filterValueElement(k);
        return changed;
    }

    /**
     * Walks text and CDATA nodes, descending into child elements such as string markup, so only
     * text is rewritten and the markup is kept.
     */
    private static boolean expandMacroText(Node n) {
        boolean changed = false;
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE) {
                String v = c.getNodeValue();
                if (v != null && v.contains("@macro/")) { c.setNodeValue(expandMacros(v)); changed = true; }
            } else if (c instanceof Element) {
                changed |= expandMacroText(c);
            }
        }
        return changed;
    }

    /**
     * Recurses through a whole non-values document. An attribute goes if it is android:x with x
     * not a public framework attr, or if its value (after macro expansion) references an unknown
     * framework resource.
     */
    static boolean filterXml(Element e) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        // Iterating backwards keeps the remaining indices valid when removeAttributeNode shrinks
        // the live NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            if (v.contains("@macro/")) { a.setValue(v = expandMacros(v)); changed = true; }
            // Only attributes in the android namespace are checked by name. app: and other custom
            // attributes are judged by their value alone.
            boolean unknownAttr = ANDROID_NS.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName());
            if (unknownAttr || !knownAndroidRefs(v)) {
                log.add(current + ": <" + e.getTagName() + "> " + a.getName() + "=" + v);
                e.removeAttributeNode(a); dropped++; changed = true;
            }
        }
        for (Element k : children(e)) changed |= filterXml(k);
        return changed;
    }

    /**
     * Returns element children only, as a fresh list, so callers may change the DOM while looping
     * over it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    /**
     * One line per filtered entry, written to target/android/filtered.txt after all res dirs are
     * done.
     */
    static final List<String> log = new ArrayList<>();
    /**
     * Set by filterRes before each file is parsed, so every log line names the file it came from.
     */
    static Path current;

    /**
     * The log line names the parent's tag and name and the removed element's tag and name, and
     * adds its trimmed text only for an element without child elements.
     */
    static void remove(Element e) {
        Element parent = (Element) e.getParentNode();
        log.add(current + ": " + parent.getLocalName() + " " + parent.getAttribute("name") + " / " + e.getLocalName()
                + " " + e.getAttribute("name") + " " + (children(e).isEmpty() ? e.getTextContent().trim() : ""));
        parent.removeChild(e);
        dropped++;
    }

    /**
     * An identity Transformer re-serializes the DOM in place as UTF-8, overwriting the source file
     * in the staging tree.
     */
    static void write(Document doc, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }

    /**
     * Copies every file from src to dst, mapping navigation* directories to xml*. For example,
     * navigation-land/main.xml goes to xml-land/main.xml and "main" is added to the returned set.
     * If src does not exist, the result is an empty dst and an empty set.
     */
    static Set<String> stageAppRes(Path src, Path dst) throws IOException {
        Set<String> navigation = new TreeSet<>();
        Files.createDirectories(dst);
        if (!Files.isDirectory(src)) return navigation;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = src.relativize(f);
            String dir = rel.getName(0).toString();
            // "navigation" alone matches, as does any qualified form, but a directory name like
            // "navigationx" does not.
            if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                dir = "xml" + dir.substring("navigation".length());
                String name = rel.getFileName().toString().replaceFirst("\\.xml$", "");
                // Checked against the source tree. A graph whose xml-qualified twin already exists
                // would give two resources with one name, so the build stops.
                if (Files.exists(src.resolve(dir).resolve(rel.getFileName())))
                    throw new IllegalStateException("res/xml and res/navigation both have " + name);
                navigation.add(name);
            }
            Path out = dst.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()));
            Files.createDirectories(out.getParent());
            if (f.toString().endsWith(".xml")) {
                // A plain text replace rewrites every @navigation/ reference in any XML file,
                // including layouts and values, to the xml type.
                Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/"));
            } else {
                Files.copy(f, out);
            }
        }
        return navigation;
    }

    // ---------------------------------------------------------------- R classes

    static void restoreFrameworkAttrs(Symbols app, Map<String, Set<String>> removed) throws Exception {
        // Without any removed styleable attrs, no android-all jar is needed.
        if (removed.isEmpty()) return;
        String jar = System.getProperty("android.all.jar");
        if (jar == null || !Files.exists(Paths.get(jar)))
            throw new IllegalStateException("-Dandroid.all.jar=<android-all jar> is needed to give back " + removed);
        // The null parent means android.R$attr can only be loaded from the given jar.
        // initialize=false reads the constants without running static initializers.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(jar).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (Map.Entry<String, Set<String>> e : removed.entrySet()) {
                String styleable = e.getKey();
                int[] ids = app.arrays.get(styleable);
                if (ids == null) continue;
                // index -> entry name
                String[] names = new String[ids.length];
                // Rebuilds index-to-entry name from the styleable's index fields. For example, for
                // styleable "Foo", entry "Foo_bar"=1 sets names[1]. Entries that are themselves
                // arrays, or that belong to a longer styleable per isIndexOf, are skipped.
                for (Map.Entry<String, Integer> i : app.types.getOrDefault("styleable", Map.of()).entrySet())
                    if (i.getKey().startsWith(styleable + "_") && i.getValue() < ids.length
                            && !app.arrays.containsKey(i.getKey()) && names[i.getValue()] == null
                            && isIndexOf(app, styleable, i.getKey()))
                        names[i.getValue()] = i.getKey();
                TreeMap<Long, String> sorted = new TreeMap<>();
                // Masking sorts ids as unsigned 32-bit values, so any id at or above 0x80000000
                // still sorts after lower ones instead of first. The arrays keep ascending id
                // order; equal ids collapse into one slot.
                for (int i = 0; i < ids.length; i++) sorted.put(ids[i] & 0xffffffffL, names[i]);
                for (String a : e.getValue()) {
                    int id = attr.getField(a).getInt(null);
                    sorted.put(id & 0xffffffffL, styleable + "_android_" + a);
                }
                int[] out = new int[sorted.size()];
                int k = 0;
                // New indices follow the sorted order. For example, with {0x01010031, 0x7f040001}
                // and a restored 0x01010500, the array becomes {0x01010031, 0x01010500,
                // 0x7f040001}: Foo_android_x=1, and the entry at 0x7f040001 moves from index 1 to
                // 2.
                for (Map.Entry<Long, String> x : sorted.entrySet()) {
                    out[k] = (int) (long) x.getKey();
                    if (x.getValue() != null) app.types.get("styleable").put(x.getValue(), k);
                    k++;
                }
                app.arrays.put(styleable, out);
            }
        }
    }

    /** true if entry (e.g. ColorStateListItem_alpha) belongs to styleable (not to ColorStateListItemFoo). */
    static boolean isIndexOf(Symbols app, String styleable, String entry) {
        // For example, with styleables "Foo" and "Foo_Layout", the entry "Foo_Layout_width" starts
        // with "Foo_" but belongs to "Foo_Layout", so it is not an index of "Foo".
        for (String other : app.arrays.keySet())
            if (other.length() > styleable.length() && other.startsWith(styleable) && entry.startsWith(other + "_")) return false;
        return true;
    }

    /** R.txt: "int type name 0x7f..." and "int[] styleable name { 0x.., .. }". */
    static final class Symbols {
        /**
         * Type to symbol name to value. Styleable index entries live here too, under "styleable",
         * beside the arrays.
         */
        final Map<String, Map<String, Integer>> types = new TreeMap<>();
        final Map<String, int[]> arrays = new TreeMap<>();

        /**
         * Entries from o replace entries with the same type and name, and the same array name.
         */
        void merge(Symbols o) {
            o.types.forEach((t, m) -> types.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
            arrays.putAll(o.arrays);
        }

        /**
         * Each line is split into at most four tokens: kind, type, name, value. For "int[]" the
         * fourth token is the whole "{ ... }" list. Lines with fewer than four tokens, such as
         * blank lines, are skipped.
         */
        static Symbols read(Path rtxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.trim().split("\\s+", 4);
                if (t.length < 4) continue;
                if (t[0].equals("int[]")) {
                    String body = t[3].replaceAll("[{}\\s]", "");
                    // An array written as "{ }" becomes an empty array. The type is still
                    // registered so write emits a class for it.
                    s.arrays.put(t[2], body.isEmpty() ? new int[0]
                            : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x.replace("0x", "#")) ).toArray());
                    s.types.computeIfAbsent(t[1], k -> new TreeMap<>());
                } else {
                    // Decoding through long and narrowing to int keeps the 32-bit pattern of ids
                    // at or above 0x80000000, which Integer.decode would reject.
                    s.types.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], (int) Long.decode(t[3]).longValue());
                }
            }
            return s;
        }

        /** Writes pkg/R.java with this table's values; only the symbols of 'only' if given. Returns fields set to 0. */
        int write(Path gen, String pkg, Symbols only) throws IOException {
            // Names come from 'only' when it is given, otherwise from this table. Values always
            // come from this table, so every R class carries the linked ids.
            int missing = 0;
            StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidResources.java from aapt's R.txt. */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            // Each type becomes a nested class with a private constructor; TreeSets keep the class
            // and field order sorted and stable between runs.
            Set<String> typeNames = new TreeSet<>(only == null ? types.keySet() : only.types.keySet());
            for (String type : typeNames) {
                sb.append("    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n");
                Set<String> names = new TreeSet<>();
                if (only == null) {
                    names.addAll(types.getOrDefault(type, Map.of()).keySet());
                    if (type.equals("styleable")) names.addAll(arrays.keySet());
                } else {
                    names.addAll(only.types.getOrDefault(type, Map.of()).keySet());
                    if (type.equals("styleable")) names.addAll(only.arrays.keySet());
                }
                for (String n : names) {
                    // A styleable name is written as an int[] field when it is an array in the
                    // name source; otherwise it is an index.
                    if (type.equals("styleable") && (only == null ? arrays : only.arrays).containsKey(n)) {
                        int[] v = arrays.get(n);
                        if (v == null) { v = new int[0]; missing++; }
                        sb.append("        public static final int[] ").append(n).append(" = {");
                        for (int i = 0; i < v.length; i++) sb.append(i == 0 ? " " : ", ").append(String.format("0x%08x", v[i]));
                        sb.append(" };\n");
                    } else {
                        Integer v = types.getOrDefault(type, Map.of()).get(n);
                        if (v == null) { v = 0; missing++; }
                        // Styleable indices are written in decimal, all other values as eight hex
                        // digits. %08x prints a negative int as its unsigned pattern.
                        sb.append("        public static final int ").append(n).append(" = ")
                                .append(type.equals("styleable") ? String.valueOf(v) : String.format("0x%08x", v)).append(";\n");
                    }
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
            return missing;
        }
    }

    // ---------------------------------------------------------------- misc

    static String manifestPackage(Path manifest) throws Exception {
        // DOM getAttribute returns "" when the root element has no package attribute.
        return builder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
    }

    /**
     * Records path, size and modification time for each AAR, the manifest, the tool file and every
     * path under appRes (directories included, in sorted order). Paths that do not exist are left
     * out.
     */
    static String fingerprint(List<Path> aars, Path manifest, Path appRes, Path tool) throws IOException {
        StringBuilder sb = new StringBuilder();
        List<Path> inputs = new ArrayList<>(aars);
        inputs.add(manifest);
        inputs.add(tool);
        if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) { s.sorted().forEach(inputs::add); }
        for (Path p : inputs) if (Files.exists(p)) sb.append(p).append(' ').append(Files.size(p)).append(' ')
                .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        return sb.toString();
    }

    /**
     * Reverse order deletes children before their directories, so each directory is empty when
     * Files.delete reaches it.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
