/*
 * Lists the user's session notes in a RecyclerView. Each row shows the topic, the speaker, a time
 * range, a day-and-hall label and the note text. onCreateViewHolder inflates the notes row, and
 * the ViewHolder caches its five text views. onBindViewHolder reads one MyNotes item by position,
 * maps its hall code to a display name, picks a fixed day label from the parsed start date and
 * fills the remaining fields.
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
import com.zenvetor.models.MyNotes;
import com.zenvetor.utils.Attributes;

import java.util.List;
import java.util.Objects;

public class NotesRecyclerViewAdapter extends RecyclerView.Adapter<NotesRecyclerViewAdapter.ViewHolder> {

    Context context;
    List<MyNotes> myNotes;

    /**
     * Scratch value that is recomputed on each bind before use. It holds the hall display name for
     * the item being bound.
     */
    String hall;

    public NotesRecyclerViewAdapter(Context ctx, List<MyNotes> list) {
        context = ctx;
        myNotes = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lblSpeaker, lblTopic, lblTime, lblNotes, lblDateHall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lblSpeaker = itemView.findViewById(R.id.lblSpeaker);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblTime = itemView.findViewById(R.id.lblTime);
            lblNotes = itemView.findViewById(R.id.lblNotes);
            lblDateHall = itemView.findViewById(R.id.lblDateHall);
        }
    }

    @Override
    public NotesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotesRecyclerViewAdapter.ViewHolder holder, int position) {
        // A null entry binds nothing, so the recycled row keeps whatever it showed before.
        final MyNotes my_notes = myNotes.get(position);

        if (my_notes != null) {

            // Maps hall codes to display names, e.g. "Hall C" becomes "Parallel 2". Objects.equals
            // lets a null hall fall through every branch; an unknown hall shows as stored.
            if(Objects.equals(my_notes.getHall(), "Hall A")) hall = "Main Hall";
            else if(Objects.equals(my_notes.getHall(), "Hall B")) hall = "Parallel 1";
            else if(Objects.equals(my_notes.getHall(), "Hall C")) hall = "Parallel 2";
            else if(Objects.equals(my_notes.getHall(), "Hall D")) hall = "Parallel 3";
            else if(Objects.equals(my_notes.getHall(), "Hall E")) hall = "Parallel 4";
            else if(Objects.equals(my_notes.getHall(), "Hall F")) hall = "Parallel 5";
            else if(Objects.equals(my_notes.getHall(), "Hall G")) hall = "Parallel 6";
            else if(Objects.equals(my_notes.getHall(), "Hall H")) hall = "Parallel 7";
            else hall = my_notes.getHall();

            // The start date must be non-null, and so must the result of
            // Attributes.Companion.parseDate, or requireNonNull throws. The parsed string's
            // two-character prefix, from "02" to "06", selects one of five fixed labels; "06"
            // gives the last label followed by the hall name. Any other prefix leaves the label's
            // earlier text in place.
            if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(my_notes.getStartDate()))).startsWith("02")){
                holder.lblDateHall.setText("2nd Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(my_notes.getStartDate()))).startsWith("03")){
                holder.lblDateHall.setText("3rd Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(my_notes.getStartDate()))).startsWith("04")){
                holder.lblDateHall.setText("4th Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(my_notes.getStartDate()))).startsWith("05")){
                holder.lblDateHall.setText("5th Nov, 2022 - "+hall);
            } else if(Objects.requireNonNull(Attributes.Companion.parseDate(Objects.requireNonNull(my_notes.getStartDate()))).startsWith("06")){
                holder.lblDateHall.setText("6th Nov, 2022 - "+hall);
            }
            holder.lblTopic.setText(my_notes.getTopic());
            // A speaker that is null, empty or the literal string "null" is shown as a dash.
            if(my_notes.getSpeaker() == null || my_notes.getSpeaker().isEmpty() || my_notes.getSpeaker().equals("null")){
                holder.lblSpeaker.setText("-");
            }
            else holder.lblSpeaker.setText(my_notes.getSpeaker());
            // The times are concatenated, so a missing value shows as "null".
            holder.lblTime.setText(my_notes.getStartTime()+" - "+my_notes.getEndTime());
            // Unlike the favourites list, this row shows the note text and leaves the view's
            // visibility untouched.
            holder.lblNotes.setText(my_notes.getNotes());
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor, which is kept by reference.
        return myNotes.size();
    }
}
