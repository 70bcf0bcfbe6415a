/*
 * Lists SciProg topics. Each row shows the topic, a session line and a date-and-time line. A tap
 * opens ScientificProgramTopic with the session details as intent extras. The row's date and the
 * sessionDate extra both pass the topic's start date through Attributes.Companion.parseDate.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.activities.ScientificProgramTopic;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.Attributes;

import java.util.ArrayList;

/**
 * A speaker's topics; a tap opens that topic in its session's topic screen.
 */
public class SpeakerDataRecyclerAdapter extends RecyclerView.Adapter<SpeakerDataRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SciProg> topics;

    public SpeakerDataRecyclerAdapter(Context context, ArrayList<SciProg> topics) {
        this.context = context;
        this.topics = topics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.speaker_data_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SciProg topic = topics.get(position);
        holder.lblTopic.setText(topic.getTopic());
        // For example, session name "S1", title "Keynote" and hall "A" give "S1: Keynote (A)".
        holder.lblSessionName.setText(topic.getSessionName() + ": " + topic.getTitle() + " (" + topic.getHall() + ")");
        // The row shows the topic's own start and end times. The sessionDuration extra below uses
        // the session's times instead.
        holder.lblTime.setText(Attributes.Companion.parseDate(topic.getStartDate()) + ", " + topic.getStartTime() + " - " + topic.getEndTime());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ScientificProgramTopic.class);
            // The topic screen receives the main session id and the topic id, so it opens at this
            // topic within its session.
            intent.putExtra("sessionId", topic.getMainSessionId());
            intent.putExtra("topicId", topic.getTopicId());
            intent.putExtra("sessionName", topic.getSessionName());
            intent.putExtra("sessionTitle", topic.getTitle());
            // For example, a session from 09:00 to 10:30 is sent as "09:00 - 10:30".
            intent.putExtra("sessionDuration", topic.getSessionStartTime() + " - " + topic.getSessionEndTime());
            intent.putExtra("sessionDate", Attributes.Companion.parseDate(topic.getStartDate()));
            intent.putExtra("hall", topic.getHall());
            intent.putExtra("came_from", "NA");
            // The activity starts from the context that was given to the constructor.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView lblTopic, lblSessionName, lblTime;

        ViewHolder(View itemView) {
            super(itemView);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblSessionName = itemView.findViewById(R.id.lblSessionName);
            lblTime = itemView.findViewById(R.id.lblTime);
        }
    }
}
