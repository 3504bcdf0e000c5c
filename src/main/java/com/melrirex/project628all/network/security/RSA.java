package com.melrirex.project628all.network.security;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA keys from their encoded bytes: a public key in X.509 (SubjectPublicKeyInfo) form, a private
 * key in PKCS#8 form. Like Sign, checked exceptions are rethrown unchecked.
 */
public class RSA {

    static public PublicKey publicKey(byte[] keyBytes) {
        try {
            return keyFactory().generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    static public PrivateKey privateKey(byte[] keyBytes) {
        try {
            return keyFactory().generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    static private KeyFactory keyFactory() {
        try {
            return KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private RSA() {
    }
}
