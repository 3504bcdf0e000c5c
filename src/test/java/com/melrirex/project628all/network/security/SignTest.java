package com.melrirex.project628all.network.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

/** The analytics reports are signed with the private key UikitManager holds (Base64 text). */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Test
    public void signatureVerifiesOnlyForTheSignedBody() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        String privateKey = Enc.encode64(keyPair.getPrivate().getEncoded());
        String publicKey = Enc.encode64(keyPair.getPublic().getEncoded());

        String body = "{\"userId\":\"7\",\"type\":\"EC0001\",\"name\":\"张三\"}";
        String signature = Sign.signature(privateKey, body);

        assertTrue(Sign.verify(publicKey, body, signature));
        assertFalse(Sign.verify(publicKey, body.replace('7', '8'), signature));
    }
}
