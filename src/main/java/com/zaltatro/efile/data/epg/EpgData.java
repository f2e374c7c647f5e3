/*
 * Holds one schedule entry (description, integer start and stop, title, live id, formatted date
 * and time strings, a subscription flag) together with playback progress and a playing flag. It
 * can be observed through Android data binding and passed between components as a Parcelable. Only
 * setIsSub and the three playback setters call notifyPropertyChanged; the other setters change
 * values without notifying. Equality and hashing use only start and title.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

public class EpgData extends BaseObservable implements Parcelable {
    private String desc;
    private int start;
    private int stop;
    private String title;
    private String liveId;
    private String time_date;
    private String time_start;
    private String time_end;
    private String time_week;
    private boolean isSub;

    /**
     * Sets isPlaying to false, which matches the field's default, so a new object starts not
     * playing with zero progress.
     */
    public EpgData() {
        isPlaying = false;
    }

    /**
     * Reads in the same order writeToParcel writes, including the three playback fields declared
     * at the end of the class; a change to either method must be mirrored in the other.
     */
    protected EpgData(Parcel in) {
        desc = in.readString();
        start = in.readInt();
        stop = in.readInt();
        title = in.readString();
        liveId = in.readString();
        time_date = in.readString();
        time_start = in.readString();
        time_end = in.readString();
        time_week = in.readString();
        isSub = in.readByte() != 0;
        currPlaybackProgress = in.readLong();
        maxPlaybackProgress = in.readLong();
        isPlaying = in.readByte() != 0;
    }

    public static final Creator<EpgData> CREATOR = new Creator<EpgData>() {
        @Override
        public EpgData createFromParcel(Parcel in) {
            return new EpgData(in);
        }

        @Override
        public EpgData[] newArray(int size) {
            return new EpgData[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String live) {
        this.liveId = live;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getTime_week() {
        return time_week;
    }

    public void setTime_week(String time_week) {
        this.time_week = time_week;
    }

    public boolean getIsSub() {
        return isSub;
    }

    public void setIsSub(boolean sub) {
        isSub = sub;
        // Passes a fixed numeric property id to data binding so that views bound to this property
        // refresh.
        notifyPropertyChanged(54);
    }

    @Override
    public String toString() {
        return "EpgData{" +
                "desc='" + desc + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", title='" + title + '\'' +
                ", live=" + liveId +
                ", time_date='" + time_date + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", time_week='" + time_week + '\'' +
                ", isSub=" + isSub +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(start);
        dest.writeInt(stop);
        dest.writeString(title);
        dest.writeString(liveId);
        dest.writeString(time_date);
        dest.writeString(time_start);
        dest.writeString(time_end);
        dest.writeString(time_week);
        dest.writeByte((byte) (isSub ? 1 : 0));
        // Playback state is written so that a parcelled copy keeps its progress and playing flag.
        dest.writeLong(currPlaybackProgress);
        dest.writeLong(maxPlaybackProgress);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EpgData epgData = (EpgData) o;
        return Objects.equals(epgData.getStart(), getStart()) && Objects.equals(epgData.getTitle(), getTitle());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getStart(), getTitle());
    }

    //--------------------------------------------------------
    private long currPlaybackProgress = 0; //回看当前播放进度
    private long maxPlaybackProgress = 0; //回看最大播放进度
    private boolean isPlaying; //是否正在播放
    public long getCurrPlaybackProgress() {
        return currPlaybackProgress;
    }
    /**
     * There is no range check, so current progress can be set above maxPlaybackProgress or below
     * zero.
     */
    public void setCurrPlaybackProgress(long currPlaybackProgress) {
        this.currPlaybackProgress = currPlaybackProgress;
        notifyPropertyChanged(21);
    }
    public long getMaxPlaybackProgress() {
        return maxPlaybackProgress;
    }
    public void setMaxPlaybackProgress(long maxPlaybackProgress) {
        this.maxPlaybackProgress = maxPlaybackProgress;
        notifyPropertyChanged(60);
    }
    public boolean getIsPlaying() {
        return isPlaying;
    }
    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(47);
    }
}
