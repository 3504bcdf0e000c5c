package com.melrirex.project628all.network.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text encodings Sign uses: a body becomes UTF-8 bytes, and keys and signatures travel as
 * Base64 text.
 */
public class Enc {

    static public byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Line breaks and other whitespace in the text are skipped.
     */
    static public byte[] decode64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * One line, no line breaks.
     */
    static public String encode64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private Enc() {
    }
}
