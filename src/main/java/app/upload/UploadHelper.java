/*
 * Opens one HTTP connection per call, writes the body as UTF-8 and reads the whole response into
 * memory. A non-200 status or any exception yields an empty string, which callers cannot tell
 * apart from an empty response body.
 */
package app.upload;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以表单正文 POST 事件数据，返回响应文本；失败返回空串
 */
public class UploadHelper {

    public static String post(Context context, String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and waiting for data each have a 10-second limit; when a limit runs out,
            // the exception path returns an empty string.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Only exactly 200 counts as success, so 201 or 204 also return an empty string.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int n;
            while ((n = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
            in.close();
            return buffer.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
