/*
 * Prepares the bundled beauty material archive for use by copying it from assets into app storage
 * and extracting it, keyed by the MD5 read from the zip.md5 asset. The archive is copied to a temp
 * file, checked against that hash and renamed into place. Extraction goes into a random stage
 * directory, whose files are checked against every zip entry's size and CRC32 before it is renamed
 * to a hash-prefixed package directory. Later calls reuse a matching archive and any hash-prefixed
 * directory whose files still match, so work is redone only when files are missing or damaged.
 * prepare is synchronized on the class, so two calls in one process do not extract at once.
 */
package com.melnetro.zenvevel.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 特效素材准备：原子发布、MD5复用
 */
public final class BeautyMaterialStore {
    /**
     * Asset name of the material zip. FUNCTIONAL is the top-level folder inside it, and prepare
     * returns that folder's path inside the published package.
     */
    public static final String ARCHIVE = "AgoraBeautyMaterial.zip";
    public static final String FUNCTIONAL =
            "beauty_material_functional";

    private BeautyMaterialStore() {
    }

    /**
     * Source of asset streams, so a caller can pass an asset-opening method reference; paths are
     * asset-relative names.
     */
    public interface Assets {
        InputStream open(String path) throws IOException;
    }

    public static synchronized File prepare(
            File root,
            Assets assets
    ) throws IOException {
        String hash;
        // Reads the version file byte by byte and fails once more than 128 bytes arrive. For
        // example, a 129-byte file throws instead of being buffered whole.
        try (InputStream in = assets.open("zip.md5")) {
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (out.size() >= 128) {
                    throw new IOException(
                            "Invalid material version length"
                    );
                }
                out.write(c);
            }
            hash = new String(
                    out.toByteArray(),
                    StandardCharsets.UTF_8
            ).trim().toLowerCase(Locale.ROOT);
        }
        // After trimming and lower-casing, the value must be exactly 32 hex digits. It becomes
        // part of file names, so anything else is rejected before the file system is touched.
        if (!hash.matches("[0-9a-f]{32}")) {
            throw new IOException("Invalid material version");
        }

        File packages = new File(
                root,
                "beauty_material_packages"
        );
        mkdir(packages);
        File archive = new File(packages, hash + ".zip");
        // A cached archive is reused only if its own MD5 still equals the expected hash, so a
        // truncated or altered copy is written again.
        if (!archive.isFile()
                || !hash.equals(md5(archive))) {
            // The temp file sits in the same directory as the target, so the rename stays within
            // one file system. The finally block deletes the temp on any failure; after a
            // successful rename it no longer exists, so nothing is deleted.
            File temp = File.createTempFile(
                    "archive-",
                    ".tmp",
                    packages
            );
            try {
                try (InputStream in = assets.open(ARCHIVE);
                     OutputStream out =
                             new FileOutputStream(temp)
                ) {
                    copy(in, out);
                }
                if (!hash.equals(md5(temp))) {
                    throw new IOException(
                            "Material archive checksum mismatch"
                    );
                }
                // An existing archive that failed the hash check is deleted before the rename, and
                // a failed delete aborts preparation.
                if (archive.exists()
                        && !archive.delete()) {
                    throw new IOException(
                            "Cannot replace material archive"
                    );
                }
                if (!temp.renameTo(archive)) {
                    throw new IOException(
                            "Cannot publish material archive"
                    );
                }
            } finally {
                if (temp.exists()) {
                    temp.delete();
                }
            }
        }

