/*
 * Encodes text with zxing into a QR bit matrix at the requested pixel size and paints each cell. A
 * dark cell takes color_black, or the matching pixel of bitmap_black after it is scaled to the
 * same size; a light cell takes color_white. An optional logo is then drawn, scaled about the
 * center, onto a copy. Empty content or a non-positive size returns null before encoding, and a
 * WriterException is logged and also returns null.
 */
package com.zaltatro.efile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * QR code bitmaps drawn with zxing.
 */
public class QRCodeUtil {
    private static final String TAG = "QRCodeUtil";

    /**
     * 生成二维码
     *
     * @param content                内容
     * @param width                  宽（像素）
     * @param height                 高（像素）
     * @param character_set          字符集，如 "UTF-8"；null 用 zxing 默认
     * @param error_correction_level 容错级别 "L" "M" "Q" "H"；null 用 zxing 默认
     * @param margin                 白边宽度（模块数）；null 用 zxing 默认
     * @param color_black            黑色块颜色
     * @param color_white            白色块颜色
     * @param logoBitmap             中间的 logo，null 不加
     * @param logoPercent            logo 宽占二维码宽的比例（0-1）
     * @param bitmap_black           用来代替黑色块的图片（按二维码大小缩放），null 用 color_black
     * @return 二维码，内容为空或编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set,
                                            String error_correction_level, String margin, int color_black,
                                            int color_white, Bitmap logoBitmap, float logoPercent,
                                            Bitmap bitmap_black) {
        // Rejected here so empty text or a bad size returns null instead of reaching the encoder
        // and Bitmap.createBitmap.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only hints that were given are put; Hashtable rejects null values, so each one is
            // checked first.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (character_set != null) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (error_correction_level != null) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            if (margin != null) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The loops below read one matrix cell for each output pixel, at (x, y).
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            if (bitmap_black != null) {
                // Scaled to the output size so getPixel(x, y) falls at the same spot as the QR
                // cell; filtering off keeps hard edges.
                bitmap_black = Bitmap.createScaledBitmap(bitmap_black, width, height, false);
            }
            // Row-major buffer: pixel (x, y) is at y * width + x, so with width 300 the point (10,
            // 2) is index 610.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = bitmap_black != null ? bitmap_black.getPixel(x, y) : color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            LogsOut.e(TAG, "createQRCodeBitmap: " + e.getMessage());
            return null;
        }
    }

    /**
     * 在二维码中间画上 logo
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        float scale = srcWidth * logoPercent / logo.getWidth();
        // A new bitmap is drawn on, so the code bitmap passed in is left unchanged.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the center and then drawing the logo centered at its own size keeps the
        // scaled logo centered, since the center maps to itself. For example, a 400-pixel code,
        // 0.2 and a 100-pixel logo give scale 400*0.2/100 = 0.8, an 80-pixel logo.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logo.getWidth()) / 2f, (srcHeight - logo.getHeight()) / 2f, null);
        return bitmap;
    }
}
