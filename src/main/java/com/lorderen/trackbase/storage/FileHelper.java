/*
 * Wraps java.io.File path conversion, existence checks and length lookup in instance methods.
 */
package com.lorderen.trackbase.storage;

import java.io.File;

public class FileHelper{
    public boolean exists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long length(File file) {
        return file.length();
    }
}