        try (ZipFile zip = new ZipFile(archive)) {
            List<ZipEntry> entries = entries(zip);
            // Scans for package directories in listFiles order and returns the first one named
            // with this hash and a dash whose contents pass valid. Stage directories start with
            // "stage-", so they never match.
            File[] children = packages.listFiles();
            if (children == null) {
                throw new IOException(
                        "Cannot list material packages"
                );
            }
            for (File child : children) {
                if (child.getName()
                        .startsWith(hash + "-")
                        && child.isDirectory()
                        && valid(child, entries)) {
                    return new File(child, FUNCTIONAL);
                }
            }

            // A random stage name keeps separate extractions from sharing a directory. The finally
            // block removes the stage; after a successful rename it no longer exists, so removal
            // does nothing.
            File stage = new File(
                    packages,
                    "stage-" + UUID.randomUUID()
            );
            mkdir(stage);
            try {
                for (ZipEntry entry : entries) {
                    // child rejects entry names that resolve outside the stage directory, on top
                    // of the name checks in entries.
                    File output = child(
                            stage,
                            entry.getName()
                    );
                    mkdir(output.getParentFile());
                    try (InputStream in =
                                 zip.getInputStream(entry);
                         OutputStream out =
                                 new FileOutputStream(output)
                    ) {
                        copy(in, out);
                    }
                }
                // Extracted files are re-read and checked against the zip sizes and CRCs before
                // publication, so a package is complete at the moment it is renamed.
                if (!valid(stage, entries)) {
                    throw new IOException(
                            "Incomplete material package"
                    );
                }
                // Each extraction gets a new random suffix, so several directories for one hash
                // can coexist; later calls use the first valid one found.
                File package_ = new File(
                        packages,
                        hash + "-" + UUID.randomUUID()
                );
                if (!stage.renameTo(package_)) {
                    throw new IOException(
                            "Cannot publish material package"
                    );
                }
                return new File(package_, FUNCTIONAL);
            } finally {
                removeStage(stage, stage);
            }
        }
    }

    /**
     * Collects the file entries that a package must contain. Names containing "..", a backslash or
     * a leading slash abort the whole archive, while directories and __MACOSX/ or .DS_Store items
     * are skipped. A duplicate name, or an entry with an unknown size or CRC (reported as -1),
     * also aborts. At least one non-empty FUNCTIONAL/config.json is required, so the returned list
     * is never empty.
     */
    private static List<ZipEntry> entries(
            ZipFile zip
    ) throws IOException {
        List<ZipEntry> result = new ArrayList<>();
        Set<String> names = new HashSet<>();
        boolean config = false;
        Enumeration<? extends ZipEntry> iterator =
                zip.entries();
        while (iterator.hasMoreElements()) {
            ZipEntry entry = iterator.nextElement();
            String name = entry.getName();
            if (name.contains("..")
                    || name.contains("\\")
                    || name.startsWith("/")
            ) {
                throw new IOException(
                        "Invalid archive path"
                );
            }
            if (entry.isDirectory()
                    || name.startsWith("__MACOSX/")
                    || name.endsWith(".DS_Store")
            ) {
                continue;
            }
            if (!names.add(name)
                    || entry.getSize() < 0
                    || entry.getCrc() < 0
            ) {
                throw new IOException(
                        "Invalid material entry"
                );
            }
            config |= name.equals(
                    FUNCTIONAL + "/config.json"
            ) && entry.getSize() > 0;
            result.add(entry);
        }
        if (!config) {
            throw new IOException(
                    "Missing material config"
            );
        }
        return result;
    }

    /**
     * Returns false at the first entry whose file is missing, has a different length, cannot be
     * read or has a different CRC32. Lengths are compared before the file is read, so a size
     * mismatch costs no I/O.
     */
    private static boolean valid(
            File root,
            List<ZipEntry> entries
    ) throws IOException {
        byte[] buffer = new byte[32768];
        for (ZipEntry entry : entries) {
            File file = child(
                    root,
                    entry.getName()
            );
            if (!file.isFile()
                    || file.length() != entry.getSize()
            ) {
                return false;
            }
            CRC32 checksum = new CRC32();
            try (InputStream in =
                         new FileInputStream(file)
            ) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    checksum.update(buffer, 0, n);
                }
            } catch (IOException error) {
                return false;
            }
            if (checksum.getValue()
                    != entry.getCrc()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds root/relative and requires its canonical path to lie strictly under root's canonical
     * path plus a separator, which rejects root itself and siblings such as root2. Example: root
     * /a/stage with relative x/../../b resolves to /a/b and throws.
     */
    private static File child(
            File root,
            String relative
    ) throws IOException {
        File file = new File(root, relative);
        if (!file.getCanonicalPath().startsWith(
                root.getCanonicalPath() + File.separator
        )) {
            throw new IOException(
                    "Material path outside package"
            );
        }
        return file;
    }

    /**
     * Succeeds when the directory already exists or can be created, and throws otherwise.
     */
    private static void mkdir(
            File dir
    ) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException(
                    "Cannot create material directory"
            );
        }
    }

    /**
     * Streams the file in 32 KB chunks and returns the digest as 32 lower-case hex characters, the
     * same form that prepare requires of zip.md5. Each byte is masked with 0xff so that negative
     * bytes print as two digits; for example, -1 becomes "ff".
     */
    private static String md5(
            File file
    ) throws IOException {
        try {
            MessageDigest digest =
                    MessageDigest.getInstance("MD5");
            try (InputStream in =
                         new FileInputStream(file)
            ) {
                byte[] buffer = new byte[32768];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format(
                        Locale.ROOT,
                        "%02x",
                        b & 0xff
                ));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException error) {
            throw new IOException(error);
        }
    }

    private static void copy(
            InputStream in,
            OutputStream out
    ) throws IOException {
        byte[] buffer = new byte[32768];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Deletes file and everything below it, children first. Each path is first checked by
     * canonical path to be stage or lie inside it, so a symbolic link resolving elsewhere throws
     * instead of being followed.
     */
    private static void removeStage(
            File stage,
            File file
    ) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (!file.getCanonicalPath().equals(
                stage.getCanonicalPath()
        ) && !file.getCanonicalPath().startsWith(
                stage.getCanonicalPath() + File.separator
        )) {
            throw new IOException(
                    "Refuse cleanup outside staging directory"
            );
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    removeStage(stage, child);
                }
            }
        }
        file.delete();
    }
}
