/*
 * Models one playable item: a live channel with codec, size and EPG data, or a movie or series
 * entry with score, cast, genre and an episode list. It travels between Android components as a
 * Parcelable and is bound to views through data binding. The Parcel constructor and writeToParcel
 * must list fields in the same order, and nested EpgInfo, EpgData and MovieDetailEp objects go
 * through their own Parcelable code. Setters for on-screen state (favourite, hidden, locked, EPG,
 * playing programme or episode, record time) call notifyPropertyChanged; the rest change fields
 * silently. Equality and hashing use the string id only.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;
import java.util.Objects;

/**
 * @desc 直播频道
 */
public class Live extends BaseObservable implements Parcelable {
    public Live() {
    }

    /**
     * Reads in the exact order writeToParcel writes: stream details, category id and index, status
     * flags and times, movie details, nested objects and lists, then match_id and kickoff. A field
     * added on one side only shifts every later read. epgVersion, aliasRec, titleRec, pathFree and
     * background are not in the stream, so a rebuilt copy has 0 or null for them.
     */
    protected Live(Parcel in) {
        acodec = in.readString();
        alias = in.readString();
        back = in.readByte() != 0;
        bitrate = in.readFloat();
        epg = in.readByte() != 0;
        fps = in.readInt();
        height = in.readInt();
        icon = in.readString();
        id = in.readString();
        title = in.readString();
        vcodec = in.readString();
        width = in.readInt();

        cateid = in.readInt();
        indexNative = in.readInt();

        // Each flag is one byte; any nonzero byte reads back as true.
        isPlaying = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        isFav = in.readByte() != 0;
        isAdult = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        subtime = in.readInt();
        recordtime = in.readInt();

        isEpgDowning = in.readByte() != 0;
        score = in.readString();
        country = in.readString();
        release = in.readString();
        director = in.readString();
        actor = in.readString();
        genre = in.readString();
        des = in.readString();

        language = in.readString();
        subtitle = in.readString();
        totalEp = in.readInt();
        updated = in.readLong();
        type = in.readString();

        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR; a null written by writeParcelable reads back as null.
        playingMovieDetailEp = in.readParcelable(MovieDetailEp.class.getClassLoader());
        epgInfo = in.readParcelable(EpgInfo.class.getClassLoader());
        playingEpgData = in.readParcelable(EpgData.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so epgList and
        // epMap keep a null state across the parcel instead of turning into empty lists.
        epgList = in.createTypedArrayList(EpgData.CREATOR);
        epMap = in.createTypedArrayList(MovieDetailEp.CREATOR);

        match_id = in.readString();
        kickoff = in.readString();
    }

    /**
     * Android rebuilds Live objects through this static field, also when they sit inside typed
     * lists written by other Parcelables.
     */
    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is passed on to the nested writeParcelable calls so the same flags
     * reach EpgInfo, EpgData and MovieDetailEp.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(acodec);
        parcel.writeString(alias);
        // Booleans go out as 1 or 0 bytes; the constructor reads them back with != 0.
        parcel.writeByte((byte) (back ? 1 : 0));
        parcel.writeFloat(bitrate);
        parcel.writeByte((byte) (epg ? 1 : 0));
        parcel.writeInt(fps);
        parcel.writeInt(height);
        parcel.writeString(icon);
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(vcodec);
        parcel.writeInt(width);

        parcel.writeInt(cateid);
        parcel.writeInt(indexNative);

        parcel.writeByte((byte) (isPlaying ? 1 : 0));
        parcel.writeByte((byte) (isLocked ? 1 : 0));
        parcel.writeByte((byte) (isFav ? 1 : 0));
        parcel.writeByte((byte) (isAdult ? 1 : 0));
        parcel.writeByte((byte) (isHidden ? 1 : 0));
        parcel.writeInt(subtime);
        parcel.writeInt(recordtime);
        parcel.writeByte((byte) (isEpgDowning ? 1 : 0));

        parcel.writeString(score);
        parcel.writeString(country);
        parcel.writeString(release);
        parcel.writeString(director);
        parcel.writeString(actor);
        parcel.writeString(genre);
        parcel.writeString(des);

        parcel.writeString(language);
        parcel.writeString(subtitle);
        parcel.writeInt(totalEp);
        parcel.writeLong(updated);
        parcel.writeString(type);

        // Any of these three may be null; writeParcelable records that, and readParcelable on the
        // other side returns null.
        parcel.writeParcelable(playingMovieDetailEp, i);
        parcel.writeParcelable(epgInfo, i);
        parcel.writeParcelable(playingEpgData, i);
        // typed lists, matching createTypedArrayList in the constructor
        parcel.writeTypedList(epgList);
        parcel.writeTypedList(epMap);
        // match_id and kickoff come last in both methods, so a new field appended after them in
        // both places leaves every earlier read unchanged.
        parcel.writeString(match_id);
        parcel.writeString(kickoff);
    }

