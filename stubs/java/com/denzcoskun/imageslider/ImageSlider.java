/*
 * Stand-in for the image slider (com.denzcoskun.imageslider), which no registry reachable here
 * serves: it shows the given images one after another, moving on every three seconds.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private static final long PERIOD = 3000;

    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<SlideModel> slides = new ArrayList<>();
    private ScaleTypes scaleType = ScaleTypes.CENTER_CROP;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            handler.postDelayed(this, PERIOD);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> list, ScaleTypes scaleType) {
        slides = new ArrayList<>(list);
        this.scaleType = scaleType;
        handler.removeCallbacks(next);
        if (!slides.isEmpty()) {
            show(0);
            handler.postDelayed(next, PERIOD);
        }
    }

    private void show(int index) {
        current = index;
        SlideModel slide = slides.get(index);
        image.setScaleType((slide.scaleType != null ? slide.scaleType : scaleType).scaleType);
        // Only a drawable resource is shown here; the library's slides can also come from an image
        // URL, which this stub has no way to load.
        image.setImageResource(slide.imagePath);
    }
}
