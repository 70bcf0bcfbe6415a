/*
 * Shows a fixed roster of international faculty in a vertical RecyclerView and narrows it by a
 * search query shared through an activity-scoped view model. onCreateView inflates the layout and
 * calls initViews, which rebuilds the in-memory list, sorts it with CompareFaculties and binds a
 * new adapter to it. onViewCreated runs after that, so the adapter already exists when it
 * subscribes to the query and forwards each new value to the adapter's filter. The query is shared
 * state: any component that gets SearchViewModel from the same activity feeds this list.
 */
package com.zenvetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.SearchViewModel;
import com.zenvetor.adapter.FacultyRecyclerViewAdapter;
import com.zenvetor.models.FacultyModel;
import com.zenvetor.utils.CompareFaculties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class InternationalFragment extends Fragment {

    /**
     * Looked up again in every initViews call, so it always refers to the RecyclerView of the
     * current view, not of an earlier destroyed one.
     */
    RecyclerView rvInternational;
    /**
     * Replaced with a new adapter each time a view is built; the query observer reads this field
     * when a value arrives, so it filters the adapter of the live view.
     */
    FacultyRecyclerViewAdapter facultyRecyclerViewAdapter;
    /**
     * The list belongs to the fragment instance, not to its view. initViews refills it for each new
     * view, and the adapter is handed this same list.
     */
    List<FacultyModel> facultyModelList = new ArrayList<>();
    /**
     * Obtained through the activity's ViewModelProvider, so it is the same instance that other
     * fragments of that activity get, and a query set by any of them reaches this list.
     */
    SearchViewModel searchViewModel;

    /**
     * The framework re-creates fragments through this no-argument constructor, for example after a
     * configuration change, so setup must stay out of it and any arguments would have to travel in
     * a Bundle.
     */
    public InternationalFragment() {
        // Required empty public constructor
    }

    /**
     * Only defers to the base class; nothing is restored from savedInstanceState, because the list
     * is rebuilt from constants whenever a view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_international, container, false);
        // initViews must run before the view is returned, because onViewCreated follows and its
        // observer dereferences the adapter that initViews creates.
        initViews(view);
        return view;
    }

    /**
     * Called after onCreateView has returned, which is what ensures the adapter field is set
     * before the observer can fire.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            // requireActivity throws if the fragment is not attached; the surrounding catch prints
            // that, or any other failure while subscribing, and the list then stays shown
            // unfiltered.
            searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
            // Tying the observer to the view lifecycle rather than the fragment removes it when
            // the view is destroyed, so re-creating the view does not stack a second observer on
            // the same query.
            searchViewModel.getQuery().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Each query string, as delivered, is handed unchanged to the adapter's
                    // filter; how matching works, and what an empty or null string does, is
                    // decided by the adapter.
                    facultyRecyclerViewAdapter.getFilter().filter(s);
                }
            });

    }catch (Exception e){ e.printStackTrace();}
    }

    /**
     * Rebuilds the data and the list UI for a freshly inflated view: refill the list, sort it,
     * configure the RecyclerView, then attach a new adapter. The steps run in this order so the
     * adapter is created over a list that is already sorted.
     */
    private void initViews(View view) {
        // The list field outlives the view, and this method runs for every new view, such as on
        // return from the back stack; without clearing, a second pass would append the 99 entries
        // again and show 198 rows.
        facultyModelList.clear();
        // Each entry is a display name, a country label, a flag drawable and a photo drawable; the
        // label is free text and is not derived from the flag, so the two are set independently.
        facultyModelList.add(new FacultyModel("Dr. Zakiya Aldaajani", "Saudi Arabia", R.drawable.saudiarabia,
                R.drawable.zakiyaaldaajani));
        // Entries without their own photo pass the shared dummyprofile drawable as the last
        // argument.
        facultyModelList.add(new FacultyModel("Dr. Zhentao Zhang", "China", R.drawable.china,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Aarti Sarwal", "USA", R.drawable.usa,
                R.drawable.aartisarwal));
        facultyModelList.add(new FacultyModel("Dr. Ai Huey Tan", "Malaysia", R.drawable.malaysia,
                R.drawable.aihueytan));
        facultyModelList.add(new FacultyModel("Dr. Ajith Sivadasan", "Canada", R.drawable.canada,
                R.drawable.ajithsivadasan));
        facultyModelList.add(new FacultyModel("Dr. Alexander YL Lau", "Hong Kong", R.drawable.hongkong,
                R.drawable.alexanderlau));
        facultyModelList.add(new FacultyModel("Dr. Augustina Charway-Felli", "Ghana", R.drawable.ghana,
                R.drawable.felli));
        facultyModelList.add(new FacultyModel("Dr. Beomseok (BJ) Jeon", "Korea", R.drawable.southkorea,
                R.drawable.beomseokjeon));
        facultyModelList.add(new FacultyModel("Dr. Bindu PS", "Australia", R.drawable.australia,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Byung Moon Kim", "South Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Carlayne E. Jackson", "USA", R.drawable.usa,
                R.drawable.carlynejackson));
        facultyModelList.add(new FacultyModel("Dr. Caterina Pistarini", "Italy", R.drawable.italy,
                R.drawable.caterinapistarini));
        facultyModelList.add(new FacultyModel("Dr. Chai Eribal", "Phillipines", R.drawable.philippines,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Chaur-Jong Hu", "Taiwan", R.drawable.taiwan,
                R.drawable.chaurjonghu));
        facultyModelList.add(new FacultyModel("Dr. Chien-Tai Hong", "Taiwan", R.drawable.taiwan,
                R.drawable.hongcheintang));
        facultyModelList.add(new FacultyModel("Dr. Chih-Ping Chung", "Taiwan", R.drawable.taiwan,
                R.drawable.chihping));
        facultyModelList.add(new FacultyModel("Dr. Christopher Chen", "Singapore", R.drawable.singapore,
                R.drawable.christopherchen));
        facultyModelList.add(new FacultyModel("Dr. Claudio Bassetti", "Switzerland", R.drawable.switzerland,
                R.drawable.claudiobasseti));
        facultyModelList.add(new FacultyModel("Dr. Darshana Sirisena", "SriLanka", R.drawable.srilanka,
                R.drawable.darshanasirisena));
        facultyModelList.add(new FacultyModel("Dr. David Tanne", "Israel", R.drawable.israel,
                R.drawable.davidtanne));
        // Labels are not limited to countries; this entry uses a regional label with a matching
        // regional flag drawable.
        facultyModelList.add(new FacultyModel("Dr. Tadeusz Hawrot", "Europe", R.drawable.europe,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Dileep Yavagal", "USA", R.drawable.usa,
                R.drawable.dileepyavagal));
        facultyModelList.add(new FacultyModel("Dr. Erwin Palisoc", "Phillipines", R.drawable.philippines,
                R.drawable.erwindpalisoc));
        facultyModelList.add(new FacultyModel("Dr. Esmatullah Hamed", "Afghanistan", R.drawable.afghanistan,
                R.drawable.dummyprofile));


        // Insertion order has no effect on what is shown, since the whole list is sorted after the
        // last add; new entries can go anywhere in this block.
        facultyModelList.add(new FacultyModel("Dr. Fidiana", "Indonesia", R.drawable.indonesia,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Firoz Quraishi", "Bangladesh", R.drawable.bangladesh,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Garima Shukla", "Canada", R.drawable.canada,
                R.drawable.garimashukla));
        facultyModelList.add(new FacultyModel("Dr. Hamidon Basri", "Malaysia", R.drawable.malaysia,
                R.drawable.hamindonbasri));
        facultyModelList.add(new FacultyModel("Dr. Hany Aref", "Egypt", R.drawable.egypt,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Ichizo Nishino", "Japan", R.drawable.japan,
                R.drawable.nishinoichizo));
        facultyModelList.add(new FacultyModel("Dr. Jayant Acharya", "USA", R.drawable.usa,
                R.drawable.jayantacharya));
        facultyModelList.add(new FacultyModel("Dr. Jee-Young Lee", "South Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jian-Jun Jia", "China", R.drawable.china,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. John Dunne", "Australia", R.drawable.australia,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Joy Vijayan", "Singapore", R.drawable.singapore,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jung-Lung Hsu", "Taiwan", R.drawable.taiwan,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Jyoti Pillai", "USA", R.drawable.usa,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. K P Sivaraman Nair", "United Kingdom", R.drawable.uk,
                R.drawable.ksivaramannair));
        facultyModelList.add(new FacultyModel("Dr. Kailash Bhatia", "United Kingdom", R.drawable.uk,
                R.drawable.kailashbhatia));
        facultyModelList.add(new FacultyModel("Dr. Kalyan Sajja", "USA", R.drawable.usa,
                R.drawable.kalyansajja));
        facultyModelList.add(new FacultyModel("Dr. Kai-Ming, Jhang", "Taiwan", R.drawable.taiwan,
                R.drawable.kaimingjhang));
        facultyModelList.add(new FacultyModel("Dr. Kumar Rajamani", "USA", R.drawable.usa,
                R.drawable.kumarrajamani));
        facultyModelList.add(new FacultyModel("Dr. Lawrence Tucker", "South Africa", R.drawable.southafrica,
                R.drawable.lawrencetucker));
        facultyModelList.add(new FacultyModel("Dr. Majaz Moonis", "USA", R.drawable.usa,
                R.drawable.majazmoonis));
        facultyModelList.add(new FacultyModel("Dr. Meng-Han TSAI", "Taiwan", R.drawable.taiwan,
                R.drawable.menghantsai));
        facultyModelList.add(new FacultyModel("Dr. Mohammad Wasay", "Pakistan", R.drawable.pakistan,
                R.drawable.mohammadwasay));
        facultyModelList.add(new FacultyModel("Dr. Mona Thakre", "UAE", R.drawable.uae,
                R.drawable.monathakre));
        facultyModelList.add(new FacultyModel("Dr. Michael Strupp", "Germany", R.drawable.germany,
                R.drawable.michealstrupp));
        facultyModelList.add(new FacultyModel("Dr. Ng Kok Pin", "Singapore", R.drawable.singapore,
                R.drawable.ngkokpin));
        facultyModelList.add(new FacultyModel("Dr. Nijasri Suwanwela", "Thailand", R.drawable.thailand,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Nitin Sethi", "USA", R.drawable.usa,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Noriko Isobe", "Japan", R.drawable.japan,
                R.drawable.norikoisobo));
        facultyModelList.add(new FacultyModel("Dr. Nushrotul Lailiyya", "Indonesia", R.drawable.indonesia,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Orly Avitzur", "USA", R.drawable.usa,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Paola Sandroni", "USA", R.drawable.usa,
                R.drawable.saolasandroni));
        facultyModelList.add(new FacultyModel("Dr. Paul Boon", "Belgium", R.drawable.belgium,
                R.drawable.paulboon));
        facultyModelList.add(new FacultyModel("Dr. Ping Wing NG", "Hongkong", R.drawable.hongkong,
                R.drawable.pingwingng));
        facultyModelList.add(new FacultyModel("Dr. Prakash Kotagal", "USA", R.drawable.usa,
                R.drawable.prakashkotagal));
        facultyModelList.add(new FacultyModel("Dr. Prasanna Tadi", "USA", R.drawable.usa,
                R.drawable.prasannatadi));
        // Several labels share one flag drawable, as this label and the UAE entries do; the flag
        // is chosen per entry, not looked up from the label.
        facultyModelList.add(new FacultyModel("Dr. Preeti Devnani", "Dubai", R.drawable.uae,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Rajeev Ojha", "Nepal", R.drawable.nepal,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Rayaz A Malik", "Qatar", R.drawable.qatar,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Raymond Rosales", "Philippines", R.drawable.philippines,
                R.drawable.raymondrosales));
        facultyModelList.add(new FacultyModel("Dr. Riadh Gouider", "Tunisia", R.drawable.tunisia,
                R.drawable.riadhgouider));
        facultyModelList.add(new FacultyModel("Dr. Richard Stark", "Australia", R.drawable.australia,
                R.drawable.richardstark));
        facultyModelList.add(new FacultyModel("Dr. Roongroj Bhidayasiri", "Thailand", R.drawable.thailand,
                R.drawable.roongrojbhidayasiri));
        facultyModelList.add(new FacultyModel("Dr. Rou-Shayn Chen", "Taiwan", R.drawable.taiwan,
                R.drawable.roushaynchen));
        facultyModelList.add(new FacultyModel("Dr. Ryosuke Takahashi", "Japan", R.drawable.japan,
                R.drawable.ryosuketakahashi));

        facultyModelList.add(new FacultyModel("Dr. Sabahat Asim Wasti", "UAE", R.drawable.uae,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Saima Hilal", "Singapore", R.drawable.singapore,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. SangYun, Kim", "South Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Sanjay Singh", "USA", R.drawable.usa,
                R.drawable.sanjaysingh));
        facultyModelList.add(new FacultyModel("Dr. Sarangerel Jambal", "Mongolia", R.drawable.mongolia,
                R.drawable.sarangereljambal));
        facultyModelList.add(new FacultyModel("Dr. Sasivimol Virameteekul", "Thailand", R.drawable.thailand,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Shahriar Nafissi", "Iran", R.drawable.iran,
                R.drawable.nafisi));
        facultyModelList.add(new FacultyModel("Dr. Shivam Om Mittal", "UAE", R.drawable.uae,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Sreenivas Meenakshisundaram", "United Kingdom", R.drawable.uk,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Steven Lewis", "USA", R.drawable.usa,
                R.drawable.stevenlewis));
        facultyModelList.add(new FacultyModel("Dr. Tan Eng King", "Singapore", R.drawable.singapore,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Tai Ngoc Tran", "Vietnam", R.drawable.vietnam,
                R.drawable.taingoctran));
        facultyModelList.add(new FacultyModel("Dr. Teresita Joy P. Evangelista", "Philippines", R.drawable.philippines,
                R.drawable.teresitajoyevangelista));
        facultyModelList.add(new FacultyModel("Dr. Tissa Wijeratne", "Australia", R.drawable.australia,
                R.drawable.tissa));
        facultyModelList.add(new FacultyModel("Dr. Umapathi Thirugnanam", "Singapore", R.drawable.singapore,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Vijay Kumar Sharma", "Singapore", R.drawable.singapore,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Vineeta Acharya", "USA", R.drawable.usa,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Vinil Shah", "USA", R.drawable.usa,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Vishal Pawar", "UAE", R.drawable.uae,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Volker Hoemberg", "Germany", R.drawable.germany,
                R.drawable.volkerhomberg));
        facultyModelList.add(new FacultyModel("Dr. Vorapun Senanarong", "Thailand", R.drawable.thailand,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Winnugroho Wiratman ", "Indonesia", R.drawable.indonesia,
                R.drawable.wwiratman));
        facultyModelList.add(new FacultyModel("Dr. Wolfgang Grisold", "Austria", R.drawable.austria,
                R.drawable.wolfganggrisold));
        facultyModelList.add(new FacultyModel("Dr. Xu Xin", "China", R.drawable.china,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Yin-Hsiu CHIEN", "Taiwan", R.drawable.taiwan,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Young Ho Park", "Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Yuan-Han, Yang", "Taiwan", R.drawable.taiwan,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Yukitoshi Takahashi", "Japan", R.drawable.japan,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Yun Joong KIM", "Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        facultyModelList.add(new FacultyModel("Dr. Yun Xu", "China", R.drawable.china,
                R.drawable.dummyprofile));
        // This is the 99th and last entry; the sort that follows reorders everything added above,
        // so its position here does not matter.
        facultyModelList.add(new FacultyModel("Dr. Kay-Sin Tan", "Korea", R.drawable.southkorea,
                R.drawable.dummyprofile));
        // Sorts in place in the order CompareFaculties defines; it has to happen before the
        // adapter is created and notified, since the adapter takes this same list object.
        Collections.sort(facultyModelList, new CompareFaculties());
        rvInternational = view.findViewById(R.id.rvInternational);
        // A new manager for each view, because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvInternational.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, letting it skip
        // re-measuring itself when items change, as they do when the filter narrows the list.
        rvInternational.setHasFixedSize(true);

        // An adapter is built only for a non-empty list; with the 99 entries added above the size
        // is 99, so this branch is taken.
        if(facultyModelList.size() > 0){
            try{
                // A new adapter per view, given the context of the current host and the same list
                // object that was sorted above.
                facultyRecyclerViewAdapter = new FacultyRecyclerViewAdapter(getContext(), facultyModelList);
                rvInternational.setAdapter(facultyRecyclerViewAdapter);
                // Asks the RecyclerView to bind all rows from the list just attached.
                facultyRecyclerViewAdapter.notifyDataSetChanged();
            } catch (Exception e){
                // Construction or binding errors are only printed, leaving the RecyclerView
                // without an adapter.
                e.printStackTrace();
            }
        } else {
            // Shows a short toast instead of a list when there is nothing to display; no adapter
            // is set in this case.
            Toast.makeText(getContext(), "Unable to find", Toast.LENGTH_SHORT).show();
        }
    }
}
