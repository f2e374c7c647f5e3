package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (me.jessyan:autosize 1.2.x, not
 * served by the registry). Only the setters that utils/MyApplication calls; it keeps the values, as
 * this host has no screen scaling to do with them.
 */
public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private boolean isBaseOnWidth = true;
    private boolean isExcludeFontScale;
    private int mDesignWidthInDp;
    private onAdaptListener mOnAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        isBaseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }
}