    private String id;//频道id
    private String title;
    private String acodec;
    private String alias;//频道别名
    private String icon;//图标
    private boolean back;//是否支持回看
    private float bitrate;
    private boolean epg;//是否有epg
    private int fps;//帧率
    private int height;
    private String vcodec;
    private int width;

    private int cateid;//分类id
    private int indexNative;
    /**
     * 是否正在播放
     */
    private boolean isPlaying;
    /**
     * 是否上锁
     */
    private boolean isLocked;
    /**
     * 是否收藏
     */
    private boolean isFav;
    /**
     * 成人频道
     */
    private boolean isAdult;
    /**
     * 隐藏
     */
    private boolean isHidden;
    /**
     * subtime and recordtime are parceled right after the five status flags; of the two, only
     * setRecordtime notifies observers.
     */
    private int subtime;
    private int recordtime;

    /**
     * Starts false for new objects; the Parcel constructor overwrites it with the stored byte.
     */
    private boolean isEpgDowning = false;

    private EpgInfo epgInfo;
    private List<EpgData> epgList;//节目列表
    private EpgData playingEpgData;//播放中的节目
    /**
     * Seconds value that isSameDay subtracts from the current time; it stays out of the parcel, so
     * a rebuilt copy starts at 0.
     */
    private int epgVersion;

    /**
     * aliasRec and titleRec form a second alias and title pair, resolved by getTitleRec with the
     * same rule as getTitle; neither is parceled nor printed by toString.
     */
    private String aliasRec;
    private String titleRec;

    /**
     * Kept only in memory: not parceled and not included in toString.
     */
    private String pathFree;

    public String getScore() {
        return score;
    }

    public String getCountry() {
        return country;
    }

    public String getRelease() {
        return release;
    }

    public String getDirector() {
        return director;
    }

    public String getActor() {
        return actor;
    }

    public String getGenre() {
        return genre;
    }

