/*
 * Stand-in for the image slider's SlideModel (com.denzcoskun.imageslider), which no registry
 * reachable here serves: one slide, a drawable with an optional scale type of its own.
 */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {

    public final Integer imagePath;
    public final ScaleTypes scaleType;

    public SlideModel(Integer imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }
}
