/*
 * Adapts a list of day strings for a Spinner. getView builds the closed bar from spinner_row, and
 * getDropDownView builds each list row from spinner_drop_down. Both go through one helper that
 * fills the txtItem label. Item ids are the positions themselves, and getItem returns the day
 * string.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetor.R;

import java.util.List;

/**
 * The day picker in the programme's toolbar: the chosen day in the bar, every day in the list.
 */
public class CustomToolbarSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is held, not copied. Changes to it show after notifyDataSetChanged, and
     * its size is the spinner's count.
     */
    private final List<String> days;

    public CustomToolbarSpinnerAdapter(Context context, List<String> days) {
        this.inflater = LayoutInflater.from(context);
        this.days = days;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return row(R.layout.spinner_row, position, view, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return row(R.layout.spinner_drop_down, position, view, parent);
    }

    /**
     * A view handed back for reuse keeps its layout, and only its label is reset. Inflating with
     * attach set to false lets the spinner add the row itself.
     */
    private View row(int layout, int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(layout, parent, false);
        }
        ((TextView) view.findViewById(R.id.txtItem)).setText(days.get(position));
        return view;
    }
}
