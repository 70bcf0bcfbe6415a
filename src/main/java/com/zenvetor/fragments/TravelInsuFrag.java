/*
 * Shows one line of fixed advice text in a TextView, justified on API 26 and later, with the HTML
 * br tag adding a trailing line break.
 */
package com.zenvetor.fragments;

import android.graphics.text.LineBreaker;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetor.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TravelInsuFrag extends Fragment {

    TextView tvDesc;
    public TravelInsuFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_travel_insu, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvDesc = view.findViewById(R.id.tvDesc);
        // The justification setter was added in API 26, so the check keeps older devices from
        // calling a method they lack; they fall back to the default alignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        // fromHtml renders the trailing br as a line break after the sentence.
        tvDesc.setText(Html.fromHtml("We highly recommend purchasing travel insurance before travelling to India.<br>"));
    }
}
