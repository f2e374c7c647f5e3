/*
 * Carries one episode between components as a Parcel and feeds its playback state to data-bound
 * views. The constructor taking a Parcel and writeToParcel must handle the same fields in the same
 * order. Only setIsPlaying, setCurrPlaybackProgress and setMaxPlaybackProgress push changes to
 * observers. equals and hashCode use only id and link, so an episode found again with different
 * playback values still counts as the same one.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zaltatro.efile.BR;

import java.util.Objects;

/**
 * One episode (or one play link) of a movie or series, observed by data binding. The server sends
 * id, num, link, format and resolution; vodId and the playback fields are set by the app. Only
 * the playback setters notify observers.
 */
public class MovieDetailEp extends BaseObservable implements Parcelable {
    private String id;
    private String vodId;//影片id
    private int num;//集数
    private String link;
    private String format;
    private String resolution;
    private boolean isPlaying;//是否正在播放
    private long currPlaybackProgress = 0;//当前播放进度
    private long maxPlaybackProgress = 0;//最大播放进度

    public MovieDetailEp() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MovieDetailEp(Parcel in) {
        // Each read must match the write at the same position in writeToParcel; a field added to
        // one method and not the other shifts every later read onto the wrong bytes.
        id = in.readString();
        vodId = in.readString();
        num = in.readInt();
        link = in.readString();
        format = in.readString();
        resolution = in.readString();
        // The flag travels as one byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        isPlaying = in.readByte() != 0;
        currPlaybackProgress = in.readLong();
        maxPlaybackProgress = in.readLong();
    }

    /**
     * Android uses this to rebuild episodes from a parcel; newArray backs typed arrays of
     * episodes.
     */
    public static final Creator<MovieDetailEp> CREATOR = new Creator<MovieDetailEp>() {
        @Override
        public MovieDetailEp createFromParcel(Parcel in) {
            return new MovieDetailEp(in);
        }

        @Override
        public MovieDetailEp[] newArray(int size) {
            return new MovieDetailEp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(vodId);
        dest.writeInt(num);
        dest.writeString(link);
        dest.writeString(format);
        dest.writeString(resolution);
        // Written as a byte because the matching read expects one byte here.
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeLong(currPlaybackProgress);
        dest.writeLong(maxPlaybackProgress);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public int getNum() {
        return num;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFormat() {
        return format;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
        // Views bound to isPlaying refresh at once; setters without notifyPropertyChanged, such as
        // setLink, leave bound views showing the old value until the next full rebind.
        notifyPropertyChanged(BR.isPlaying);
    }

    public long getCurrPlaybackProgress() {
        return currPlaybackProgress;
    }

    public void setCurrPlaybackProgress(long currPlaybackProgress) {
        this.currPlaybackProgress = currPlaybackProgress;
        notifyPropertyChanged(BR.currPlaybackProgress);
    }

    public long getMaxPlaybackProgress() {
        return maxPlaybackProgress;
    }

    public void setMaxPlaybackProgress(long maxPlaybackProgress) {
        this.maxPlaybackProgress = maxPlaybackProgress;
        notifyPropertyChanged(BR.maxPlaybackProgress);
    }

    /**
     * Two episodes are the same when id and link match. The link tells apart play links that
     * carry no id; the playback state is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MovieDetailEp that = (MovieDetailEp) o;
        // Example: two episodes with a null id and the same link are equal; two with a null id and
        // a null link are also equal.
        return Objects.equals(id, that.id) && Objects.equals(link, that.link);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so that equal episodes hash alike; changing id
        // or link with a setter while the episode is in a hash set leaves it under its old hash.
        return Objects.hash(id, link);
    }

    @Override
    public String toString() {
        // link is left out of this text although equals uses it.
        return "MovieDetailEp{" +
                "id='" + id + '\'' +
                ", vodId='" + vodId + '\'' +
                ", num=" + num +
                ", format='" + format + '\'' +
                ", resolution='" + resolution + '\'' +
                ", isPlaying=" + isPlaying +
                ", currPlaybackProgress=" + currPlaybackProgress +
                ", maxPlaybackProgress=" + maxPlaybackProgress +
                '}';
    }
}
