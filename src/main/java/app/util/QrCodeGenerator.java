/*
 * Turns text into a square black-and-white QR bitmap with zxing. It also recognises scanned QR
 * content that is Base64-encoded JSON and returns the decoded text. The two static methods share
 * no state.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;

public class QrCodeGenerator {
    public static Bitmap createQrBitmap(String strLink, int diameter) {
        try {
            Hashtable<EncodeHintType, String> hintMap = new Hashtable<EncodeHintType,String>();
            // The character-set hint makes zxing encode the text as UTF-8, so non-ASCII links
            // survive.
            hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(strLink, BarcodeFormat.QR_CODE, diameter, diameter,hintMap);
            // Row-major pixel buffer where index y * diameter + x is opaque black for a set module
            // and opaque white otherwise; for diameter 200 that is 40000 ints.
            int[] pixes = new int[diameter * diameter];
            for (int y = 0; y < diameter; y++) {
                for (int x = 0; x < diameter; x++) {
                    if (matrix.get(x, y)) {
                        pixes[y * diameter + x] = 0xff000000;
                    } else {
                        pixes[y * diameter + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bm = Bitmap.createBitmap(diameter, diameter,Bitmap.Config.ARGB_8888);
            bm.setPixels(pixes, 0, diameter, 0, 0, diameter, diameter);
            return bm;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws, so callers must handle a null bitmap.
        return null;
    }

    /**
     * 非链接二维码的内容：Base64 编码的 JSON 对象（如 {"scene":"1","path":"..."}），返回 JSON 文本；
     * 不是这种内容时返回 null。（扫码页先按 Uri 取参数，明文 JSON 含“:”会被当成不透明 Uri，所以内容是编码过的）
     */
    public static String parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            String json = new String(Base64.decode(content, Base64.DEFAULT), "UTF-8");
            // Only checks that the decoded text parses as a JSON object; the parsed result is
            // discarded. Plain links either fail Base64 decoding with IllegalArgumentException or
            // decode to non-JSON, and both return null.
            new JSONObject(json);
            return json;
        } catch (IllegalArgumentException | JSONException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
