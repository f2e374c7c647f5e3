package com.zaltatro.efile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.databinding.ActivityHomeMainBinding;
import com.facebook.stetho.dumpapp.plugins.CrasheDumperPlugin;
import com.facebook.stetho.dumpapp.plugins._u6dfu6e8u6e0u6e3;
import com.facebook.stetho.dumpapp.plugins.u6e6u6e3u6e8u6e4;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

/**
 * This follows the same pattern as UiHelper: arguments are cast on use, and a failed check skips
 * the call and yields null, 0 or false. Many methods here gate on UiHelper.guardCheck(), so any
 * change to that method changes them too.
 */
public class ActivityHelper {
    public static boolean enabled = true;

    // XORs each char of the given slice with the mask.
    public static String decodeChars(short[] array, int idx, int len, int mask) {
        // The bounds rules match UiHelper.decodeChars: idx + len must not exceed array.length, and
        // len 0 gives an empty string.
        char[] array2 = new char[len];
        for (int i = 0; i < len; i++) {
            array2[i] = (char) (array[idx + i] ^ mask);
        }
        return new String(array2);
    }

    public static Resources getResourcesChecked(Object activity) {
        return (UiHelper.guardCheck() <= 0) ? ((Activity) activity).getResources() : null;
    }

    public static boolean equalsChecked(Object str, Object obj) {
        // false is returned both for unequal strings and for a failed check, so callers cannot
        // tell the two apart.
        return (AndroidApiBridge.sdkFlag() > 0) ? ((String) str).equals(obj) : false;
    }

