package tv.danmaku.ijk.media.player.misc;

/**
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IjkTrackInfo (ijkplayer-java 0.8.8,
 * not served by any registry). The real one is built from the demuxer's stream metadata; this one
 * from what the stand-in IjkMediaPlayer reads in the data source (type and language).
 */
public class IjkTrackInfo implements ITrackInfo {
    private final int mTrackType;
    private final String mLanguage;

    public IjkTrackInfo(int trackType, String language) {
        mTrackType = trackType;
        mLanguage = language;
    }

    @Override
    public int getTrackType() {
        return mTrackType;
    }

    @Override
    public String getLanguage() {
        return mLanguage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '{' + mTrackType + ", " + mLanguage + '}';
    }
}
