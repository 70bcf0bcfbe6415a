/*
 * Supplies the seven pages of a ViewPager2, creating a fresh fragment per position. getItemCount
 * fixes the page count, and createFragment maps each position to its fragment type.
 */
package com.zenvetor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvetor.fragments.ClimateFrag;
import com.zenvetor.fragments.ElectricityFrag;
import com.zenvetor.fragments.LTCFrag;
import com.zenvetor.fragments.TransportFrag;
import com.zenvetor.fragments.TravelInsuFrag;
import com.zenvetor.fragments.VaccinationFrag;
import com.zenvetor.fragments.VisaInfoFrag;

public class MyFragmentAdapter extends FragmentStateAdapter {

    public MyFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {

        // Positions 0 to 5 each map to their own fragment. Every other position gets
        // TransportFrag, and with seven pages that is only position 6. Adding a page means
        // changing this chain and getItemCount together.
        if(i == 0) return new VisaInfoFrag();
        else if(i == 1) return new LTCFrag();
        else if(i == 2) return new ClimateFrag();
        else if(i == 3) return new ElectricityFrag();
        else if(i == 4) return new VaccinationFrag();
        else if(i == 5) return new TravelInsuFrag();
        else return new TransportFrag();
    }

    @Override
    public int getItemCount() {
        // Must equal the number of positions that createFragment distinguishes.
        return 7;
    }
}
