/*
 * Downloads a URL with an HTTP GET and saves the body as the file path + name. getStreamByUrlStr
 * opens the connection and turns every failure into null. downLoad then returns quietly on a null
 * stream or null name. Otherwise it creates the directory and file, copies the stream in 8096-byte
 * chunks, and deletes the file if copying fails partway.
 */
package net.renleria.live.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {

    /**
     * Returns nothing and throws nothing, so callers cannot tell whether the download succeeded
     * without checking the file afterwards.
     */
    public static void downLoad(String name, String urlStr, String path) {
        // 下载函数
        InputStream is = null;
        File file = null;
        byte[] temp = new byte[8096];
        int i = 0;   //所读取的内容使用i来表示
        // 通过URL打开连接
        is = getStreamByUrlStr(urlStr);
        if (is == null) return;

        if (name == null) {
            return;
        }
        // 首先创建目录
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        // path is joined to name with no separator, so it must end with one: "/a/b/" + "x.png"
        // gives "/a/b/x.png".
        file = new File(path + name);
        if (!file.exists()) try {
            file.createNewFile();
        } catch (IOException e) {
           System.out.println(2);
            try { is.close(); } catch (IOException ignored) { }
            return;
        }
        // 输入流
        BufferedInputStream bis = new BufferedInputStream(is);
        // 文件输出流
        FileOutputStream fileOutputStream = null;
        try {

            fileOutputStream = new FileOutputStream(file);
            // read returns how many bytes it filled, at most the buffer size, so only those i
            // bytes are written; -1 marks the end of the stream.
            while ( (i = bis.read(temp)) != -1) { // 开始读取
                fileOutputStream.write(temp, 0, i);
            }
            fileOutputStream.close();
            bis.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException ignored) { }
            // Deleting the file keeps a cut-off download from being left on disk as if it were
            // complete.
            file.delete();
        } finally {
            // Runs on both paths; closing a stream that is already closed has no effect, so the
            // earlier closes do no harm.
            try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException ignored) { }
            try { bis.close(); } catch (IOException ignored) { }
        }
    }

    /**
     * Any exception, including a malformed URL or an HTTP error status that makes getInputStream
     * throw, is swallowed, and null is returned.
     */
    public static InputStream getStreamByUrlStr(String urlStr) {
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection uc = (HttpURLConnection) url.openConnection();
            uc.setRequestMethod("GET");
            uc.setRequestProperty("ContentType", "UTF-8");
            is = uc.getInputStream();
        } catch (Exception e) {
        }
        return is;
    }
}
