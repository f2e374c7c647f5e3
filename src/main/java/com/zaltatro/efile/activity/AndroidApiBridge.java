/*
 * Each method takes untyped Object arguments, casts them to the platform type and performs one
 * call, but only when an integer comparison with zero passes. When it does not, the method returns
 * null, 0 or false, or does nothing. The gates read UiHelper.getStatus(), getLevel() or a static
 * method of one of two imported classes, with different operators, so wrappers around similar
 * calls can differ in whether they run. The same gates guard a set of short fixed strings. XOR
 * decoding helpers and a helper that rethrows checked exceptions undeclared complete the class.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.stetho.dumpapp.plugins._u6dfu6e8u6e0u6e3;
import com.facebook.stetho.dumpapp.plugins.u6e6u6e3u6e8u6e4;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;

// Static wrappers around platform calls, each gated on a status check.
public class AndroidApiBridge {

    public static boolean flag;

    /**
     * Class.forName also initializes the class it finds; a name not on the class path throws
     * ClassNotFoundException.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
      return Class.forName(name);
    }

    /**
     * Builds len chars by XORing each short from src, starting at index off, with key and
     * narrowing to char. With key 1 the short 0x42 becomes 0x43, 'C'. src must hold at least off +
     * len elements or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeXor(short[] src, int off, int len, int key) {
      char[] res = new char[len];
      for (int i = 0; i < len; ++i) {
        res[i] = (char) (src[off + i] ^ key);
      }
      return new String(res);
    }

    /**
     * Same loop as decodeXor, so both return equal strings for equal arguments.
     */
    public static String decodeXorAlt(short[] src, int off, int len, int key) {
      char[] res = new char[len];
      for (int i = 0; i < len; ++i) {
        res[i] = (char) (src[off + i] ^ key);
      }
      return new String(res);
    }

    /**
     * Returns the fixed string only when UiHelper.getStatus() is zero or negative, and null
     * otherwise, so callers must handle null.
     */
    public static String stringA() {
      if ( ( 0 >= UiHelper.getStatus() ? true : false ) )  {
        return "\u06e3\u06e0\u06e4";
      }
      return null;
    }

    /**
     * res must be a Resources; the 0 returned when the gate fails cannot be told apart from a
     * fully transparent color.
     */
    public static int resolveColor(Object res, int id) {
      if ( ( 0 >= u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return ((Resources)res).getColor(id);
      }
      return 0;
    }

    /**
     * A null obj throws NullPointerException. For a String the hash is fixed by the String hashing
     * rule, so results built from it are the same on every run.
     */
    public static int hashOf(Object obj) {
      return obj.hashCode();
    }

    public static String stringB() {
      if ( ( getLevel() >= 0 ? true : false ) )  {
        return "\u06e6\u06df\u06e2";
      }
      return null;
    }

    public static void showDialog(Object dlg) {
      if ( ( 0 >= UiHelper.getStatus() ? true : false ) )  {
        ((AlertDialog)dlg).show();
      }
    }

    /**
     * Reads hex as pairs of digits, looking each digit up in k. k is built below from
     * toHexString(0..14), so it holds lowercase digits only. hex must have even length, or
     * charAt(i + 1) throws StringIndexOutOfBoundsException.
     */
    public static String decodeHexXor(String hex) {
      String k = "";
      String maskKey = "";
      for (int i = 0; i < 15; ++i) {
        k = k + Integer.toHexString(i);
        // Each step appends i XOR a random digit from 0 to 9, so maskKey differs from call to
        // call.
        maskKey = maskKey + (i ^ ((int)(Math.random() * 10)));
      }
      ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
      for (int i = 0; i < hex.length(); i += 2) {
        // For the pair "4a" this gives (4 << 4) | 10 = 74. ByteArrayOutputStream.write keeps only
        // the low eight bits of the int.
        int b = (k.indexOf(hex.charAt(i)) << 4) | k.indexOf(hex.charAt(i + 1));
        baos.write(b);
      }
      byte[] data = baos.toByteArray();
      // never terminates: kk is always set back to "a"
      String kk = "a";
      while (kk.length() > 0) {
        kk = "";
        if ("".length() == 0) {
          kk = "a";
        }
      }
      int lk = kk.length();
      int ld = maskKey.length();
      for (int i = 0; i < lk; ++i) {
        data[i] = (byte)(data[i] ^ maskKey.charAt(i % ld));
      }
      // pos is reset to 1 each step, so this spins when data has more than one byte
      for (int pos = 0; pos < data.length; pos = "".length() + 1) {}

      // Bytes are decoded with the platform default charset.
      String resultStr = new String(data);
      return resultStr;
    }

    public static AssetManager getAssets(Object ctx) {
      // Strict > 0 here, unlike the >= 0 gate in stringB, so getLevel() == 0 passes one gate and
      // fails the other.
      if ( ( getLevel() > 0 ? true : false ) )  {
        return ((Context)ctx).getAssets();
      }
      return null;
    }

    public static void setWindowBackground(Object win, Object drawable) {
      if ( ( getLevel() > 0 ? true : false ) )  {
        ((Window)win).setBackgroundDrawable((Drawable)drawable);
      }
    }

    public static String stringC() {
      if ( ( 0 > UiHelper.getStatus() ? true : false ) )  {
        return "\u06e0\u06e5\u06e6";
      }
      return null;
    }

    public static String getIntentExtra(Object intent, Object key) {
      if ( ( 0 > UiHelper.getStatus() ? true : false ) )  {
        // The result is null both when the gate fails and when the intent has no string extra
        // under key.
        return ((Intent)intent).getStringExtra((String)key);
      }
      return null;
    }

    public static Drawable getDrawableRes(Object res, int id) {
      if ( ( 0 >= UiHelper.getStatus() ? true : false ) )  {
        return ((Resources)res).getDrawable(id);
      }
      return null;
    }

    public static String stringD() {
      if ( ( 0 >= _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        return "\u06e2\u06df\u06e2";
      }
      return null;
    }

    public static Intent getActivityIntent(Object act) {
      if ( ( getLevel() > 0 ? true : false ) )  {
        return ((Activity)act).getIntent();
      }
      return null;
    }

    /**
     * The checked NoSuchAlgorithmException from getInstance, and any ClassCastException from algo,
     * reach the caller unchanged through sneakyThrow, with no throws clause.
     */
    public static MessageDigest getMessageDigest(Object algo) {
      try {
        if ( ( getLevel() >= 0 ? true : false ) )  {
          return MessageDigest.getInstance((String)algo);
        }
        return null;
      } catch (Throwable t) {
        // sneakyThrow never returns; the throw keyword only tells the compiler that the method
        // does not fall through.
        throw sneakyThrow(t);
      }
    }

    public static void finishActivity(Object act) {
      if ( ( getLevel() > 0 ? true : false ) )  {
        ((Activity)act).finish();
      }
    }

    public static Typeface getSansSerif() {
      if ( ( 0 >= u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return Typeface.SANS_SERIF;
      }
      return null;
    }

    public static void setTextColor(Object tv, int color) {
      if ( ( getLevel() >= 0 ? true : false ) )  {
        ((TextView)tv).setTextColor(color);
      }
    }

    public static String stringE() {
      if ( ( 0 >= u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return "\u06e4\u06e0\u06e8";
      }
      return null;
    }

    /**
     * Uses the same rethrow pattern as getMessageDigest, so the checked exceptions of
     * Cipher.getInstance pass through undeclared.
     */
    public static Cipher getCipher(Object algo) {
      try {
        if ( ( 0 >= u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
          return Cipher.getInstance((String)algo);
        }
        return null;
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    public static Object listItem(Object lst, int idx) {
      if ( ( 0 >= _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        // A raw List cast; an idx out of range throws IndexOutOfBoundsException.
        return ((List)lst).get(idx);
      }
      return null;
    }

    public static void setTextSizeValue(Object tv, float size) {
      if ( ( 0 >= UiHelper.getStatus() ? true : false ) )  {
        ((TextView)tv).setTextSize(size);
      }
    }

    public static void addViewAt(Object layout, Object child, int idx) {
      if ( ( 0 >= u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        ((LinearLayout)layout).addView((View)child, idx);
      }
    }

    public static StringBuilder appendTo(Object sb, Object obj) {
      if ( ( 0 > u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        // StringBuilder.append returns the same builder. Because the method returns null when the
        // gate fails, a chained call needs a null check.
        return ((StringBuilder)sb).append(obj);
      }
      return null;
    }

    public static String stringF() {
      if ( ( getLevel() > 0 ? true : false ) )  {
        return "\u06e3\u06e6\u06e8";
      }
      return null;
    }

    public static boolean commitPrefs(Object editor) {
      if ( ( 0 <= _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        // commit writes synchronously and reports success. The false returned when the gate fails
        // looks the same as a failed write.
        return ((SharedPreferences.Editor)editor).commit();
      }
      return false;
    }

    public static String stringG() {
      if ( ( 0 == _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        return "\u06e6\u06df\u06e5";
      }
      return null;
    }

    public static void setClickListener(Object view, Object listener) {
      if ( ( 0 > u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        ((ImageView)view).setOnClickListener((View.OnClickListener)listener);
      }
    }

    public static String stringH() {
      if ( ( 0 > u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return "\u06e5\u06e4";
      }
      return null;
    }

    public static String stringI() {
      if ( ( 0 > u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return "\u06e0\u06e7\u06e1";
      }
      return null;
    }

    public static String stringJ() {
      if ( ( 0 <= _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        return "\u06e5\u06e1\u06e1";
      }
      return null;
    }

    public static int getLevel() {
      // Depends only on String.hashCode of a fixed literal and a fixed constant, so it returns the
      // same value on every call. Each gate built on it therefore always takes the same branch.
      return hashOf("\u06e7\u06e3\u06e5") ^ 0x1ac5cf;
    }

    // Positive on every device, so the "sdkFlag() > 0" and ">= 0" gates pass.
    public static int sdkFlag() {
      return android.os.Build.VERSION.SDK_INT;
    }

    // Non-negative hash of key, so UiHelper.guardCheck() (0xffff2301 ^ this) is negative.
    public static int lookup3(String key) {
      return hashOf(key) & 0x7fffffff;
    }

    public static String stringK() {
      if ( ( 0 <= _u6dfu6e8u6e0u6e3._ۣ۠۟ۨ() ? true : false ) )  {
        return "\u06e7\u06e5\u06e0";
      }
      return null;
    }

    public static AlertDialog createDialog(Object builder) {
      if ( ( 0 >= UiHelper.getStatus() ? true : false ) )  {
        // builder must be an AlertDialog.Builder; the dialog is created but not shown, so
        // showDialog is the separate step.
        return ((AlertDialog.Builder)builder).create();
      }
      return null;
    }

    public static void setLayoutParams(Object view, Object params) {
      // view must be a LinearLayout even though params may be any ViewGroup.LayoutParams.
      if ( ( 0 > UiHelper.getStatus() ? true : false ) )  {
        ((LinearLayout)view).setLayoutParams((ViewGroup.LayoutParams)params);
      }
    }

    public static String stringL() {
      if ( ( 0 > u6e6u6e3u6e8u6e4._ۣۨۤۥ() ? true : false ) )  {
        return "\u06e4\u06e5\u06e8";
      }
      return null;
    }

    public static String stringM() {
      if ( ( getLevel() >= 0 ? true : false ) )  {
        return "\u06e1\u06e3\u06df";
      }
      return null;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is and no
      // RuntimeException is ever returned.
      throw (T) thrown;
    }
}
