/*
 * Implements Glide's GlideModule with both hooks left empty, so Glide keeps its default options
 * and this module registers no extra model loaders.
 */
package com.zaltatro.efile.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // register ModelLoaders here.
    }
}
