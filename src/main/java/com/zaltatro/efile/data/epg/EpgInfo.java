package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The programme guide of one channel as the server sends it: the entries under "data". liveId is
 * not in the reply; the request sets it to the channel it asked for.
 */
public class EpgInfo implements Parcelable {
    private String liveId;
    private List<EpgData> data;

    public EpgInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EpgInfo(Parcel in) {
        liveId = in.readString();
        data = in.createTypedArrayList(EpgData.CREATOR);
    }

    public static final Creator<EpgInfo> CREATOR = new Creator<EpgInfo>() {
        @Override
        public EpgInfo createFromParcel(Parcel in) {
            return new EpgInfo(in);
        }

        @Override
        public EpgInfo[] newArray(int size) {
            return new EpgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveId);
        dest.writeTypedList(data);
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public List<EpgData> getData() {
        return data;
    }

    public void setData(List<EpgData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EpgInfo{" +
                "liveId='" + liveId + '\'' +
                ", data=" + (data == null ? null : data.size()) +
                '}';
    }
}
