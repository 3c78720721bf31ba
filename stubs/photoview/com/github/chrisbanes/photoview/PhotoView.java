/*
 * Behaves exactly as AppCompatImageView; no gesture handling is attached.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the PhotoView library (published only outside the registries this build reaches):
 * the preview page inflates it from its layout and loads the image into it. It shows the image as
 * a plain ImageView; pinch zoom is not rebuilt.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
