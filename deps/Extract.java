/*
 * Takes three paths from the arguments: the folder of AARs, the class output and the resource
 * output. main reads each AAR's entries once. Jars go through unjar. Files under res/ are written
 * out, and XML among them passes through rewrite first. The first package attribute of each
 * manifest is collected. After the last AAR, main writes the two list files from what it gathered.
 * Entries from different AARs that share a path end up in the same output file, and the one
 * written last stays.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks the AARs in IN: the classes of classes.jar and libs/*.jar go to CLASSES, each res/ folder to
 * RES/name/res, rewritten where Debian's aapt 1 can't read it. RES/packages.txt gets the R packages for
 * aapt's --extra-packages, RES/resdirs.txt the res folders.
 */
public class Extract {
    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>(), resDirs = new ArrayList<>();
        File[] aars = in.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes the order of the AARs, so resdirs.txt and the copy that wins
        // for a duplicate path come out the same on every run.
        Arrays.sort(aars);
        for (File aar : aars) {
            // Only a trailing .aar is cut, so lib.aar.aar gives the folder name lib.aar.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path resOut = res.resolve(name).resolve("res");
            // Becomes true only once a res/ file is written, so an AAR without resources stays out
            // of resdirs.txt.
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Only the prefix and suffix are tested, so libs/sub/x.jar also counts; the
                    // nested jar is read from the entry stream without a temporary file.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // substring(4) drops the leading res/, so res/values/values.xml lands in
                        // RES/name/res/values/values.xml.
                        Path out = resOut.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded and re-encoded as UTF-8; images and other binary
                        // files are copied byte for byte.
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        // A regex on the raw text instead of an XML parser: the first
                        // package="..." found anywhere in the manifest is taken.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            if (hasRes) resDirs.add(resOut.toString());
        }
        // The TreeSet drops duplicate packages and sorts them before they are joined with colons;
        // with no packages the file is empty.
        Files.write(res.resolve("packages.txt"), String.join(":", new TreeSet<>(packages)).getBytes(StandardCharsets.UTF_8));
        // One res folder per line, in AAR name order.
        Files.write(res.resolve("resdirs.txt"), resDirs);
    }

    /**
     * Chooses edits by the entry path: values files get the id and attr rewrites, layouts declare
     * their ids, and every XML file loses its android:lStar attributes.
     */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from a redeclared android: attr, whether format comes after or before
            // name: <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                     .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
            // Debian's framework has no android:lStar: a local attr keeps core's R field
            // (ColorStateListItem_android_lStar) that its compiled code reads.
            xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        }
        // A plain text replace: every quoted @id/x becomes @+id/x, so the layout creates the id
        // where it refers to it.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        // Removes each android:lStar="..." together with the whitespace before it. In values files
        // name="android:lStar" has no whitespace before android:, so this pattern does not match
        // it.
        return xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    /**
     * Copies every file of a jar stream into out under its own path inside the jar.
     */
    static void unjar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and the .SF, .RSA and .DSA signature files are skipped, so each jar
            // adds only its classes and other resources to the shared folder. matches needs the
            // whole name to fit, and .* also crosses slashes.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Copies only the bytes of the current entry. REPLACE_EXISTING lets a later jar or AAR
            // overwrite a file that is already there.
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
