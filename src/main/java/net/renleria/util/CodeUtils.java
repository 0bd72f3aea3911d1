package net.renleria.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.WriterException;

/**
 * QR codes with an optional logo in the middle.
 */
public class CodeUtils {

    public static Bitmap createQRCode(String content, int size) {
        try {
            return EncodingHandler.createQRCode(content, size);
        } catch (WriterException e) {
            return null;
        }
    }

    /** The logo takes a fifth of the code's width. */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        Bitmap qr = createQRCode(content, size);
        if (qr == null || logo == null) {
            return qr;
        }
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        int logoSize = size / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
        new Canvas(result).drawBitmap(scaled, (size - logoSize) / 2f, (size - logoSize) / 2f, null);
        return result;
    }
}
