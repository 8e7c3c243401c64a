package com.melnetro.zenvevel.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Recursive folder copy.
 */
public class CopyFileUtil {

    /**
     * Copies every file and subfolder of oldPath into newPath, creating newPath as needed and
     * overwriting files of the same name. A missing source folder copies nothing.
     */
    public static void copyFolder(String oldPath, String newPath) throws IOException {
        File source = new File(oldPath);
        File[] children = source.listFiles();
        if (children == null) return;
        File target = new File(newPath);
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("Cannot create " + newPath);
        }
        for (File child : children) {
            File dest = new File(target, child.getName());
            if (child.isDirectory()) {
                copyFolder(child.getPath(), dest.getPath());
            } else {
                copyFile(child, dest);
            }
        }
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
