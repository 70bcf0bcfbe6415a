/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry reachable here
 * serves in this package. It is a plain image view that fits its picture in the centre; the
 * app only calls setImageResource on it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
