package com.zaltatro.efile.utils;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.h;
import com.bumptech.glide.o.b_2;

/**
 * Applies no builder options and registers no extra components, so Glide runs with its defaults.
 */
public class MyGlideModule implements b_2 {
    @Override
    public void applyOptions(Context context, c_2 builder) {
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.b_2 glide, h registry) {
        // register ModelLoaders here.
    }
}
