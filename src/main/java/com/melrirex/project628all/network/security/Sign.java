/*
 * Creates and checks RSA signatures with java.security.Signature. The string overloads turn Base64
 * keys and signatures into bytes through Enc, build keys through RSA, convert the body text with
 * Enc.getBytes, and then call the byte-level methods. Checked crypto exceptions are wrapped in
 * RuntimeException, so callers see either a boolean, a result, or an unchecked failure. The
 * shortest overloads use SHA256withRSA.
 */
package com.melrirex.project628all.network.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public class Sign {

    static public final String SHA1withRSA = "SHA1withRSA";
    static public final String SHA256withRSA = "SHA256withRSA";

    static public final String DEFAULT_SIGNATURE_ALGORITHM = SHA256withRSA;

    /**
     * An unsupported algorithm name fails fast with an unchecked exception instead of returning
     * null.
     */
    static public Signature getSignature(final String signatureAlgorithm) {
        try {
            return Signature.getInstance(signatureAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * initVerify is called before update, so the passed Signature may be one used before. A wrong
     * key, or signature bytes that cannot be parsed, surfaces as RuntimeException, while a plain
     * mismatch returns false.
     */
    static public boolean verify(Signature signature,
                                 PublicKey publicKey,
                                 byte[] body,
                                 byte[] signatureBytes) {
        try {
            signature.initVerify(publicKey);
            signature.update(body);
            return signature.verify(signatureBytes);
        } catch (InvalidKeyException | SignatureException e) {
            throw new RuntimeException(e);
        }
    }

    static public boolean verify(String signatureAlgorithm, PublicKey publicKey, String body, String base64Signature) {
        byte[] bodyBytes = Enc.getBytes(body);
        byte[] signatureBytes = Enc.decode64(base64Signature);
        return verify(Sign.getSignature(signatureAlgorithm), publicKey, bodyBytes, signatureBytes);
    }

    /**
     * The key text must be Base64 of the encoded public key. It is decoded, turned into a
     * PublicKey by RSA.publicKey, then checked along the same path as the PublicKey overload.
     */
    static public boolean verify(String signatureAlgorithm, String publicKey, String body, String base64Signature) {
        byte[] keyBytes = Enc.decode64(publicKey);
        PublicKey key = RSA.publicKey(keyBytes);
        return verify(signatureAlgorithm, key, body, base64Signature);
    }

    static public boolean verify(String publicKey, String body, String base64Signature) {
        return verify(DEFAULT_SIGNATURE_ALGORITHM, publicKey, body, base64Signature);
    }


    /**
     * Mirrors verify: initSign, feed the whole body, and return the raw signature bytes.
     */
    static public byte[] signature(Signature signature,  PrivateKey privateKey,  byte[] body) {
        try {
            signature.initSign(privateKey);
            signature.update(body);
            return signature.sign();
        } catch (InvalidKeyException | SignatureException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The private key must be Base64 text. The raw signature is Base64-encoded again so it can be
     * sent as a string and later passed to verify.
     */
    static public String signature(String signatureAlgorithm, String privateKey, String body) {
        byte[] keyBytes = Enc.decode64(privateKey);
        PrivateKey key = RSA.privateKey(keyBytes);
        byte[] bodyBytes = Enc.getBytes(body);
        byte[] signature = signature(Sign.getSignature(signatureAlgorithm), key, bodyBytes);
        return Enc.encode64(signature);
    }

    static public String signature(String privateKey, String body) {
        return signature(DEFAULT_SIGNATURE_ALGORITHM, privateKey, body);
    }

    /**
     * The private constructor leaves only the static helpers.
     */
    private Sign() {
    }
}