    public static Window getWindowChecked(Object alertDialog) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((AlertDialog) alertDialog).getWindow() : null;
    }

    public static void addActionChecked(Object intentFilter, Object action) {
        if (UiHelper.guardCheck() < 0) {
            ((IntentFilter) intentFilter).addAction((String) action);
        }
    }

    public static String decryptChecked(Object str, Object str2) {
        return (UiHelper.guardCheck() <= 0) ? CrasheDumperPlugin.decrypt((String) str, (String) str2) : null;
    }

    public static int lookupKey() {
        // The constant is positive, so the result's sign always matches lookup3's. Only the bits
        // set in 0x1aaecf are flipped, and all of them lie below bit 21.
        return 0x1aaecf ^ AndroidApiBridge.lookup3("\u06e1\u06df\u06df");
    }

    public static String labelL() {
        return (AndroidApiBridge.sdkFlag() > 0) ? "\u06e8\u06e6" : null;
    }

    public static String getStringChecked(Object resources, int id) {
        return (AndroidApiBridge.sdkFlag() >= 0) ? ((Resources) resources).getString(id) : null;
    }

    public static String labelM() {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? "\u06e3\u06e8" : null;
    }

    public static void initCipherChecked(Object cipher, int opmode, Object key) throws InvalidKeyException {
        // If the check fails, the cipher stays uninitialized, and a later update or doFinal on it
        // throws IllegalStateException.
        if (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) {
            ((Cipher) cipher).init(opmode, (Key) key);
        }
    }

    public static void autoActiveIfReady(Object activity) {
        if (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) {
            ((HomeS1Activity) activity).autoActive();
        }
    }

    public static Iterator iteratorChecked(Object list) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((List) list).iterator() : null;
    }

    public static void setTypefaceChecked(Object tv, Object typeface, int style) {
        if (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() >= 0) {
            ((TextView) tv).setTypeface((Typeface) typeface, style);
        }
    }

    public static String labelN() {
        return (AndroidApiBridge.sdkFlag() >= 0) ? "\u06e5\u06e3\u06e0" : null;
    }

    public static String getStringFromActivity(Object activity, int id) {
        return (UiHelper.guardCheck() <= 0) ? ((Activity) activity).getString(id) : null;
    }

    public static void unRegisterReceiverIfReady(Object activity) {
        if (UiHelper.guardCheck() <= 0) {
            ((HomeS1Activity) activity).unRegisterReceiver();
        }
    }

    public static byte[] base64Decode(Object str, int flags) {
        // Base64.decode throws IllegalArgumentException on malformed input, while a failed check
        // returns null instead, so callers must handle both outcomes.
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? Base64.decode((String) str, flags) : null;
    }

    public static ActivityHomeMainBinding getBinding(Object activity) {
        return (UiHelper.guardCheck() <= 0) ? ((HomeS1Activity) activity).binding : null;
    }

    public static String labelO() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() <= 0) ? "\u06e0\u06e8\u06e4" : null;
    }

    public static String fragmentTag() {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? "HomeS1Activity:Fragment" : null;
    }

    public static void onActivityResultChecked(Object fragment, int requestCode, int resultCode, Object data) {
        // The result is forwarded only when the value is strictly negative, unlike the wrappers
        // that accept "<= 0".
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0) {
            ((Fragment) fragment).onActivityResult(requestCode, resultCode, (Intent) data);
        }
    }

    public static String getPackageNameChecked(Object application) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() <= 0 ? ((Application) application).getPackageName() : null;
    }

    public static void dismissChecked(Object alertDialog) {
        if (UiHelper.guardCheck() < 0) {
            ((AlertDialog) alertDialog).dismiss();
        }
    }

    public static String labelP() {
        return (UiHelper.guardCheck() <= 0) ? "\u06e7\u06e7\u06df" : null;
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
            // Two characters make one byte, high nibble first: "4a" becomes 74. An odd-length
            // input throws StringIndexOutOfBoundsException at charAt(pos + 1).
            byteArrayOutputStream.write(hexDigits.indexOf(str.charAt(pos)) << 4 | hexDigits.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (int index = 0; index < length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key.charAt(index % keyLength));
        }
        for (int counter = 0; counter < bytes.length; counter = "".length() + 1) {
        }
        // new String(bytes) decodes with the platform default charset.
        return new String(bytes);
    }

    public static String labelQ() {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? "\u06e8\u06e4\u06e8" : null;
    }

    public static void initCrasheDumper(Object context) {
        if (AndroidApiBridge.sdkFlag() >= 0) {
            // The returned instance is discarded, so the call is made only for its effects. The
            // ">= 0" test lets it run when the check value is 0.
            CrasheDumperPlugin.get((Context) context);
        }
    }

    public static String labelR() {
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() <= 0) ? "\u06e6\u06e5\u06e5" : null;
    }

    public static String labelS() {
        return (UiHelper.guardCheck() <= 0) ? "\u06e0\u06df\u06e0" : null;
    }

    public static String toStringChecked(Object stringBuilder) {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? ((StringBuilder) stringBuilder).toString() : null;
    }

    public static String labelT() {
        return (UiHelper.guardCheck() <= 0) ? "\u06e3\u06e1\u06e3" : null;
    }

    public static void setTextChecked(Object textView, Object text) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0) {
            ((TextView) textView).setText((CharSequence) text);
        }
    }

    public static void setOnKeyListenerChecked(Object horizontalScrollView, Object listener) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0) {
            ((HorizontalScrollView) horizontalScrollView).setOnKeyListener((View.OnKeyListener) listener);
        }
    }

    public static boolean addChecked(Object list, Object obj) {
        // false here can mean either that the list rejected the element or that the add was
        // skipped.
        return (UiHelper.guardCheck() < 0) ? ((List) list).add(obj) : false;
    }

    public static int sizeChecked(Object list) {
        // 0 is also returned when the check fails, so an empty list and a skipped call look the
        // same.
        return (_u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() == 0) ? ((List) list).size() : 0;
    }

    public static String skipToSearchLabel() {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? "\u8df3\u8f6c\u5230\u641c\u7d22\u754c\u9762" : null;
    }

    public static String labelU() {
        return (AndroidApiBridge.sdkFlag() >= 0) ? "\u06e2\u06e3\u06e6" : null;
    }

    public static void setElevationChecked(Object linearLayout, float elevation) {
        if (UiHelper.guardCheck() <= 0) {
            ((LinearLayout) linearLayout).setElevation(elevation);
        }
    }

    public static void setLayoutParamsChecked(Object textView, Object layoutParams) {
        if (u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0) {
            ((TextView) textView).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        }
    }

    public static StringBuilder appendChecked(Object stringBuilder, int value) {
        // The builder is returned for chaining, or null when the check fails, and chaining on that
        // null throws NullPointerException.
        return (AndroidApiBridge.sdkFlag() > 0) ? ((StringBuilder) stringBuilder).append(value) : null;
    }

    public static Resources getResourcesFromApp(Object application) {
        return (UiHelper.guardCheck() < 0) ? ((Application) application).getResources() : null;
    }

    public static String labelV() {
        return u6e6u6e3u6e8u6e4._ۣۨۤۥ() < 0 ? "\u06e1\u06e3\u06e3" : null;
    }
}
