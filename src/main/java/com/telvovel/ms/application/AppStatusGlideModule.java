package com.telvovel.ms.application;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.fenvanor.util.svg.SvgDecoder;
import com.fenvanor.util.svg.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The app's Glide module, from which GlideApp is generated. It teaches Glide to decode SVG streams
 * and draw them as a PictureDrawable, for requests made with as(PictureDrawable.class).
 */
@GlideModule
public final class AppStatusGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
