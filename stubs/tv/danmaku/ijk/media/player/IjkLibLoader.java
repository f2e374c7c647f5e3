package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer-java 0.8.8, not
 * served by any registry): the type of the loader that IjkMediaPlayer.loadLibrariesOnce takes.
 */
public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
