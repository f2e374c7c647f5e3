/*
 * Holds account state (status flags, product, times, tokens, credentials, action strings and four
 * server URL lists) and carries it between Android components as a Parcelable. Callers fill it
 * through setters and read it through getters. The four URL getters first look for a
 * semicolon-separated list saved in preferences and fall back to the built-in arrays only when
 * none is stored. writeToParcel and the Parcel constructor handle the same fields in the same
 * fixed order, and CREATOR calls that constructor, so all three must change together.
 */
package com.zaltatro.efile.data.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.Arrays;

/**
 * A plain mutable holder with no validation: every setter stores its argument as given, including
 * null.
 */
public class AccountSuccessInfo implements Parcelable {
    public static final String KEY_BIND = "bind"; //绑定
    public static final String KEY_UNBIND = "unbind"; //解绑
    public static final String KEY_REGISTER = "register"; //注册用户
    public static final String KEY_RESET = "reset"; //重置密码

    private boolean expired = false; //true:当前帐号已失效
    private boolean limited = false; //true: 当前帐号已被限制登录
    private int productID = 0;
    private String productName = null;
    private long regTime = 0; //注册时间
    private long renewTime = 0; //上次续费时间
    private String sn = null;
    private int type = 1;
    private long time = 0;
    private String password;

    /**
     * These built-in server lists are returned by the matching getUrl_* getter whenever no
     * override is saved in preferences.
     */
    private String[] url_account = {"https://server1.example:9200","https://server1.example:9200"}; //AAA服务器地址
    private String[] url_live = {"https://server1.example:9200","https://server1.example:9200"}; //直播服务器地址
    private String[] url_picture = {"http://server0.example:12054/bms"};
    private String[] url_vod = {"https://server1.example:9200","https://server1.example:9200"};
    private String action;

    private String referrer;
    private String vercode; //验证码
    private String version;

    private String email  = null;
    private long   exp_time = 0;
    private int    token_duration = 0; //token 有效期
    private String token_value;
    private String token;
    private String activeCode;

    /**
     * Leaves every field at its declared default, so a fresh object reports type 1, zero times,
     * not expired, not limited, and the built-in URL arrays.
     */
    public AccountSuccessInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Reads must follow the write
     * order exactly, because a Parcel carries no field names and any mismatch shifts every later
     * value into the wrong field. Booleans travel as one byte each, and any nonzero byte means
     * true.
     */
    protected AccountSuccessInfo(Parcel in) {
        email = in.readString();
        exp_time = in.readLong();
        expired = in.readByte() != 0;
        limited = in.readByte() != 0;
        productID = in.readInt();
        productName = in.readString();
        regTime = in.readLong();
        renewTime = in.readLong();
        sn = in.readString();
        type = in.readInt();
        time = in.readLong();
        // createStringArray returns null when a null array was written, so these fields can be
        // null after unparcelling even though they start non-null; the getters then return null
        // unless a preference override exists.
        url_account = in.createStringArray();
        url_live = in.createStringArray();
        url_picture = in.createStringArray();
        url_vod = in.createStringArray();

        token_duration  = in.readInt();
        token_value     = in.readString();

        activeCode = in.readString();
        token = in.readString();

        password = in.readString();
        referrer = in.readString();
        vercode = in.readString();
        action = in.readString();
        version = in.readString();
    }

    /**
     * Parcelable requires this field; Android uses it to recreate single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<AccountSuccessInfo> CREATOR = new Creator<AccountSuccessInfo>() {
        @Override
        public AccountSuccessInfo createFromParcel(Parcel in) {
            return new AccountSuccessInfo(in);
        }

        @Override
        public AccountSuccessInfo[] newArray(int size) {
            return new AccountSuccessInfo[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getEmail() {
        return email;
    }

    public long getExpTime() {
        return exp_time;
    }

    public String getPassword() {
        return password;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getReferrer() {
        return referrer;
    }

    public long getRegTime() {
        return regTime;
    }

    public long getRenewTime() {
        return renewTime;
    }

    public String getSn() {
        return sn;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public int getToken_duration() {
        return token_duration;
    }

    public String getToken_value() {
        return token_value;
    }

    public int getType() {
        return type;
    }

    public String[] getUrl_account() {
        String url_str = MySharedPreferences.getStringSec(MyApplication.context(),"aaa_account_url","");
        // A blank or whitespace-only stored value falls through to the field.
        if (!StringUtils.isTrimEmpty(url_str)) {
            String[] aaa_url_str = url_str.split(";");
            // split never returns null, but it drops trailing empty strings. A stored value made
            // only of separators, such as ";;", therefore yields a zero-length array and also
            // falls back to the field.
            if (aaa_url_str != null && aaa_url_str.length > 0) {
                return aaa_url_str;
            }
        }
        return url_account;
    }

    /**
     * Same lookup as getUrl_account, using the live preference key and the url_live fallback.
     */
    public String[] getUrl_live() {
        String url_str = MySharedPreferences.getStringSec(MyApplication.context(),"aaa_live_url","");
        if (!StringUtils.isTrimEmpty(url_str)) {
            String[] aaa_url_str = url_str.split(";");
            if (aaa_url_str != null && aaa_url_str.length > 0) {
                return aaa_url_str;
            }
        }
        return url_live;
    }

