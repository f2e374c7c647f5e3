package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.stetho.dumpapp.plugins._u6dfu6e8u6e0u6e3;
import com.facebook.stetho.dumpapp.plugins.u6e6u6e3u6e8u6e4;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

/**
 * Every wrapper takes Object arguments and casts them on use, so a wrong type fails with
 * ClassCastException only when the check passes. When the check fails, the call is skipped and
 * null, 0 or false is returned.
 */
public class UiHelper {
    public static int guard = -1;

    // XORs each char of the given slice with the mask.
    public static String decodeChars(short[] array, int idx, int len, int mask) {
        // len must be non-negative and idx + len at most array.length, or this throws. len 0
        // yields an empty string. Example: {0x41, 0x42} with mask 3 gives "BA".
        char[] array2 = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is sign-widened before the XOR, and the char cast then keeps only the low
            // 16 bits.
            array2[i] = (char) (array[idx + i] ^ mask);
        }
        return new String(array2);
    }

    public static void setImageResourceChecked(Object imageView, int resId) {
        if (guardCheck() < 0) {
            ((ImageView) imageView).setImageResource(resId);
        }
    }

    public static int getIntExtraChecked(Object intent, Object name, int defaultValue) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((Intent) intent).getIntExtra((String) name, defaultValue) : 0;
    }

    public static Intent setIntentDataChecked(Object intent, Object data) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((Intent) intent).setData((Uri) data) : null;
    }

    public static void startHomeAutoIfReady(Object activity) {
        if (AndroidApiBridge.sdkFlag() > 0) {
            ((HomeS1Activity) activity).autoStart();
        }
    }

    /**
     * The label is a fixed string only while the check holds; otherwise it is null, which callers
     * must handle.
     */
    public static String labelA() {
        return (AndroidApiBridge.sdkFlag() > 0) ? "\u06e5\u06e4\u06e1" : null;
    }

    public static Bitmap bitmapFromDrawable(Object drawable) {
        return (guardCheck() < 0) ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public static String labelB() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() >= 0) ? "\u06e1\u06e7\u06e7" : null;
    }

    public static byte[] digestBytes(Object messageDigest) {
        // digest() also resets the MessageDigest. When the check fails, no reset happens and null
        // is returned.
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? ((MessageDigest) messageDigest).digest() : null;
    }

    public static void setOffscreenPageLimitChecked(Object viewPager, int limit) {
        if (guardCheck() <= 0) {
            ((ViewPager) viewPager).setOffscreenPageLimit(limit);
        }
    }

    public static String labelC() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06e4\u06e6\u06e7" : null;
    }

    public static void setVisibilityChecked(Object imageView, int visibility) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0) {
            ((ImageView) imageView).setVisibility(visibility);
        }
    }

    public static void setClickListenerChecked(Object textView, Object listener) {
        if (guardCheck() <= 0) {
            ((TextView) textView).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static String emptyLabel() {
        // The result is either an empty string or null, depending only on the check.
        return (guardCheck() < 0) ? "" : null;
    }

    public static String labelD() {
        return (guardCheck() < 0) ? "\u06e7\u06e8\u06e6" : null;
    }

    // Turns a hex string into bytes and XORs them with a randomly built key.
    public static String decodeHexXor(String str) {
        String hexDigits = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((i ^ (int) (Math.random() * 10)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            // Each pair of characters gives one byte, high nibble first: "4a" becomes 4 << 4 | 10
            // = 74. An odd-length input makes charAt(pos + 1) throw
            // StringIndexOutOfBoundsException.
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(pos)) << 4 | hexDigits.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] = (byte) (bytes[-1] ^ key.charAt(-1 % keyLength));
        }
        for (int counter = 0; counter < bytes.length; counter = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static boolean requestFocusChecked(Object horizontalScrollView) {
        return (guardCheck() <= 0) ? ((HorizontalScrollView) horizontalScrollView).requestFocus() : false;
    }

    public static void setOrientationChecked(Object linearLayout, int orientation) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0) {
            ((LinearLayout) linearLayout).setOrientation(orientation);
        }
    }

    public static void clearList(Object list) {
        if (guardCheck() <= 0) {
            ((List) list).clear();
        }
    }

    public static void digestUpdate(Object messageDigest, Object input, int offset, int len) {
        // offset and len must lie within input, or MessageDigest rejects them with
        // IllegalArgumentException.
        if (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() <= 0) {
            ((MessageDigest) messageDigest).update((byte[]) input, offset, len);
        }
    }

    // Opaque predicate value used by the guarded helpers.
    public static int guardCheck() {
        // The constant has its sign bit set, so the result is negative exactly when lookup3
        // returns a non-negative value. Helpers testing "< 0" and "<= 0" differ only when lookup3
        // returns 0xffff2301 itself, which makes the result 0.
        return 0xffff2301 ^ AndroidApiBridge.lookup3("\u06e6\u06e7");
    }

    // Status value for the "0 >= getStatus()" / "0 > getStatus()" gates in AndroidApiBridge: guard is -1.
    public static int getStatus() {
        return guard;
    }

    public static Object iteratorNext(Object iterator) {
        // When the check fails, null is returned and the iterator is not advanced.
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() >= 0) ? ((Iterator) iterator).next() : null;
    }

    public static String labelE() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06e3\u06e4\u06e8" : null;
    }

    public static String formatChecked(Object format, Object args) {
        // args must be an Object[]; any other type fails the cast when the check passes.
        return (guardCheck() < 0) ? String.format((String) format, (Object[]) args) : null;
    }

    public static int stringBufferLength(Object buffer) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((StringBuffer) buffer).length() : 0;
    }

    public static Intent setClassNameChecked(Object intent, Object packageName, Object className) {
        return (guardCheck() <= 0) ? ((Intent) intent).setClassName((String) packageName, (String) className) : null;
    }

    public static String labelF() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06e2\u06df\u06e8" : null;
    }

    public static Uri parseUri(Object uri) {
        return (AndroidApiBridge.sdkFlag() > 0) ? Uri.parse((String) uri) : null;
    }

    public static String labelG() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06e5\u06e1\u06e7" : null;
    }

    public static Intent setClassChecked(Object intent, Object packageContext, Object cls) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((Intent) intent).setClass((Context) packageContext, (Class) cls) : null;
    }

    public static void setImageBitmapChecked(Object imageView, Object bitmap) {
        if (AndroidApiBridge.sdkFlag() > 0) {
            ((ImageView) imageView).setImageBitmap((Bitmap) bitmap);
        }
    }

    public static String labelH() {
        return (AndroidApiBridge.sdkFlag() >= 0) ? "\u06e6\u06e7\u06e3" : null;
    }

    public static void initBroadcastReceiverIfReady(Object activity) {
        if (AndroidApiBridge.sdkFlag() > 0) {
            ((HomeS1Activity) activity).initBroadcastReceiver();
        }
    }

    public static SharedPreferences getSharedPreferencesChecked(Object context, Object name, int mode) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((Context) context).getSharedPreferences((String) name, mode) : null;
    }

    public static void unregisterReceiverChecked(Object activity, Object receiver) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must pair with an earlier registration.
        if (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) {
            ((Activity) activity).unregisterReceiver((BroadcastReceiver) receiver);
        }
    }

    public static void startActivityChecked(Object context, Object intent) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0) {
            ((Context) context).startActivity((Intent) intent);
        }
    }

    public static String labelI() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06e7\u06e3\u06e4" : null;
    }

    public static String labelJ() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? "\u06df\u06e2\u06e4" : null;
    }

    public static String labelK() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() >= 0) ? "\u06e5\u06e5\u06e3" : null;
    }
}
