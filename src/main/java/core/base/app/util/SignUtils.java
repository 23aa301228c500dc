/*
 * Helpers for signing requests, all sharing the private md5 helper. getSecretKey hashes the app's
 * first signing certificate into 32 lowercase hex characters. encrypt runs AES/CBC with UTF-8 key
 * and IV bytes and returns Base64. appendSign adds an MD5 signature over the sorted parameters.
 */
package core.base.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 一键登录请求签名：密钥取自应用签名证书的 MD5，AES 加密，参数签名
 */
public class SignUtils {

    /**
     * 应用签名证书的 MD5（32 位十六进制）；取不到签名时为空串
     */
    public static String getSecretKey(Context context) {
        try {
            // Only the first certificate is hashed. Any exception, including a package lookup
            // failure, yields an empty string instead of propagating.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return md5(signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5Padding 加密，结果 Base64
     */
    public static String encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV bytes come straight from UTF-8, so AES needs a 16-, 24- or 32-byte key and a
        // 16-byte IV, or init throws. The 32-character hex string from getSecretKey gives a
        // 32-byte key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the Base64 output on one line without line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 按键名排序拼接 key=value&...&key=appKey，MD5 后放入 sign
     */
    public static void appendSign(Map<String, String> params, String appKey) throws Exception {
        StringBuilder builder = new StringBuilder();
        // TreeMap orders by key, so {b=2, a=1} with appKey k builds "a=1&b=2&key=k". A null key
        // makes TreeMap throw, and null values print as "null". A sign entry already in params is
        // included in the string before being overwritten.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(appKey);
        // Writes back into the caller's map, which must therefore be mutable.
        params.put("sign", md5(builder.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String md5(byte[] bytes) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x gives two lowercase hex digits per byte, negative bytes included, so a 16-byte
            // digest becomes 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
