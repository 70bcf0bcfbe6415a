/*
 * Binds each Questions entry to a notes_list_layout row showing a day-and-hall label, the topic,
 * the speaker, the time range and the question text. The adapter reads straight from the list it
 * was given, so changes to that list appear only after the caller notifies the adapter.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.models.Questions;
import com.zenvetor.utils.Attributes;

import java.util.List;
import java.util.Objects;

public class QuestionsRecyclerAdapter extends RecyclerView.Adapter<QuestionsRecyclerAdapter.ViewHolder> {

    Context context;
    List<Questions> questions;
    /**
     * Scratch value that every bind rewrites before using it, so it never carries a hall from one
     * row to the next.
     */
    String hall;


    public QuestionsRecyclerAdapter(Context context, List<Questions> questionsList) {
        this.context = context;

        this.questions = questionsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Questions question = questions.get(position);

        if (question != null) {

            // Maps stored hall codes to display names. "Hall A" becomes "Main Hall", and "Hall B"
            // through "Hall H" become "Parallel 1" through "Parallel 7"; any other shows as stored.
            if (Objects.equals(question.getHall(), "Hall A"))
                hall = "Main Hall";
            else if (Objects.equals(question.getHall(), "Hall B"))
                hall = "Parallel 1";
            else if (Objects.equals(question.getHall(), "Hall C"))
                hall = "Parallel 2";
            else if (Objects.equals(question.getHall(), "Hall D"))
                hall = "Parallel 3";
            else if (Objects.equals(question.getHall(), "Hall E"))
                hall = "Parallel 4";
            else if (Objects.equals(question.getHall(), "Hall F"))
                hall = "Parallel 5";
            else if (Objects.equals(question.getHall(), "Hall G"))
                hall = "Parallel 6";
            else if (Objects.equals(question.getHall(), "Hall H"))
                hall = "Parallel 7";
            else
                hall = question.getHall();
            // parseDate runs again for each test. Only results starting with "02" to "06" set the
            // label, each to a fixed day text joined with the hall; any other result leaves the
            // label as the recycled row had it.
            if (Attributes.Companion.parseDate(question.getStartDate()).startsWith("02")) {
                holder.lblDateHall.setText("2nd Nov, 2022" + " - " + hall);
            } else if (Attributes.Companion.parseDate(question.getStartDate()).startsWith("03")) {
                holder.lblDateHall.setText("3rd Nov, 2022" + " - " + hall);
            } else if (Attributes.Companion.parseDate(question.getStartDate()).startsWith("04")) {
                holder.lblDateHall.setText("4th Nov, 2022" + " - " + hall);
            } else if (Attributes.Companion.parseDate(question.getStartDate()).startsWith("05")) {
                holder.lblDateHall.setText("5th Nov, 2022" + " - " + hall);
            } else if (Attributes.Companion.parseDate(question.getStartDate()).startsWith("06")) {
                holder.lblDateHall.setText("6th Nov, 2022" + " - " + hall);
            }


            holder.lblTopic.setText(question.getTopic());
            // Null, empty and the literal string "null" all count as absent, and each shows "-".
            if (question.getSpeaker() != null && !question.getSpeaker().isEmpty() && !question.getSpeaker().equals("null")) {
                holder.lblSpeaker.setText(question.getSpeaker());
            } else {
                holder.lblSpeaker.setText("-");
            }

            // String concatenation prints a null start or end time as the word null.
            holder.lblTime.setText(question.getStartTime() + " - " + question.getEndTime());

            if (!TextUtils.isEmpty(question.getQuestion())) {
                // Trimming happens before commas become line breaks, so " a,b " shows a and b on
                // two lines. Setting "" in the else keeps a recycled row from showing an earlier
                // question.
                holder.lblQues.setText(question.getQuestion().trim().replace(',', '\n'));
            } else {
                holder.lblQues.setText("");
            }


        }


    }

    @Override
    public int getItemCount() {
        return questions.size();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lblSpeaker, lblTopic, lblTime, lblQues, lblDateHall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lblSpeaker = itemView.findViewById(R.id.lblSpeaker);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblTime = itemView.findViewById(R.id.lblTime);
            // The question text goes to the view whose id is lblNotes.
            lblQues = itemView.findViewById(R.id.lblNotes);
            lblDateHall = itemView.findViewById(R.id.lblDateHall);


        }
    }


}