    /**
     * Same lookup as getUrl_account, using the picture preference key and the url_picture
     * fallback.
     */
    public String[] getUrl_picture() {
        String url_str = MySharedPreferences.getStringSec(MyApplication.context(),"aaa_picture_url","");
        if (!StringUtils.isTrimEmpty(url_str)) {
            String[] aaa_url_str = url_str.split(";");
            if (aaa_url_str != null && aaa_url_str.length > 0) {
                return aaa_url_str;
            }
        }
        return url_picture;
    }

    /**
     * Same lookup as getUrl_account, using the vod preference key and the url_vod fallback.
     */
    public String[] getUrl_vod() {
        String url_str = MySharedPreferences.getStringSec(MyApplication.context(),"aaa_vod_url","");
        if (!StringUtils.isTrimEmpty(url_str)) {
            String[] aaa_url_str = url_str.split(";");
            if (aaa_url_str != null && aaa_url_str.length > 0) {
                return aaa_url_str;
            }
        }
        return url_vod;
    }

    public String getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpTime(long exp_time) {
        this.exp_time = exp_time;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setRenewTime(long renewTime) {
        this.renewTime = renewTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_duration(int token_duration) {
        this.token_duration = token_duration;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This value reaches getUrl_account only when no non-empty list is stored in preferences,
     * although writeToParcel always writes it.
     */
    public void setUrl_account(String[] url_account) {
        this.url_account = url_account;
    }

    public void setUrl_live(String[] url_live) {
        this.url_live = url_live;
    }

    public void setUrl_picture(String[] url_picture) {
        this.url_picture = url_picture;
    }

    public void setUrl_vod(String[] url_vod) {
        this.url_vod = url_vod;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists every field except token_value.
     */
    @Override
    public String toString() {
        return "AccountSuccessInfo{" +
                "email='" + email + '\'' +
                ", expTime=" + exp_time +
                ", expired=" + expired +
                ", limited=" + limited +
                ", productID=" + productID +
                ", productName='" + productName + '\'' +
                ", regTime=" + regTime +
                ", renewTime=" + renewTime +
                ", sn='" + sn + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", url_account=" + Arrays.toString(url_account) +
                ", url_live=" + Arrays.toString(url_live) +
                ", url_picture=" + Arrays.toString(url_picture) +
                ", url_vod=" + Arrays.toString(url_vod) +
                ", token_duration=" + token_duration +
                ", activeCode='" + activeCode + '\'' +
                ", token='" + token + '\'' +
                ", password='" + password + '\'' +
                ", referrer='" + referrer + '\'' +
                ", vercode='" + vercode + '\'' +
                ", action='" + action + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeLong(exp_time);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (limited ? 1 : 0));
        dest.writeInt(productID);
        dest.writeString(productName);
        dest.writeLong(regTime);
        dest.writeLong(renewTime);
        dest.writeString(sn);
        dest.writeInt(type);
        dest.writeLong(time);
        // This writes the raw fields, not the getters' results, so the receiver gets the arrays
        // held by this instance rather than any preference override. The receiver's own getters
        // still check preferences first.
        dest.writeStringArray(url_account);
        dest.writeStringArray(url_live);
        dest.writeStringArray(url_picture);
        dest.writeStringArray(url_vod);
        dest.writeInt(token_duration);
        dest.writeString(token_value);

        dest.writeString(activeCode);
        dest.writeString(token);

        dest.writeString(password);
        dest.writeString(referrer);
        dest.writeString(vercode);
        dest.writeString(action);
        dest.writeString(version);

    }
}
