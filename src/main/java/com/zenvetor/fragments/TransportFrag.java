/*
 * Shows a short justified description and a map image that, when tapped, opens ProfileViewActivity
 * to display the map on its own screen, passing a title and a drawable id as extras.
 */
package com.zenvetor.fragments;

import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetor.R;
import com.zenvetor.activities.ProfileViewActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class TransportFrag extends Fragment {

    TextView tvDesc;
    ImageView delhiMetroMap;
    public TransportFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transport, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvDesc = view.findViewById(R.id.tvDesc);
        // Justification is applied only on API 26 and later, where setJustificationMode exists;
        // the LineBreaker constant is a compile-time int, so older devices simply skip this step.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        tvDesc.setText(Html.fromHtml("The Delhi Metro is a rapid transit system serving Delhi, Gurgaon, Faridabad, Noida, and Ghaziabad in the National Capital Region of India. Delhi Metro is the world’s 13th largest metro system in terms of length. Delhi Metro is India’s first modern public transportation system, which has revolutionized travel by providing a fast, reliable, safe, and comfortable means of transport.<br>"));

        delhiMetroMap = view.findViewById(R.id.imgDelhiMetroMap);
        delhiMetroMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext is read at click time; a click needs a displayed view, so the
                // fragment is attached then.
                Intent intent = new Intent(getContext(), ProfileViewActivity.class);
                intent.putExtra("name", "Delhi Metro Map");
                // Despite the key, the value is a drawable resource id put as an int, so the
                // receiving activity has to read it as an int extra, not as a string.
                intent.putExtra("image_url", R.drawable.delhi_metro_rail_map);
                startActivity(intent);
            }
        });
    }
}