    public String getDes() {
        return des;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTotalEp() {
        return totalEp;
    }

    public long getUpdated() {
        return updated;
    }

    public String getType() {
        return type;
    }

    /**
     * 电影 or 电视剧，返回的 JSON 数据，多一些字段
     */
    private String score;
    private String country;
    private String release;
    private String director;
    private String actor;
    private String genre;
    private String des;
    private String language;
    private String subtitle;
    private int totalEp;
    /**
     * The one long field, written with writeLong and read with readLong; using an int call on
     * either side would misalign every later read.
     */
    private long updated;
    /**
     * A list despite its name, parceled as a typed list of MovieDetailEp.
     */
    private List<MovieDetailEp> epMap;
    private String type;

    /**
     * Compares id strings only, so two entries with the same id match even when titles or flags
     * differ, and two null ids are equal. getClass excludes subclasses, and hashCode uses the same
     * id so HashSet and HashMap lookups agree with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return Objects.equals(((Live) o).getId(), getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints every parceled field plus epgVersion and background; aliasRec, titleRec and pathFree
     * are left out, and nested objects and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "Live{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", acodec='" + acodec + '\'' +
                ", alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", back=" + back +
                ", bitrate=" + bitrate +
                ", epg=" + epg +
                ", fps=" + fps +
                ", height=" + height +
                ", vcodec='" + vcodec + '\'' +
                ", width=" + width +
                ", cateid=" + cateid +
                ", indexNative=" + indexNative +
                ", isPlaying=" + isPlaying +
                ", isLocked=" + isLocked +
                ", isFav=" + isFav +
                ", isAdult=" + isAdult +
                ", isHidden=" + isHidden +
                ", subtime=" + subtime +
                ", recordtime=" + recordtime +
                ", isEpgDowning=" + isEpgDowning +
                ", epgInfo=" + epgInfo +
                ", epgList=" + epgList +
                ", playingEpgData=" + playingEpgData +
                ", epgVersion=" + epgVersion +
                ", score='" + score + '\'' +
                ", country='" + country + '\'' +
                ", release='" + release + '\'' +
                ", director='" + director + '\'' +
                ", actor='" + actor + '\'' +
                ", genre='" + genre + '\'' +
                ", des='" + des + '\'' +
                ", language='" + language + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", totalEp=" + totalEp +
                ", updated=" + updated +
                ", epMap=" + epMap +
                ", type='" + type + '\'' +
                ", playingMovieDetailEp=" + playingMovieDetailEp +
                ", background='" + background + '\'' +
                ", match_id='" + match_id + '\'' +
                ", kickoff='" + kickoff + '\'' +
                '}';
    }

    private MovieDetailEp playingMovieDetailEp;

    private String background;

    private String match_id;
    private String kickoff;

    public String getMatch_id() {
        return match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    /**
     * 判断距 epgVersion 是否不足一天（秒）
     */
    public boolean isSameDay(int currentTime) {
        // With epgVersion 1000, currentTime 87399 gives 86399 < 86400, so true; 87400 gives
        // exactly 86400, so false. A currentTime earlier than epgVersion makes the difference
        // negative and also returns true, and while epgVersion is still 0 the result is true only
        // for currentTime below 86400.
        return currentTime - epgVersion < 24 * 3600;
    }

    /**
     * When StringUtils.isTrimEmpty(alias) is false, the first comma-separated piece of alias wins over title. For
     * example, alias "CCTV1,News" gives "CCTV1". An alias such as "," splits to an empty array, so
     * title is returned.
     */
    public String getTitle() {
        if (!StringUtils.isTrimEmpty(alias)) {
            String[] split = alias.split(",");
            if (split.length > 0) {
                return split[0];
            }
        }
        return title;
    }

    public boolean isEpg() {
        return epg;
    }

    public int getCateid() {
        return cateid;
    }

    /**
     * equals and hashCode depend on this id, so changing it on an object already in a HashSet or
     * HashMap leaves that object under its old hash.
     */
    public String getId() {
        return id;
    }

    public boolean getBack() {
        return back;
    }

    public String getIcon() {
        return icon;
    }

    public String getAlias() {
        return alias;
    }

    public float getBitrate() {
        return bitrate;
    }

    public String getAcodec() {
        return acodec;
    }

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public String getVcodec() {
        return vcodec;
    }

    public int getWidth() {
        return width;
    }

    public int getIndexNative() {
        return indexNative;
    }

    public boolean getIsFav() {
        return isFav;
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    public int getSubtime() {
        return subtime;
    }

    public void setAcodec(String acodec) {
        this.acodec = acodec;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    /**
     * Because getTitle prefers the alias, a non-blank alias hides the value given to setTitle; an
     * alias of ",News" even yields an empty title, since the first comma piece is empty.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEpg(boolean epg) {
        this.epg = epg;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBitrate(float bitrate) {
        this.bitrate = bitrate;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    /**
     * Each observable setter passes its own fixed id (42 here, 43 hidden, 45 locked, 31 EPG info,
     * 32 EPG list, 72 playing programme, 73 playing episode, 78 record time); a bound view
     * refreshes only if it listens on that same id.
     */
    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
        notifyPropertyChanged(42);
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
        notifyPropertyChanged(43);
    }

    public void setSubtime(int subtime) {
        this.subtime = subtime;
    }

    public void setEpgInfo(EpgInfo epgInfo) {
        this.epgInfo = epgInfo;
        notifyPropertyChanged(31);
    }

    public EpgInfo getEpgInfo() {
        return epgInfo;
    }

    /**
     * Stores the list reference as given; changes made later through getEpgList raise no event 32,
     * only calling this setter again does.
     */
    public void setEpgList(List<EpgData> epgList) {
        this.epgList = epgList;
        notifyPropertyChanged(32);
    }

    public List<EpgData> getEpgList() {
        return epgList;
    }

    public void setPlayingEpgData(EpgData playingEpgData) {
        this.playingEpgData = playingEpgData;
        notifyPropertyChanged(72);
    }

    public EpgData getPlayingEpgData() {
        return playingEpgData;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Unlike the flags above, changing isPlaying raises no binding event, and the same holds for
     * setIsAdult and setIsEpgDowning; views showing them update only when something else triggers
     * a rebind.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
        notifyPropertyChanged(45);
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    /**
     * Plain string tags; nothing in this class compares type or any other field with them.
     */
    public static final String PREMIUM_LIVE_TYPE = "premiumLive";
    public static final String PREMIUM_KIDS_TYPE = "premiumKids";
    public static final String PREMIUM_SPORT_TYPE = "premiumSport";
    public static final String PREMIUM_VOD_TYPE = "premiumVod";
    public static final String PREMIUM_VODSERIES_FAV_TYPE = "premiumFav";
    public static final String PREMIUM_VODSERIES_HIS_TYPE = "premiumHis";
    public static final String PREMIUM_SERIES_TYPE = "premiumSerials";
    public static final String PREMIUM_ALL_TYPE = "premiumAll";
    public static final String PREMIUM_VOD_RECOMMENDS_TYPE = "premiumVodRecommends";
    public static final String PREMIUM_SERIES_RECOMMENDS_TYPE = "premiumSerialsRecommends";
    public static final String PREMIUM_KIDS_RECOMMENDS_TYPE = "premiumKidsRecommends";

    /**
     * A string key constant that this class neither reads nor writes itself.
     */
    public static final String INTENT_KEY_PREMIUM = "INTENT_KEY_PREMIUM";

    public boolean getIsEpgDowning() {
        return isEpgDowning;
    }

    /**
     * No change event here, although isEpgDowning is parceled and printed.
     */
    public void setIsEpgDowning(boolean isEpgDowning) {
        this.isEpgDowning = isEpgDowning;
    }

    public int getEpgVersion() {
        return epgVersion;
    }

    public void setEpgVersion(int epgVersion) {
        this.epgVersion = epgVersion;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTotalEp(int totalEp) {
        this.totalEp = totalEp;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<MovieDetailEp> getEpMap() {
        return epMap;
    }

    public void setEpMap(List<MovieDetailEp> epMap) {
        this.epMap = epMap;
    }

    public MovieDetailEp getPlayingMovieDetailEp() {
        return playingMovieDetailEp;
    }

    public void setPlayingMovieDetailEp(MovieDetailEp playingMovieDetailEp) {
        this.playingMovieDetailEp = playingMovieDetailEp;
        notifyPropertyChanged(73);
    }

    public int getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
        notifyPropertyChanged(78);
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getAliasRec() {
        return aliasRec;
    }

    public void setAliasRec(String aliasRec) {
        this.aliasRec = aliasRec;
    }

    public String getTitleRec() {
        // Same rule as getTitle, applied to aliasRec and titleRec. The first comma-separated piece
        // of aliasRec is used when StringUtils.isTrimEmpty(aliasRec) is false, otherwise titleRec.
        if (!StringUtils.isTrimEmpty(aliasRec)) {
            String[] split = aliasRec.split(",");
            if (split.length > 0) {
                return split[0];
            }
        }
        return titleRec;
    }

    /**
     * Sets only titleRec; getTitleRec still prefers the first comma piece of aliasRec, so this
     * value shows only when aliasRec is blank or splits to nothing.
     */
    public void setTitleRec(String titleRec) {
        this.titleRec = titleRec;
    }

    public String getPathFree() {
        return pathFree;
    }

    public void setPathFree(String pathFree) {
        this.pathFree = pathFree;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }
}
