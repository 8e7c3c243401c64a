package com.melnetro.zenvevel.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption shared with the server.
 *
 * Requests such as trade orders are RSA-encrypted with the server's public key (PKCS#1 v1.5,
 * 117-byte blocks, Base64 of the joined blocks). RSA payloads from the server (older wallet
 * answers) are made with its private key and are opened here with the same public key.
 * Profiles the server returns are AES-256/ECB/PKCS5 encrypted with {@link #key}, as Base64.
 */
public class RSAUtils {

    /** Base64 of the 32-byte AES key shared with the server. */
    public static final String key = "MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY=";

    /** The server's RSA public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhHBL4JM4NriCCcF00GPAdwy2e3PG9IQxIQLUUOu2jvhXBEs89D709rd7SwS9vv7G5Ov+1hk/Jakg3r6MvelfXNMrq5BT7Os5Xpo2q7o00IJlrQR7Rff8AmSo3cmKi0Krebyu+K5X9MV9ToZh2os960v7q/uUoSZ2Q3qsmCbmNXwIDAQAB";

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final int KEY_BYTES = 128;
    private static final int ENCRYPT_BLOCK = KEY_BYTES - 11;

    private static PublicKey publicKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Utils.decode(PUBLIC_KEY)));
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int blockSize) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] chunk = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }

    /**
     * RSA-encrypts the UTF-8 text for the server.
     */
    public static String encode(String data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey());
        return Base64Utils.encode(blocks(cipher, data.getBytes(StandardCharsets.UTF_8), ENCRYPT_BLOCK));
    }

    /**
     * Opens an RSA payload the server made with its private key; null when it does not decrypt.
     */
    public static String decode(String data) {
        if (data == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey());
            return new String(blocks(cipher, Base64Utils.decode(data), KEY_BYTES), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtils.e("RSAUtils", "decode failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Opens an AES payload from the server; null when it does not decrypt.
     */
    public static String decryptAES(String data) {
        if (data == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64Utils.decode(key), "AES"));
            return new String(cipher.doFinal(Base64Utils.decode(data)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtils.e("RSAUtils", "decryptAES failed: " + e.getMessage());
            return null;
        }
    }
}
