/*
 * Turns encrypted WalletData into MineWalletInfo. The scheme is chosen from walletEncryption,
 * either AES or RSAUtils.decode, and the plaintext is then parsed with the given Gson. Missing
 * input, an unknown scheme, empty plaintext and a null parse result each raise
 * GeneralSecurityException.
 */
package com.melnetro.zenvevel.utils;

import com.google.gson.Gson;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.WalletData;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class WalletDecoder {
    private WalletDecoder() {}

    public static MineWalletInfo decode(WalletData data, Gson gson) throws Exception {
        if (data == null || data.wallet == null || data.wallet.trim().isEmpty()) {
            throw new GeneralSecurityException("Missing encrypted wallet");
        }
        String walletEncryption = data.walletEncryption;
        String decoded;
        // Only this exact label selects AES; a null or empty label falls back to RSAUtils.decode,
        // and any other label is rejected.
        if ("AES-256-ECB-PKCS7".equals(walletEncryption)) {
            decoded = decryptAesWallet(data.wallet);
        } else {
            if (walletEncryption != null && !walletEncryption.isEmpty()) {
                throw new GeneralSecurityException("Unsupported wallet encryption");
            }
            decoded = RSAUtils.decode(data.wallet);
        }
        if (decoded == null || decoded.trim().isEmpty()) {
            throw new GeneralSecurityException("Unable to decrypt wallet");
        }
        // Gson returns null for a JSON "null" literal, which the next check turns into an
        // exception.
        MineWalletInfo decodedWallet = gson.fromJson(decoded, MineWalletInfo.class);
        if (decodedWallet == null) {
            throw new GeneralSecurityException("Empty decoded wallet");
        }
        return decodedWallet;
    }

    private static String decryptAesWallet(String wallet) throws GeneralSecurityException {
        // The key is RSAUtils.key after Base64 decoding, and its byte length sets the AES key
        // size. Java's PKCS5Padding matches PKCS7 for 16-byte blocks.
        byte[] key = Base64Utils.decode(RSAUtils.key);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] decrypted = cipher.doFinal(Base64Utils.decode(wallet));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
