package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer-java 0.8.8 with
 * its native FFmpeg libraries, a device-level player that no registry serves). It decodes and
 * shows nothing, but goes through the player's states and calls the listeners as the real one:
 * <ul>
 * <li>{@link #prepareAsync()} opens the data source on a worker thread. http/https: a GET; a reply
 * other than 2xx ends in
 * onError(MEDIA_ERROR_IJK_PLAYER, HTTP status), the codes the app's error dialogs know (400, 433,
 * 464...). A local file (path or file: URI) must be readable. A connection or read failure ends in
 * onError(MEDIA_ERROR_IJK_PLAYER, MEDIA_ERROR_IO); an empty source or another scheme in
 * onError(MEDIA_ERROR_IJK_PLAYER, MEDIA_ERROR_UNSUPPORTED). Otherwise onPrepared.</li>
 * <li>Duration: an HLS playlist (#EXTM3U) gives it: the sum of its #EXTINF when it ends with
 * #EXT-X-ENDLIST, else it is a live stream and the duration is 0 as ijkplayer reports for live (a
 * master playlist is followed to its first variant). Any other source gets the fixed stand-in
 * duration {@link #STAND_IN_DURATION_MS} (60 minutes), since the stand-in reads no container.</li>
 * <li>Tracks: one video track, the audio and subtitle renditions of a playlist
 * (#EXT-X-MEDIA TYPE=AUDIO / SUBTITLES with their LANGUAGE), else one audio track "und".</li>
 * <li>While started the position advances with SystemClock.uptimeMillis (so Robolectric's clock
 * drives it); onCompletion comes at the end of a source with a duration. start posts
 * MEDIA_INFO_VIDEO_RENDERING_START and MEDIA_INFO_AUDIO_RENDERING_START once; seekTo posts
 * MEDIA_INFO_BUFFERING_START, onSeekComplete and MEDIA_INFO_BUFFERING_END; onBufferingUpdate comes
 * every second from prepared on (100 for a source with a duration, 0 for live).</li>
 * <li>getTcpSpeed is the transfer rate (bytes/s) measured while the source was read.</li>
 * </ul>
 * All callbacks run on the main looper. There are no native libraries, so loadLibrariesOnce and the
 * native profiler calls have nothing to do, and setOption only keeps the options.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_IJK_PLAYER = -10000;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final long STAND_IN_DURATION_MS = 60 * 60 * 1000L;

    private static final String HLS_TAG = "#EXTM3U";
    private static final String UNDEFINED_LANGUAGE = "und";
    private static final int PROBE_BYTES = 64 * 1024;
    private static final int PLAYLIST_BYTES = 1024 * 1024;
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final long BUFFERING_UPDATE_INTERVAL_MS = 1000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> mOptions = new HashMap<>();

    private int mState = STATE_IDLE;
    /** Raised by every prepare, reset and release, so a worker result for an older one is dropped. */
    private int mGeneration;
    private String mDataSource;
    private SurfaceHolder mSurfaceHolder;
    private long mDuration;
    /** Position at mStartUptime while started, the position itself otherwise. */
    private long mBasePosition;
    private long mStartUptime;
    private long mTcpSpeed;
    private IjkTrackInfo[] mTracks;
    private int mSelectedAudio = -1;
    private int mSelectedTimedText = -1;
    private boolean mRenderingStarted;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    private final Runnable mCompletionRunnable = new Runnable() {
        @Override
        public void run() {
            mBasePosition = mDuration;
            mState = STATE_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    private final Runnable mBufferingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, mDuration > 0 ? 100 : 0);
            }
            mHandler.postDelayed(this, BUFFERING_UPDATE_INTERVAL_MS);
        }
    };

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setDataSource(String path) {
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        mDataSource = path;
        mState = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    public void setDisplay(SurfaceHolder sh) {
        mSurfaceHolder = sh;
    }

    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        final int generation = ++mGeneration;
        final String source = mDataSource;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final Probe probe = probe(source);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == mGeneration) {
                            onProbed(probe);
                        }
                    }
                });
            }
        }, "IjkMediaPlayer-prepare");
        worker.setDaemon(true);
        worker.start();
    }

    private void onProbed(Probe probe) {
        if (probe.error != 0) {
            mState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, MEDIA_ERROR_IJK_PLAYER, probe.error);
            }
            return;
        }
        mDuration = probe.duration;
        mTcpSpeed = probe.speed;
        mTracks = probe.tracks;
        mSelectedAudio = -1;
        mSelectedTimedText = -1;
        for (int i = 0; i < mTracks.length && mSelectedAudio < 0; i++) {
            if (mTracks[i].getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                mSelectedAudio = i;
            }
        }
        mBasePosition = 0;
        mState = STATE_PREPARED;
        mHandler.postDelayed(mBufferingRunnable, BUFFERING_UPDATE_INTERVAL_MS);
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    private boolean isPlayable() {
        return mState == STATE_PREPARED || mState == STATE_STARTED || mState == STATE_PAUSED
                || mState == STATE_COMPLETED;
    }

    public void start() {
        if (!isPlayable()) {
            throw new IllegalStateException("start in state " + mState);
        }
        if (mState == STATE_STARTED) {
            return;
        }
        if (mState == STATE_COMPLETED) {
            mBasePosition = 0;
        }
        mStartUptime = SystemClock.uptimeMillis();
        mState = STATE_STARTED;
        scheduleCompletion();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            postInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            postInfo(MEDIA_INFO_AUDIO_RENDERING_START, 0);
        }
    }

    public void pause() {
        if (!isPlayable()) {
            throw new IllegalStateException("pause in state " + mState);
        }
        if (mState == STATE_STARTED) {
            mBasePosition = getCurrentPosition();
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mCompletionRunnable);
        }
    }

    public void stop() {
        // As ijkplayer, a source still being opened, or one that failed, may be stopped; its result is dropped.
        if (!isPlayable() && mState != STATE_STOPPED && mState != STATE_PREPARING && mState != STATE_ERROR) {
            throw new IllegalStateException("stop in state " + mState);
        }
        mGeneration++;
        mBasePosition = getCurrentPosition();
        mState = STATE_STOPPED;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long msec) {
        if (!isPlayable()) {
            throw new IllegalStateException("seekTo in state " + mState);
        }
        // A live source (no duration) has nowhere to seek to; it only reports the seek as done.
        if (mDuration > 0) {
            mBasePosition = Math.max(0, Math.min(msec, mDuration));
            mStartUptime = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        postInfo(MEDIA_INFO_BUFFERING_START, 0);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
        postInfo(MEDIA_INFO_BUFFERING_END, 0);
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (mState != STATE_STARTED) {
            return mBasePosition;
        }
        long position = mBasePosition + (SystemClock.uptimeMillis() - mStartUptime);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    public long getTcpSpeed() {
        return mTcpSpeed;
    }

    public ITrackInfo[] getTrackInfo() {
        return mTracks;
    }

    public void selectTrack(int track) {
        if (mTracks == null || track < 0 || track >= mTracks.length) {
            return;
        }
        int type = mTracks[track].getTrackType();
        if (type == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            mSelectedAudio = track;
        } else if (type == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
            mSelectedTimedText = track;
        }
    }

    public int getSelectedTrack(int trackType) {
        if (trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            return mSelectedAudio;
        } else if (trackType == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
            return mSelectedTimedText;
        }
        return -1;
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mGeneration++;
        mState = STATE_IDLE;
        mDataSource = null;
        mDuration = 0;
        mBasePosition = 0;
        mTcpSpeed = 0;
        mTracks = null;
        mSelectedAudio = -1;
        mSelectedTimedText = -1;
        mRenderingStarted = false;
    }

    public void release() {
        reset();
        mState = STATE_END;
        mSurfaceHolder = null;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletionRunnable);
        if (mState == STATE_STARTED && mDuration > 0) {
            mHandler.postAtTime(mCompletionRunnable, mStartUptime + (mDuration - mBasePosition));
        }
    }

    private void postInfo(final int what, final int extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(IjkMediaPlayer.this, what, extra);
                }
            }
        });
    }

    /** What the worker found in the data source. error is 0 when it can be played. */
    private static final class Probe {
        int error;
        long duration;
        long speed;
        IjkTrackInfo[] tracks;
    }

    /** Runs on the worker thread: opens and reads the source. */
    private static Probe probe(String source) {
        Probe probe = new Probe();
        if (source == null || source.isEmpty()) {
            probe.error = MEDIA_ERROR_UNSUPPORTED;
            return probe;
        }
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        try {
            long begin = System.nanoTime();
            InputStream in;
            HttpURLConnection connection = null;
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    connection.disconnect();
                    probe.error = code;
                    return probe;
                }
                in = connection.getInputStream();
            } else if (scheme == null || "file".equalsIgnoreCase(scheme)) {
                in = new FileInputStream(new File(scheme == null ? source : uri.getPath()));
            } else {
                probe.error = MEDIA_ERROR_UNSUPPORTED;
                return probe;
            }
            byte[] data;
            try {
                data = readHead(in);
            } finally {
                in.close();
                if (connection != null) {
                    connection.disconnect();
                }
            }
            long nanos = System.nanoTime() - begin;
            probe.speed = nanos > 0 ? data.length * 1000000000L / nanos : 0;
            readStreams(source, new String(data, StandardCharsets.UTF_8), probe);
        } catch (IOException e) {
            probe.error = MEDIA_ERROR_IO;
        }
        return probe;
    }

    /** Reads the start of a source, or the whole of it (up to PLAYLIST_BYTES) for a playlist. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int limit = PROBE_BYTES;
        int n;
        while (out.size() < limit && (n = in.read(buffer, 0, Math.min(buffer.length, limit - out.size()))) != -1) {
            out.write(buffer, 0, n);
            if (limit == PROBE_BYTES && out.size() >= HLS_TAG.length()
                    && new String(out.toByteArray(), 0, HLS_TAG.length(), StandardCharsets.UTF_8).equals(HLS_TAG)) {
                limit = PLAYLIST_BYTES;
            }
        }
        return out.toByteArray();
    }

    /** Sets duration and tracks of the probe from the text read at the start of the source. */
    private static void readStreams(String source, String text, Probe probe) {
        List<IjkTrackInfo> tracks = new ArrayList<>();
        tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, UNDEFINED_LANGUAGE));
        boolean hasAudio = false;
        if (!text.startsWith(HLS_TAG)) {
            probe.duration = STAND_IN_DURATION_MS;
        } else {
            double seconds = 0;
            boolean ended = false;
            boolean variantNext = false;
            String variant = null;
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring("#EXTINF:".length()).split(",")[0].trim());
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    ended = true;
                } else if (line.startsWith("#EXT-X-MEDIA:")) {
                    String type = attribute(line, "TYPE");
                    String language = attribute(line, "LANGUAGE");
                    if (language == null) {
                        language = UNDEFINED_LANGUAGE;
                    }
                    if ("AUDIO".equals(type)) {
                        tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, language));
                        hasAudio = true;
                    } else if ("SUBTITLES".equals(type)) {
                        tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, language));
                    }
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variantNext = true;
                } else if (variantNext && !line.isEmpty() && !line.startsWith("#")) {
                    if (variant == null) {
                        variant = line;
                    }
                    variantNext = false;
                }
            }
            if (variant != null) {
                // A master playlist: the duration is the first variant's.
                Probe media = probe(URI.create(source).resolve(variant).toString());
                if (media.error != 0) {
                    probe.error = media.error;
                    return;
                }
                probe.duration = media.duration;
            } else {
                probe.duration = ended ? Math.round(seconds * 1000) : 0;
            }
        }
        if (!hasAudio) {
            tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, UNDEFINED_LANGUAGE));
        }
        probe.tracks = tracks.toArray(new IjkTrackInfo[0]);
    }

    private static String attribute(String line, String name) {
        Matcher matcher = Pattern.compile("[:,]" + name + "=(\"[^\"]*\"|[^,]*)").matcher(line);
        return matcher.find() ? matcher.group(1).replace("\"", "") : null;
    }
}
