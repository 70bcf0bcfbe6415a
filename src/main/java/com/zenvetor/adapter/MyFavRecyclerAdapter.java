/*
 * Lists the user's favourite sessions in a RecyclerView using the notes row layout, with the notes
 * view hidden. Each row shows the topic, the speaker, a time range and a combined day-and-hall
 * label. onCreateViewHolder inflates a row and the ViewHolder caches its text views.
 * onBindViewHolder then reads one MyFavourites item by position, maps its hall code to a display
 * name and picks the day label from the parsed start date.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.models.MyFavourites;
import com.zenvetor.utils.Attributes;

import java.util.List;
import java.util.Objects;

public class MyFavRecyclerAdapter extends RecyclerView.Adapter<MyFavRecyclerAdapter.ViewHolder> {

    Context context;
    List<MyFavourites> list;
    /**
     * Scratch value that is rewritten on each bind before use. It holds the hall display name for
     * the item being bound.
     */
    String hall;

    public MyFavRecyclerAdapter(Context ctx, List<MyFavourites> list) {
        context = ctx;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lblSpeaker, lblTopic, lblTime, lblExtra, lblDateHall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lblSpeaker = itemView.findViewById(R.id.lblSpeaker);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblTime = itemView.findViewById(R.id.lblTime);
            lblExtra = itemView.findViewById(R.id.lblNotes);
            lblDateHall = itemView.findViewById(R.id.lblDateHall);
        }
    }

    @Override
    public MyFavRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFavRecyclerAdapter.ViewHolder holder, int position) {
        // A null item binds nothing, so the recycled row keeps its earlier texts.
        final MyFavourites mf = list.get(position);

        if (mf != null) {

            // Maps hall codes to display names, e.g. "Hall B" becomes "Parallel 1". Objects.equals
            // lets a null hall fall through every branch; an unknown hall shows as stored.
            if(Objects.equals(mf.getHall(), "Hall A")) hall = "Main Hall";
            else if(Objects.equals(mf.getHall(), "Hall B")) hall = "Parallel 1";
            else if(Objects.equals(mf.getHall(), "Hall C")) hall = "Parallel 2";
            else if(Objects.equals(mf.getHall(), "Hall D")) hall = "Parallel 3";
            else if(Objects.equals(mf.getHall(), "Hall E")) hall = "Parallel 4";
            else if(Objects.equals(mf.getHall(), "Hall F")) hall = "Parallel 5";
            else if(Objects.equals(mf.getHall(), "Hall G")) hall = "Parallel 6";
            else if(Objects.equals(mf.getHall(), "Hall H")) hall = "Parallel 7";
            else hall = mf.getHall();

            // The start date must be non-null, and so must the result of
            // Attributes.Companion.parseDate, or requireNonNull throws. The first two characters
            // of the parsed string pick one of five fixed day labels, followed by the hall name; a
            // result starting with "04" gives the third label. Any other prefix sets no text, so a
            // recycled row keeps its earlier label.
            if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(mf.getStartDate()))).startsWith("02")){
                holder.lblDateHall.setText("2nd Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(mf.getStartDate()))).startsWith("03")){
                holder.lblDateHall.setText("3rd Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(mf.getStartDate()))).startsWith("04")){
                holder.lblDateHall.setText("4th Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(mf.getStartDate()))).startsWith("05")){
                holder.lblDateHall.setText("5th Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(mf.getStartDate()))).startsWith("06")){
                holder.lblDateHall.setText("6th Nov, 2022 - "+hall);
            }

            holder.lblTopic.setText(mf.getTopic());
            // A speaker that is null, empty or the literal text "null" is shown as a dash.
            if (mf.getSpeaker() == null || mf.getSpeaker().isEmpty() || mf.getSpeaker().equals("null")) {
                holder.lblSpeaker.setText("-");
            } else holder.lblSpeaker.setText(mf.getSpeaker());
            // Start and end time are joined with a dash. A null time appears as "null" through
            // string concatenation.
            holder.lblTime.setText(mf.getStartTime() + " - " + mf.getEndTime());
            // The notes layout is shared with the notes list, and favourites carry no note text,
            // so that view is hidden.
            holder.lblExtra.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // The list passed in is kept by reference, so outside changes show up only after the
        // adapter is notified.
        return list.size();
    }
}
