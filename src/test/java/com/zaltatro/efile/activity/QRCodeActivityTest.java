/*
 * Checks that the QR screen opened from the My tab's account title shows a share link. The link is
 * built from the update description's qrurl and an encrypted "token;seconds" payload. The test
 * starts the launcher with external storage mounted so the update check runs and records the
 * update description, skips the update screen, signs in, then decodes the shown bitmap with ZXing.
 * The after-method clears the update description that GetServerUrl holds statically, because
 * static state outlives a single test in the same JVM.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.utils.Contant;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class QRCodeActivityTest extends AppTestBase {

    @After
    public void forgetUpdateInfo() {
        // Null drops the statically held update description so the next test starts without it.
        GetServerUrl.setUpdateInfo(null);
    }

    /** The account title of the My tab opens the QR code of the share link: the update's qrurl with the encrypted token and time. */
    @Test
    public void showsTheShareLinkOfTheSignedInAccount() throws Exception {
        // the share link's base comes from the update description, which the start fetches (storage mounted); the update is skipped
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        // The first screen after the start is the update screen; skipping it goes on to sign-in
        // while the fetched update description stays recorded for the link's base below.
        followNext(login).findViewById(R.id.update_button_skip).performClick();
        Activity home = signIn(login, "viewer@example.com", "viewer-pass");
        waitUntil("the My tab", () -> home.findViewById(R.id.my_login_title) != null);
        home.findViewById(R.id.my_login_title).performClick();
        Activity qr = followNext(home);
        // The QR image is reached as the first child of the tip text's parent.
        ImageView image = (ImageView) ((ViewGroup) qr.findViewById(R.id.qrcode_right_tv_tip2).getParent()).getChildAt(0);
        int size = qr.getResources().getDimensionPixelSize(R.dimen.y300);
        // The wait holds until a bitmap exactly the y300 dimension wide is set, so a drawable of
        // any other size is never decoded.
        waitUntil("the QR code", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == size);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code, unrotated and without
        // perspective, which fits a bitmap drawn by the app.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        String base = GetServerUrl.getUpdateInfo().getQrurl() + "?lid=";
        // The link must point at the test server and begin with qrurl followed by "?lid=".
        assertTrue(link, link.startsWith(server.url()) && link.startsWith(base));
        // The text after "?lid=" decrypts to "token;seconds", split at the semicolon into the
        // account token and a time.
        String[] lid = Contant.decryptQ(link.substring(base.length())).split(";");
        assertEquals(SeparateS1Product.getToken(), lid[0]);
        // The time is in Unix seconds and must lie within 30 seconds of now, so a stale or
        // millisecond value fails.
        assertTrue(lid[1], Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(lid[1])) < 30);
    }
}
