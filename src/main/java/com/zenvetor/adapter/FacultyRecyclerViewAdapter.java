/*
 * Shows a searchable list of faculty entries in a RecyclerView, each row with a profile image, a
 * country image, a name and a country. The adapter keeps the full list and a separate shown list.
 * getFilter builds a Filter whose performFiltering picks a list and whose publishResults swaps
 * that list in and redraws, so getItemCount and onBindViewHolder read whatever list the last
 * search produced. Tapping a row's profile picture opens ProfileViewActivity with that entry's
 * name and profile image resource.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.activities.ProfileViewActivity;
import com.zenvetor.models.FacultyModel;

import java.util.ArrayList;
import java.util.List;

public class FacultyRecyclerViewAdapter extends RecyclerView.Adapter<FacultyRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list. Every search starts from it, and being final it is never replaced.
     */
    private final List<FacultyModel> facultyModel;
    /**
     * List currently shown. It starts as the same reference as the full list and is reassigned
     * only by publishResults.
     */
    private List<FacultyModel> facultyModelFiltered;
    private final Context context;

    public FacultyRecyclerViewAdapter(Context context,List<FacultyModel> facultyModel) {
        this.context = context;
        this.facultyModel = facultyModel;
        this.facultyModelFiltered = facultyModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new Filter, but every one of them reads and writes the adapter's two
        // list fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String search_str = charSequence.toString();
                // The shown list itself changes only in publishResults, on the main thread.
                List<FacultyModel> filtered = facultyModelFiltered;

                try {
                    // An empty query restores the full list. Otherwise an entry is kept when its
                    // lower-cased name or country contains the lower-cased query, so a query of
                    // "IN" keeps the name "Kevin" because "kevin" contains "in". A null name or
                    // country never matches.
                    if (search_str.isEmpty()) {
                        filtered = facultyModel;
                    } else {
                        List<FacultyModel> facultyModelList = new ArrayList<>();
                        // If the full list is empty, this branch is skipped and the list already
                        // shown is returned unchanged.
                        if (facultyModel.size() > 0) {
                            for (FacultyModel fm : facultyModel) {
                                if ((fm.getName() != null && fm.getName().toLowerCase().contains(search_str.toLowerCase())) || (fm.getCountry() != null && fm.getCountry().toLowerCase().contains(search_str.toLowerCase()))) {
                                    facultyModelList.add(fm);
                                }
                            }
                            filtered = facultyModelList;
                        }
                    }
                } catch (Exception ex) {
                    // Any exception during matching is printed, and the list shown before the
                    // search is published again.
                    ex.printStackTrace();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then notifying makes the RecyclerView call
                // getItemCount again and rebind every visible row from the new list.
                facultyModelFiltered = (List<FacultyModel>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyRecyclerViewAdapter.ViewHolder holder, int position) {
        try {
            // Rows are bound only when the shown list has entries. A failure while binding is
            // printed and leaves the row as it was.
            if(facultyModelFiltered.size()>0) {
                final FacultyModel faculty = facultyModelFiltered.get(position);
                holder.ivProfile.setImageResource(faculty.getImg_prof());
                holder.ivCountry.setImageResource(faculty.getImg_country());
                holder.tvName.setText(faculty.getName());
                holder.tvCountry.setText(faculty.getCountry());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so a search with no matches yields zero rows.
        return facultyModelFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivProfile;
        public ImageView ivCountry;
        public TextView tvName;
        public TextView tvCountry;
        Context cntx;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cntx = itemView.getContext();
            // Both the whole row and the profile image report clicks here, but onClick acts only
            // when the clicked view has the profile image id.
            itemView.setOnClickListener(this);

            ivCountry = itemView.findViewById(R.id.imgCountry);
            ivProfile = itemView.findViewById(R.id.imgProfilePic);
            tvName = itemView.findViewById(R.id.tvfaculty_Name);
            tvCountry = itemView.findViewById(R.id.tvfaculty_Contry);
            ivProfile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imgProfilePic:
                    // Starts the activity from the context given to the adapter's constructor.
                    Intent i = new Intent(context, ProfileViewActivity.class);
                    // getLayoutPosition indexes the shown list, so after a search the extras come
                    // from the entry on screen. The image_url extra carries the int drawable
                    // resource from getImg_prof, the same value bound with setImageResource.
                    i.putExtra("name", facultyModelFiltered.get(getLayoutPosition()).getName());
                    i.putExtra("image_url", facultyModelFiltered.get(getLayoutPosition()).getImg_prof());
                    context.startActivity(i);
                    break;
            }
        }
    }
}
