/*
 * Loads a whole file into one byte array whose size comes from File.length(). It loops because a
 * single read may return fewer bytes than asked for. If the stream ends before the array is full,
 * it throws IOException.
 */
package com.melrirex.project628all.baiduface.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image file whole, for sending it as Base64 text.
 */
public class Base64RequestBody {

    public static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // Stops when the array is full or the stream ends, so bytes added after length() was
            // read are ignored.
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            if (offset < data.length) {
                throw new IOException("file shrank while reading: " + file);
            }
            return data;
        }
    }
}
