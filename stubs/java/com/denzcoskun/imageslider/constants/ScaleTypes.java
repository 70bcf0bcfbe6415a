/*
 * Stand-in for the image slider's ScaleTypes (com.denzcoskun.imageslider), which no registry
 * reachable here serves: how each slide's image is scaled.
 */
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE),
    FIT(ImageView.ScaleType.FIT_XY);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
