/*
 * Orders faculty models alphabetically by name using String.compareTo, so ordering is
 * case-sensitive.
 */
package com.zenvetor.utils;

import com.zenvetor.models.FacultyModel;

import java.util.Comparator;

public class CompareFaculties implements Comparator<FacultyModel> {

    @Override
    public int compare(FacultyModel cc1, FacultyModel cc2) {
        return cc1.getName().compareTo(cc2.getName());
    }
}
