/*
 * A video view that owns at most one native player at a time and tracks two states: mCurrentState,
 * what the player has reached, and mTargetState, what the caller last asked for. Calls made before
 * the player is ready only record the target and any seek position, and the prepared callback
 * applies them, so start() or seekTo() can follow setVideoPath at once. The player and the surface
 * callback meet through mSurfaceHolder: whichever arrives later attaches the display, unless the
 * view is in the background. Player events pass through fixed internal listeners that update the
 * states first and then forward to the caller's listener, if one is set.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.zaltatro.efile.utils.LogsOut;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 视频播放控件：FrameLayout 里放一个 SurfaceView，下面是 IjkMediaPlayer。
 * Each setVideoPath opens a new player; the listeners set here are passed on to it. start() asked
 * before the player is prepared is done once it is, and so is a seekTo (mSeekWhenPrepared).
 * After stopPlayback/release, start() opens the last path again, so a player stopped in onPause
 * plays again in onResume. While setToStopPlay(true) holds, nothing is opened or started.
 * Aspect ratios use ijkplayer's numbering: 0 fit, 1 fill, 2 wrap, 3 match parent, 4 16:9, 5 4:3.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "IjkVideoView";

    /**
     * isInPlaybackState counts PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED as ready, and
     * ERROR, IDLE and PREPARING as not ready.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Only the 16:9 and 4:3 values change the surface size in RenderView.onMeasure; every other
     * value, this default included, leaves the surface at the full measured size.
     */
    private static final int AR_ASPECT_FIT_PARENT = 0;
    private static final int AR_16_9_FIT_PARENT = 4;
    private static final int AR_4_3_FIT_PARENT = 5;

    /**
     * The last path given to setVideoPath. It is kept after the player is released, so start() can
     * open it again through openVideo. Null means there is nothing to open.
     */
    private String mPath;
    private boolean mUsingMediaCodec = true;
    /**
     * mCurrentState is what the player has actually reached; mTargetState is what the caller
     * requested, and onPrepared applies it once the player is ready.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * Null before the first open and after stopPlayback or release.
     */
    private IjkMediaPlayer mMediaPlayer;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; openVideo attaches it to a new
     * player when it is present.
     */
    private SurfaceHolder mSurfaceHolder;
    private RenderView mRenderView;
    private MediaController mMediaController;
    /**
     * The last percentage from the buffering callback; it is reset to 0 for each new player.
     */
    private int mCurrentBufferPercentage;
    /**
     * A seek position in milliseconds held until the player is prepared; 0 means no seek is
     * pending.
     */
    private int mSeekWhenPrepared;
    /**
     * Read by RenderView.onMeasure and changed through toggleAspectRatio2.
     */
    private int mCurrentAspectRatio = AR_ASPECT_FIT_PARENT;
    /**
     * Background play (the player goes on without the picture) is off: nothing in the app turns it
     * on, so callers always stop and release the player.
     */
    private boolean mEnableBackgroundPlay = false;
    /**
     * True between enterBackground and stopBackgroundPlay; while it is set, neither openVideo nor
     * surfaceCreated attaches the display.
     */
    private boolean mInBackground;
    /**
     * While this is true, openVideo and start return at once, but pause, seekTo and release still
     * act on any player that is open.
     */
    private boolean mToStopPlay;

    /**
     * The caller's listeners. Each is read when its event arrives, so a listener set after the
     * player is opened still receives later events.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * Every constructor calls this after the field initializers have run, so mSHCallback already
     * exists when it is registered here.
     */
    private void initVideoView(Context context) {
        mRenderView = new RenderView(context);
        mRenderView.getHolder().addCallback(mSHCallback);
        // The surface fills the view and is centred, so a size limited by RenderView.onMeasure
        // shows with bars around it.
        addView(mRenderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
    }

    /**
     * Uses hardware decoding by default.
     */
    public void setVideoPath(String path) {
        setVideoPath(path, true);
    }

    /**
     * @param usingMediaCodec 是否硬解码；false 用软解码
     */
    public void setVideoPath(String path, boolean usingMediaCodec) {
        LogsOut.v(TAG, "setVideoPath:" + path + ";mediacodec=" + usingMediaCodec);
        // The pending seek is cleared because it belonged to the previous path. The target state
        // is kept, so a start() made earlier still applies to the new video.
        mPath = path;
        mUsingMediaCodec = usingMediaCodec;
        mSeekWhenPrepared = 0;
        // When stop-play is set, openVideo returns at once, so only the path and the codec choice
        // are stored.
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // The return comes before the release, so while stop-play is set any player that is
        // already open stays as it is.
        if (mPath == null || mToStopPlay) {
            return;
        }
        // 新开播放器前先释放旧的，但保留目标状态
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        // The mediacodec option is set on each new player from the flag given to setVideoPath: 1
        // selects hardware decoding, 0 software.
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mUsingMediaCodec ? 1 : 0);
        // Only the internal listeners are registered with the player; they update the states and
        // then forward each event to the caller's listener.
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        mCurrentBufferPercentage = 0;
        mMediaPlayer.setDataSource(mPath);
        // If the surface does not exist yet, surfaceCreated attaches it later; in the background
        // no display is attached at all.
        if (mSurfaceHolder != null && !mInBackground) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        // Preparation runs asynchronously; mPreparedListener then sets PREPARED and carries out
        // the pending seek and start.
        mMediaPlayer.prepareAsync();
        mCurrentState = STATE_PREPARING;
        // The controller is attached while the player is still preparing, so it starts disabled
        // and onPrepared enables it.
        attachMediaController();
    }

    public void setMediaController(MediaController controller) {
        // The old controller is hidden so it does not stay on screen after being replaced.
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        // Does nothing until both a player and a controller exist; whichever of setMediaController
        // and openVideo runs second does the attaching.
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // The controller is anchored to the parent view when there is one, and otherwise to
            // this view.
            View anchorView = this.getParent() instanceof View ? (View) this.getParent() : this;
            mMediaController.setAnchorView(anchorView);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED is set before the caller's listener and seekTo run. isInPlaybackState is
            // therefore already true for them, and seekTo goes to the player instead of being
            // deferred again.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            // seekTo() 会清掉 mSeekWhenPrepared
            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // Example: a start() made during preparation sets the target to PLAYING without
            // starting, and the player starts here. A pause() made after it sets the target to
            // PAUSED, so the player stays paused.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // isInPlaybackState stays true in the completed state, so a later start() plays again
            // on the same player without reopening it.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, what, extra);
            }
            // Returns true whatever the caller's listener returns.
            return true;
        }
    };

    /**
     * The error goes to the caller's listener and counts as handled: the activities show their
     * own error dialogs.
     */
    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            LogsOut.v(TAG, "Error: " + what + "," + extra);
            // In the error state the player is still non-null but not in a playback state, so
            // start() neither reopens nor starts it until setVideoPath or release is called.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Attaching here covers a player that was opened before the surface existed.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null && !mInBackground) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The holder is dropped and the player's display is cleared as the surface goes away;
            // the player itself is not released here.
            mSurfaceHolder = null;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * 停止播放并释放播放器
     */
    public void stopPlayback() {
        // Unlike release, this calls stop first and always clears the target state.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * 释放播放器
     *
     * @param cleartargetstate 是否同时清掉目标状态（start() 等待中的播放）
     */
    public void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            // The player is reset before it is released; the states change only when a player
            // existed.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // openVideo passes false, so a start() requested before the reopen still runs after
            // preparation; passing true cancels that start.
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    @Override
    public void start() {
        if (mToStopPlay) {
            return;
        }
        // 播放器已释放（stopPlayback/release）时重新打开上一个地址
        if (mMediaPlayer == null) {
            openVideo();
        }
        // Right after a reopen the state is PREPARING, so only the target is set here and
        // onPrepared starts playback.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // The target is set even when the start is deferred, because this value is what onPrepared
        // checks.
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // A pause during preparation only records PAUSED as the target, which keeps onPrepared
            // from starting playback.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            // The player's milliseconds are narrowed to int; the result is -1 when no player is in
            // a playback state.
            return (int) mMediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // Example: seekTo(30000) while the player is preparing stores 30000, and onPrepared
            // seeks there once the state is PREPARED.
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /**
     * 设置为停止状态：true 时 setVideoPath 和 start 都不会开始播放
     */
    public void setToStopPlay(boolean toStopPlay) {
        mToStopPlay = toStopPlay;
    }

    /**
     * 网速，字节/秒
     */
    public long getSpeed() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getTcpSpeed();
        }
        return 0;
    }

    /**
     * 切换画面比例
     *
     * @param aspectRatio 2 默认，3 全屏，4 16:9，5 4:3
     */
    public void toggleAspectRatio2(int aspectRatio) {
        // Only the surface is measured again; the player is not touched, and only the values 4 and
        // 5 change the surface size.
        mCurrentAspectRatio = aspectRatio;
        mRenderView.requestLayout();
    }

    public int getCurrAspectRatio() {
        return mCurrentAspectRatio;
    }

    public ITrackInfo[] getTrackInfo() {
        if (mMediaPlayer == null) {
            return null;
        }
        return mMediaPlayer.getTrackInfo();
    }

    public void selectTrack(int stream) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(stream);
        }
    }

    public int getSelectedTrack(int trackType) {
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.getSelectedTrack(trackType);
    }

    public boolean isBackgroundPlayEnabled() {
        return mEnableBackgroundPlay;
    }

    /**
     * 进入后台：播放器继续播放，不再输出画面
     */
    public void enterBackground() {
        // Clearing the display stops the video output while the player stays open; mInBackground
        // also keeps surfaceCreated and openVideo from attaching the display again.
        mInBackground = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    public void stopBackgroundPlay() {
        // Only clears the flag; the display is attached again at the next surfaceCreated or
        // openVideo, not here.
        mInBackground = false;
    }

    /**
     * The surface, sized by the aspect ratio: 16:9 and 4:3 are fitted into the view; the other
     * ratios follow the picture, whose size the player does not report, so they fill the view.
     */
    private class RenderView extends SurfaceView {
        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The sizes are taken from the specs whatever their mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            float ratio = 0;
            if (mCurrentAspectRatio == AR_16_9_FIT_PARENT) {
                ratio = 16f / 9f;
            } else if (mCurrentAspectRatio == AR_4_3_FIT_PARENT) {
                ratio = 4f / 3f;
            }
            // Example: at 1920x1200 with 16:9, 1920 > 2133.3 is false, so the height becomes
            // round(1920/1.778) = 1080. At 1920x1080 with 4:3, 1920 > 1440, so the width becomes
            // 1440. A zero size is passed through unchanged.
            if (ratio > 0 && width > 0 && height > 0) {
                if (width > height * ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
