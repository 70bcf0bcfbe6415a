/*
 * Shows a fixed climate note in one justified text view. The note is built from inline HTML when
 * the fragment's view is created.
 */
package com.zenvetor.fragments;

import android.graphics.text.LineBreaker;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvetor.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClimateFrag extends Fragment {

    TextView tvDesc;
    public ClimateFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_climate, container, false);
        tvDesc = view.findViewById(R.id.tvDesc);
        // setJustificationMode exists only from Android O on, so older devices keep the default
        // alignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        tvDesc.setText(Html.fromHtml("<b>CLIMATE</b><br><br>" +
                "November is one of the pleasantest months in Delhi: the monsoon is over and the days are dry " +
                "and sunny. Day temperatures are around 25 to 29 \u00b0C, and nights are cool at about 12 to 15 \u00b0C.<br><br>" +
                "Light woollens or a jacket are useful for the evenings. Morning haze and smog are common, so " +
                "delegates with respiratory conditions may wish to carry a mask.<br><br>"));
        return view;
    }
}
