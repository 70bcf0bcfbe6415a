/*
 * Shows a fixed note on mains power and plug types in one text view. The view is inflated and
 * filled from inline HTML on each onCreateView.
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
public class ElectricityFrag extends Fragment {

    TextView tvDesc;
    public ElectricityFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electricity, container, false);
        tvDesc = view.findViewById(R.id.tvDesc);
        // Inter-word justification is applied only on Android O and later, where the method
        // exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        // The text is a literal here, not a string resource. Each br pair separates the bold
        // heading and the two paragraphs with an empty line.
        tvDesc.setText(Html.fromHtml("<b>ELECTRICITY</b><br><br>" +
                "Electricity in India is supplied at 230 V and 50 Hz.<br><br>" +
                "Sockets take plugs of types C, D and M (two or three round pins). Delegates from other countries " +
                "should bring a universal travel adaptor; hotels can usually lend one at the front desk.<br><br>"));
        return view;
    }
}
