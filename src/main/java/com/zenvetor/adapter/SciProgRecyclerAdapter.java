/*
 * Lists session rows, lets a search narrow them, and opens a session's topic screen on tap.
 * SciProgList is the full list the filter searches. SciProgListFiltered is what binding, counting
 * and clicks read by position, and both start as the same list. publishResults swaps
 * SciProgListFiltered for the matched list and redraws, so a tapped row resolves to the session
 * drawn there. onBindViewHolder picks a break panel or a session card from the item's type string.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.activities.ScientificProgramTopic;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.Attributes;

import java.util.ArrayList;
import java.util.List;

public class SciProgRecyclerAdapter extends RecyclerView.Adapter<SciProgRecyclerAdapter.ViewHolder> implements Filterable {

    Context context;
    List<SciProg> SciProgList;
    List<SciProg> SciProgListFiltered;


    public SciProgRecyclerAdapter(Context context, ArrayList<SciProg> sessionList) {
        this.context = context;

        this.SciProgList = sessionList;
        this.SciProgListFiltered = sessionList;
    }

    /**
     * Points both lists at the given one and drops any active filter, but does not itself notify
     * the adapter, so the caller must trigger a redraw.
     */
    public void setSciProgList(ArrayList<SciProg> sessionList) {
        this.SciProgList = sessionList;
        this.SciProgListFiltered = sessionList;
    }



    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. It reads the fields when it runs, not when it is
        // built, so it searches whatever SciProgList holds at that moment.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.i("charString",charString);
                // The shown list itself changes only in publishResults, on the main thread.
                List<SciProg> filtered;

                // An empty query publishes the full list object itself, which undoes any earlier
                // filter.
                if (charString.isEmpty()) {
                    filtered = SciProgList;
                } else {
                    // Matches are collected into a fresh list, so searching never changes
                    // SciProgList.
                    List<SciProg> filteredList = new ArrayList<>();

                    // Name and title match when they contain the query, ignoring case. Chairman
                    // matches only when it equals the whole query ignoring case, so part of a
                    // chair's name finds nothing through that field. Null fields are skipped
                    // rather than throwing.
                    for (SciProg session : SciProgList) {

                        //matches session name, title or chairman with the search keyword
                        if ((session.getSessionName() != null && session.getSessionName().toLowerCase().contains(charString.toLowerCase()))
                        || (session.getTitle() != null && session.getTitle().toLowerCase().contains(charString.toLowerCase()))
                                || (session.getChairman() != null && session.getChairman().equalsIgnoreCase(charString) )) {

                            filteredList.add(session);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked; performFiltering always stores a List<SciProg> in values.
                SciProgListFiltered = (List<SciProg>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sci_prog, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SciProg sessionListModel = SciProgListFiltered.get(position);

        if (sessionListModel != null) {

            // Any exception, such as a null type or currentSession, is printed and stops this
            // row's bind part way, leaving the recycled views as they last were. A type other than
            // "0", "1" or "2" likewise changes nothing.
            try {

                // Type "0" is a break row: its own panel shows, the session card hides, and only
                // the title and time range are set.
                if (sessionListModel.getType().equals("0")) {
                    holder.llBrkSession.setVisibility(View.VISIBLE);
                    holder.session_card.setVisibility(View.GONE);
                    holder.txtBrkTitle.setText(sessionListModel.getTitle());
                    holder.txt_session_time.setText(sessionListModel.getSessionStartTime() + " - " + sessionListModel.getSessionEndTime());
                } else if (sessionListModel.getType().equals("1")) {
                    // "1" marks the session as running now. Type 1 rows blink with blink_slow and
                    // type 2 rows with blink. A session not running hides the badge that a reused
                    // row may still show.
                    if (sessionListModel.getCurrentSession().equals("1")) {

                        Animation blink = AnimationUtils.loadAnimation(
                                context, R.anim.blink_slow);
                        holder.tvActive.setVisibility(View.VISIBLE);
                        holder.tvActive.startAnimation(blink);
                    } else {
                        holder.tvActive.clearAnimation();
                        holder.tvActive.setVisibility(View.GONE);
                    }
                    // The colour is set on every type 1 bind because a recycled card may still
                    // carry the symposia colour from a type 2 row.
                    holder.session_card.setCardBackgroundColor(context.getResources().getColor(R.color.white));

                    holder.llBrkSession.setVisibility(View.GONE);
                    holder.session_card.setVisibility(View.VISIBLE);
                    // A null session name or title prints as null in the joined "name: title"
                    // text.
                    holder.txtSessionName.setText(sessionListModel.getSessionName() + ": " + sessionListModel.getTitle());
                    holder.txtSessionTime.setText(sessionListModel.getSessionStartTime() + " - " + sessionListModel.getSessionEndTime());


                    // Chair and moderator treat null, empty and the literal "null" alike and clear
                    // their labels, so a recycled row shows no old names.
                    if (!TextUtils.isEmpty(sessionListModel.getChairman()) && !sessionListModel.getChairman().equals("null")) {
                        holder.txtChairHeader.setText("Chairperson : ");
                        holder.txtChair.setText(sessionListModel.getChairman());
                        holder.txtChair.setSelected(true);
                    } else {
                        holder.txtChairHeader.setText("");
                        holder.txtChair.setText("");
                    }
                    if (!TextUtils.isEmpty(sessionListModel.getModerator()) && !sessionListModel.getModerator().equals("null")) {
                        holder.txtModer.setText("Moderator : " + sessionListModel.getModerator());
                    } else {
                        holder.txtModer.setText("");
                    }
                }  else if (sessionListModel.getType().equals("2")) {
                    if (sessionListModel.getCurrentSession().equals("1")) {

                        Animation blink = AnimationUtils.loadAnimation(
                                context, R.anim.blink);
                        holder.tvActive.setVisibility(View.VISIBLE);
                        holder.tvActive.startAnimation(blink);
                    } else {
                        holder.tvActive.clearAnimation();
                        holder.tvActive.setVisibility(View.GONE);
                    }

                // Type 2 rows set the symposia colour; type 1 rows set white.
                holder.session_card.setCardBackgroundColor(context.getResources().getColor(R.color.symposia));
                    // The steps from here repeat those of the type 1 branch line for line.
                    holder.llBrkSession.setVisibility(View.GONE);
                    holder.session_card.setVisibility(View.VISIBLE);
                    holder.txtSessionName.setText(sessionListModel.getSessionName() + ": " + sessionListModel.getTitle());
                    holder.txtSessionTime.setText(sessionListModel.getSessionStartTime() + " - " + sessionListModel.getSessionEndTime());


                    if (!TextUtils.isEmpty(sessionListModel.getChairman()) && !sessionListModel.getChairman().equals("null")) {
                        holder.txtChairHeader.setText("Chairperson : ");
                        holder.txtChair.setText(sessionListModel.getChairman());
                        holder.txtChair.setSelected(true);
                    } else {
                        holder.txtChairHeader.setText("");
                        holder.txtChair.setText("");
                    }
                    if (!TextUtils.isEmpty(sessionListModel.getModerator()) && !sessionListModel.getModerator().equals("null")) {
                        holder.txtModer.setText("Moderator : " + sessionListModel.getModerator());
                    } else {
                        holder.txtModer.setText("");
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public int getItemCount() {
        return SciProgListFiltered.size();
    }


    /**
     * Holds views for both row layouts, the break panel and the session card; the itemView and the
     * card both send clicks to onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        Context cntx;
        CardView card_Datainfo;
        TextView lblPrgmDay, lblSpeaker, lblSessionName, txtModer, txtChair, txtChairHeader, lblTopic, lblTime, txt_session_days, txt_Brksession_days, txt_session_time, txtSessionName, txtSessionTime, txtBrkTitle, tvActive;
        CardView session_card;
        LinearLayout llSession, llBrkSession;

        CheckBox chkItinerary;
        String user_regno;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cntx = itemView.getContext();

            itemView.setOnClickListener(this);

            card_Datainfo = itemView.findViewById(R.id.card_Datainfo);
            lblPrgmDay = itemView.findViewById(R.id.lblPrgmDay);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblTime = itemView.findViewById(R.id.lblTime);
            lblSpeaker = itemView.findViewById(R.id.lblSpeaker);
            lblSessionName = itemView.findViewById(R.id.lblSessionName);

            session_card = itemView.findViewById(R.id.card_seesion);
            llSession = itemView.findViewById(R.id.llSession);
            txt_session_days = itemView.findViewById(R.id.txt_session_days);
            txtSessionName = itemView.findViewById(R.id.txtSessionName);
            txtSessionTime = itemView.findViewById(R.id.txtSessionTime);
            txtChair = itemView.findViewById(R.id.txtChair);
            tvActive = itemView.findViewById(R.id.tvActive);
            txtModer = itemView.findViewById(R.id.txtModerator);
            txtChairHeader = itemView.findViewById(R.id.txtChairHeader);

            txtBrkTitle = itemView.findViewById(R.id.txtBrkSessionName);
            txt_Brksession_days = itemView.findViewById(R.id.txt_Brksession_days);
            txt_session_time = itemView.findViewById(R.id.txtBrkSessionTime);
            llBrkSession = itemView.findViewById(R.id.llBrkSession);
            // Only the card's clicks launch anything. Clicks on the row root reach onClick but
            // match no case unless the root's id is card_seesion.
            session_card.setOnClickListener(this);


        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.card_seesion:

                    // Every extra is read from SciProgListFiltered at the holder's layout
                    // position, so the screen gets the session the user sees even while a filter
                    // is active.
                    Intent intent = new Intent(context, ScientificProgramTopic.class);

                    intent.putExtra("sessionId", SciProgListFiltered.get(getLayoutPosition()).getMainSessionId());
                    // topicId is sent as the four-letter string "null", not a null value, so the
                    // receiving screen always finds a non-null extra here.
                    intent.putExtra("topicId", "null");
                    intent.putExtra("sessionName", SciProgListFiltered.get(getLayoutPosition()).getSessionName());
                    intent.putExtra("sessionTitle", SciProgListFiltered.get(getLayoutPosition()).getTitle());
                    // Built the same way as the card's time text: start and end joined by " - ".
                    intent.putExtra("sessionDuration", SciProgListFiltered.get(getLayoutPosition()).getSessionStartTime() + " - " + SciProgListFiltered.get(getLayoutPosition()).getSessionEndTime());
                    // The date extra is the parseDate result rather than the raw start date, while
                    // hall is passed unchanged as stored.
                    intent.putExtra("sessionDate", Attributes.Companion.parseDate(SciProgListFiltered.get(getLayoutPosition()).getStartDate()));
                    intent.putExtra("hall", SciProgListFiltered.get(getLayoutPosition()).getHall());
                    intent.putExtra("came_from", "NA");
                    // Launched from the adapter's constructor context, not the holder's cntx.
                    context.startActivity(intent);

                    break;
            }
        }
    }
}
