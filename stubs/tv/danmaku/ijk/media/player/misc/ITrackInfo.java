package tv.danmaku.ijk.media.player.misc;

/**
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.ITrackInfo (ijkplayer-java 0.8.8, not
 * served by any registry): a stream of the data source, its type and language.
 */
public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    int getTrackType();

    String getLanguage();
}
