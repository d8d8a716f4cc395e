/*
 * Build-time tool of this project (run by maven-antrun-plugin, see pom.xml). Maven resolves AARs
 * but puts none on a class path; this program does what the Android Gradle plugin would:
 *   main: unzip each runtime AAR's classes into target/classes (jetified when it still uses the
 *         support library), copy its res/ (rewriting the few aapt2-only spellings Debian's aapt
 *         rejects), run aapt over the app's and the AARs' resources to make R and
 *         target/resources.ap_;
 *   test: unzip the test-only AARs into target/test-classes and write Robolectric's
 *         com/android/tools/test_config.properties.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {

    /**
     * Project directory and build output directory, set once by main before anything else runs;
     * every path this tool reads or writes is resolved against one of them.
     */
    static Path base, target;

    /**
     * args[0] picks the phase: exactly "main" runs the runtime preparation, and any other value
     * runs test. args[1] and args[2] must be present, or the indexing throws before any work
     * starts.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]);
        target = Paths.get(args[2]);
        if (args[0].equals("main")) {
            main();
        } else {
            test();
        }
    }

    /**
     * The list file holds AAR paths joined by the platform path separator. A missing file gives an
     * empty list, and blank pieces are dropped, so "a.aar::b.aar" on Unix yields two paths.
     */
    static List<Path> aars(String name) throws IOException {
        Path list = target.resolve(name);
        List<Path> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        for (String s : new String(Files.readAllBytes(list), StandardCharsets.UTF_8).trim().split(File.pathSeparator)) {
            if (!s.trim().isEmpty()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /**
     * The class, AAR resource and R output directories are wiped first so nothing from an earlier
     * run survives. Then each runtime AAR is unpacked, and aapt runs last, once every resource
     * directory it is given exists.
     */
    static void main() throws Exception {
        Path classes = target.resolve("classes");
        wipe(classes);
        Files.createDirectories(classes);
        Path resRoot = target.resolve("aar-res");
        wipe(resRoot);
        Path rDir = target.resolve("generated-sources/r");
        wipe(rDir);
        Files.createDirectories(rDir);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // Each AAR gets a numbered resource directory in list order (00, 01, 02 …), so AARs
        // sharing file names never collide. AARs without resources still use up a number.
        int n = 0;
        for (Path aar : aars("aar-runtime.txt")) {
            Path aarFile = jetifyIfNeeded(aar);
            try (ZipFile zip = new ZipFile(aarFile.toFile())) {
                unzipClasses(zip, classes);
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                String pkg = null;
                if (manifest != null) {
                    // The manifest's package attribute is found by regex, not XML parsing; the
                    // first match wins. Without a match, the AAR's resources are still passed to
                    // aapt but no extra R package is named for it.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
                    if (m.find()) pkg = m.group(1);
                }
                Path res = resRoot.resolve(String.format("%02d", n++));
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                    // Cutting the "res/" prefix maps res/values/x.xml in the third AAR to
                    // aar-res/02/values/x.xml.
                    Path out = res.resolve(e.getName().substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = readBytes(zip, e);
                    if (e.getName().endsWith(".xml")) {
                        data = rewrite(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                    hasRes = true;
                }
                // An AAR with no res entries never gets its numbered directory created, so only
                // existing directories reach aapt as -S.
                if (hasRes) {
                    resDirs.add(res.toString());
                    if (pkg != null) packages.add(pkg);
                }
            }
        }
        // The app's own package already gets its R from the manifest passed with -M, so only
        // library packages stay in --extra-packages.
        packages.remove("com.sytario.hrms");

        // app layouts may also name an id before it is declared
        Path appRes = target.resolve("app-res");
        wipe(appRes);
        copyTree(base.resolve("src/main/res"), appRes);

        // -m with -J writes R.java under package folders in the generated R directory, and -F
        // writes the packaged resources. Because the app's resources come first among the -S
        // directories, aapt lets them take precedence over AAR resources. --auto-add-overlay lets
        // later directories add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", appRes.toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt's output goes straight to the build log; a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * AARs also on the runtime list are skipped because their classes are already in
     * target/classes. The properties written here only point at resources.ap_ and do not check
     * that it exists, so the main phase must have run first.
     */
    static void test() throws Exception {
        Path testClasses = target.resolve("test-classes");
        wipe(testClasses);
        Files.createDirectories(testClasses);
        Set<Path> runtime = new HashSet<>(aars("aar-runtime.txt"));
        for (Path aar : aars("aar-test.txt")) {
            if (runtime.contains(aar)) continue;
            try (ZipFile zip = new ZipFile(jetifyIfNeeded(aar).toFile())) {
                unzipClasses(zip, testClasses);
            }
        }
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads the manifest, the resource package and the R package from these three
        // keys.
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.sytario.hrms\n";
        Files.write(config, text.getBytes(StandardCharsets.UTF_8));
    }

    /** An AAR whose classes still name android/support and not androidx is rewritten by Jetifier. */
    static Path jetifyIfNeeded(Path aar) throws Exception {
        // Class bytes are decoded as ISO-8859-1, so each byte becomes one char and the
        // constant-pool names can be found by plain substring search. An AAR naming both
        // android/support and androidx is left as it is.
        boolean support = false, androidx = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classesJar = zip.getEntry("classes.jar");
            if (classesJar == null) return aar;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classesJar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (!e.getName().endsWith(".class")) continue;
                    String s = new String(readAll(in), StandardCharsets.ISO_8859_1);
                    support |= s.contains("Landroid/support/") || s.contains("android/support/");
                    androidx |= s.contains("Landroidx/");
                }
            }
        }
        if (!support || androidx) return aar;
        // The rewritten AAR keeps its file name under target/jetified; any copy left from a
        // previous run is deleted before Jetifier writes the new one.
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        // every argument but the config at its Kotlin default (the synthetic $default method)
        java.lang.reflect.Method create = Processor.Companion.getClass().getMethod("createProcessor3$default",
                Processor.Companion.getClass(), ConfigParser.INSTANCE.loadDefaultConfig().getClass(), boolean.class,
                boolean.class, boolean.class, boolean.class, boolean.class, String.class, int.class, Object.class);
        // The Kotlin default mask sets bits 1 through 6, so only parameter 0, the config, is taken
        // from this call; the false and null values after it are ignored.
        Processor processor = (Processor) create.invoke(null, Processor.Companion,
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null, 126, null);
        processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    static void unzipClasses(ZipFile zip, Path dest) throws IOException {
        for (ZipEntry e : Collections.list(zip.entries())) {
            String name = e.getName();
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                        if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                        Path out = dest.resolve(c.getName());
                        Files.createDirectories(out.getParent());
                        Files.write(out, readAll(in));
                    }
                }
            }
        }
    }

    /** Debian's aapt (API 29) reads no aapt2-only spellings: rewrite the three these AARs use. */
    static String rewrite(String xml) {
        // Turns <id name="x"/> into the equivalent <item type="id" name="x"/>.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // (?s) lets the match cross lines, and the lazy quantifier keeps each declare-styleable
        // block separate. Inside a block, format is removed from attrs named android:…, whichever
        // of the two attributes comes first.
        Matcher styleable = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (styleable.find()) {
            String block = styleable.group()
                    .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // quoteReplacement keeps any $ or backslash in the block from being read as a group
            // reference.
            styleable.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        styleable.appendTail(sb);
        xml = sb.toString();
        if (xml.contains("@id/")) {
            // Turning every quoted @id/ into @+id/ means a layout that names an id before it is
            // declared makes aapt create that id rather than reject the reference.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /**
     * Files.walk yields a directory before its contents, so each folder exists before its files
     * are written. Files.copy fails if the target already exists, which is why the caller wipes
     * first.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path p : walk.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else if (p.toString().endsWith(".xml")) {
                    Files.write(out, new String(Files.readAllBytes(p), StandardCharsets.UTF_8)
                            .replace("\"@id/", "\"@+id/").getBytes(StandardCharsets.UTF_8));
                } else {
                    Files.copy(p, out);
                }
            }
        }
    }

    /**
     * Reverse ordering puts every child path before its parent, so each directory is already empty
     * when it is deleted.
     */
    static void wipe(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return new String(readBytes(zip, e), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The stream is copied in 8 KiB chunks until read reports the end.
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }
}
