package com.zenvetor.models;

/**
 * One faculty member: name, country, and the drawables of the country's flag and the photo.
 */
public class FacultyModel {

    private final String name;
    private final String country;
    private final int img_country;
    private final int img_prof;

    public FacultyModel(String name, String country, int img_country, int img_prof) {
        this.name = name;
        this.country = country;
        this.img_country = img_country;
        this.img_prof = img_prof;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public int getImg_country() {
        return img_country;
    }

    public int getImg_prof() {
        return img_prof;
    }
}
