/*
 * Shows scientific-programme topics in a RecyclerView and lets the user search them, mark
 * favourites, write notes, ask questions, rate topics, vote and open speaker details. The adapter
 * keeps a full list and a filtered list. The filter swaps in a new filtered list, and every bind
 * and click reads rows by position from that filtered list. Binding fetches the database and its
 * DAOs into adapter fields. The network helpers later use those fields to save favourites, notes
 * and questions locally, but only after the server answers with status_code "200". Actions that
 * need an identity first check for a stored member id or an application registration number;
 * without either, they offer a login dialog.
 */
package com.zenvetor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvetor.AocnIanConApplication;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.activities.CV;
import com.zenvetor.activities.LoginActivity;
import com.zenvetor.activities.Voting;
import com.zenvetor.dao.MyFavouritesDAO;
import com.zenvetor.dao.MyNotesDAO;
import com.zenvetor.dao.MyQuestionsDAO;
import com.zenvetor.dao.ScientificProgrammeDAO;
import com.zenvetor.models.MyFavourites;
import com.zenvetor.models.MyNotes;
import com.zenvetor.models.Questions;
import com.zenvetor.models.SciProg;
import com.zenvetor.receiver.ConfEventAlarmReceiver;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.NetworkConnection;
import com.zenvetor.utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DAO fields are null until onBindViewHolder has run with a non-null database instance.
 * addFav, removeFav, addNotes, askQuestionToSpeaker and showSpeakerList all use them inside their
 * response callbacks or try blocks, so those helpers depend on at least one bind having happened.
 */
public class SciProgTopicRecyclerAdapter extends RecyclerView.Adapter<SciProgTopicRecyclerAdapter.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list that every search starts from; it is assigned only in the constructor,
     * and the caller's list object is kept by reference rather than copied.
     */
    List<SciProg> SciProgList;
    /**
     * List actually on screen: getItemCount, onBindViewHolder and each click handler index into
     * it, so a layout position refers to the row the user sees. It starts as the same object as
     * SciProgList and is replaced in publishResults.
     */
    List<SciProg> SciProgListFiltered;
    /**
     * Must be a FragmentActivity: both getApp methods cast it to one, and gotoLoginScreen casts it
     * to Activity to finish it.
     */
    Context context;
    /**
     * Schedules a reminder when a favourite is added (setAlarm with the topic) and cancels it when
     * one is removed (cancelAlarm with the numeric topic id).
     */
    ConfEventAlarmReceiver receiver = new ConfEventAlarmReceiver();
    /**
     * Reassigned on every bind from the shared database instance, and left unchanged when that
     * instance is null.
     */
    ScientificProgrammeDAO scientificProgrammeDAO;
    AocnIanConDB aocnIanConDB;
    MyNotesDAO myNotesDAO;
    MyQuestionsDAO myQuestionsDAO;
    MyFavouritesDAO myFavouritesDAO;

    /**
     * Both list fields point to the same list at first, so until a filter runs the full list is
     * the one displayed and counted.
     */
    public SciProgTopicRecyclerAdapter(Context mContext, ArrayList<SciProg> sciProgList) {
        context = mContext;
        SciProgList = sciProgList;
        SciProgListFiltered = sciProgList;
    }

    @Override
    public Filter getFilter() {
        // A new Filter object is returned on each call. It always searches SciProgList, not the
        // current filtered list, so typing a longer query does not narrow an earlier result; it
        // filters the full set again.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                Log.i("charString", charString);
                // The shown list itself changes only in publishResults, on the main thread.
                List<SciProg> filtered;
                // An empty query hands back the full list object itself, not a copy, so clearing
                // the search box restores every row in its original order.
                if (charString.isEmpty()) {
                    filtered = SciProgList;
                } else {
                    List<SciProg> filteredList = new ArrayList<>();
                    // Matching is a case-insensitive substring test on topic or speaker; for
                    // example, the query "card" keeps a row whose topic is "Cardiology". Because
                    // && binds tighter than ||, each null check guards only its own field, so a
                    // row with a null topic can still match on its speaker, and a row with both
                    // fields null is skipped without throwing.
                    for (SciProg row : SciProgList) {
                        // match on topic or speaker
                        if (!(row.getTopic() == null) && row.getTopic().toLowerCase().contains(charString.toLowerCase()) || !(row.getSpeaker() == null) && row.getSpeaker().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filtered = filteredList;
                }

                // Only values is filled; count stays at its default because publishResults reads
                // values alone.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because performFiltering always stores a List<SciProg>
                // in values. notifyDataSetChanged redraws every row, since both the size and the
                // membership of the list may have changed.
                SciProgListFiltered = (List<SciProg>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so the RecyclerView can add it itself. The
        // ViewHolder constructor then wires the click listeners once per view, not once per bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_topics, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from getItemCount, which counts the filtered list, so it is read from the
        // filtered list too.
        SciProg sciProgItem = SciProgListFiltered.get(position);

        // The database and its four DAOs are fetched again on every bind and stored in adapter
        // fields. Click helpers reached later from the ViewHolder use these fields, so they work
        // only once some row has been bound.
        aocnIanConDB = AocnIanConDB.Companion.getInstance(context);
        if (aocnIanConDB != null) {
            scientificProgrammeDAO = aocnIanConDB.scientificProgrammeDao();
            myNotesDAO = aocnIanConDB.myNotesDao();
            myQuestionsDAO = aocnIanConDB.myQuestionsDao();
            myFavouritesDAO = aocnIanConDB.myFavDao();
        }
        // SharedPreference is initialized here, before the member_id lookup below and before the
        // lookups in the click handlers that follow any bind.
        SharedPreference.initialize(context);

        if (sciProgItem != null) {

            // Objects.equals treats a null flag as not active. Only the exact string "1" starts
            // the blinking label; any other hides the label that a reused row may still show.
            if ((java.util.Objects.equals(sciProgItem.getPublicIsActive(), "1"))) {
                Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_slow);
                holder.tvActive.setVisibility(View.VISIBLE);
                holder.tvActive.startAnimation(startAnimation);
            } else {
                holder.tvActive.clearAnimation();
                holder.tvActive.setVisibility(View.GONE);
            }

            holder.lblTopic.setText(sciProgItem.getTopic());

            // A speaker is shown only when it is non-null, non-empty and not the literal text
            // "null"; for example, a speaker value "null" shows a blank label. Every other path
            // sets the label to an empty string, so a recycled row does not keep the previous
            // row's speaker.
            if (!Objects.equals(sciProgItem.getSpeaker(), "")) {
                if (!(sciProgItem.getSpeaker() == null) && !sciProgItem.getSpeaker().isEmpty() && !(sciProgItem.getSpeaker() == null) && !(sciProgItem.getSpeaker().equals("null"))) {
                    holder.lblSpeaker.setText(sciProgItem.getSpeaker());
                } else {
                    holder.lblSpeaker.setText("");
                }
            } else {
                holder.lblSpeaker.setText("");
            }

            // Shows start and end joined by " - "; for example, "09:00" and "09:30" give "09:00 -
            // 09:30".
            holder.lblTime.setText(sciProgItem.getStartTime() + " - " + sciProgItem.getEndTime());

            // Favourite state is looked up only when a member id is stored; otherwise this block
            // is skipped and both icons keep the visibility they already have. add_fav1 marks the
            // topic as a favourite and tapping it removes the favourite; add_fav2 marks it as not
            // a favourite and tapping it adds one.
            if (!(TextUtils.isEmpty(SharedPreference.get("member_id")))) {
                try {
                    // Any failure of the lookup, including a DAO field that is still null, is
                    // caught and printed below, and the icons are left as they were.
                    List<MyFavourites> favourites = myFavouritesDAO.getSingleFav(SharedPreference.get("member_id"), sciProgItem.getTopicId());
                    if (!favourites.isEmpty()) {
                        // item already exists
                        holder.add_fav1.setVisibility(View.VISIBLE);
                        holder.add_fav2.setVisibility(View.GONE);

                    } else {
                        //item does not exists
                        holder.add_fav1.setVisibility(View.GONE);
                        holder.add_fav2.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the number of rows shrinks as the search narrows and
        // returns to the full count when the query is cleared.
        return SciProgListFiltered.size();
    }

    /**
     * Holds one row's views and sends every icon tap through the single onClick below. The dialog
     * helpers read the adapter's context and filtered list, then pass the collected input to the
     * adapter's network helpers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvActive;
        ImageView imgIdCard;
        ImageView add_question, img_active;
        ImageView add_fav1, add_fav2, img_mynote, add_vote;
        ImageView topic_feedback;
        TextView lblTopic, lblSpeaker, lblTime;
        CardView card_Datainfo;
        Context cntx;
        RelativeLayout llTop;

        public ViewHolder(View itemView) {
            super(itemView);

            cntx = itemView.getContext();
            // The row itself also uses this listener, but onClick acts only on the icon ids it
            // switches on.
            itemView.setOnClickListener(this);

            lblSpeaker = itemView.findViewById(R.id.lblSpeaker);
            lblTopic = itemView.findViewById(R.id.lblTopic);
            lblTime = itemView.findViewById(R.id.lblTime);

            topic_feedback = itemView.findViewById(R.id.imgFeedback);
            img_mynote = itemView.findViewById(R.id.imgNotes);
            add_question = itemView.findViewById(R.id.imgQuestion);
            add_vote = itemView.findViewById(R.id.imgVote);
            imgIdCard = itemView.findViewById(R.id.imgIdCard);
            add_fav1 = itemView.findViewById(R.id.imgfav1);
            add_fav2 = itemView.findViewById(R.id.imgfav2);
            card_Datainfo = itemView.findViewById(R.id.card_Datainfo);
            tvActive = itemView.findViewById(R.id.tvActive);
            llTop = itemView.findViewById(R.id.llTop);

            // Seven icons share one listener, and onClick tells them apart by view id.
            topic_feedback.setOnClickListener(this);
            img_mynote.setOnClickListener(this);
            add_question.setOnClickListener(this);
            add_vote.setOnClickListener(this);
            imgIdCard.setOnClickListener(this);
            add_fav1.setOnClickListener(this);
            add_fav2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each case reads its row from the filtered list at getLayoutPosition. Feedback,
            // notes, question, vote and add-favourite all check for an identity first. Speaker
            // list and remove-favourite run without that check.
            switch (v.getId()) {
                case R.id.imgFeedback:
                    // The login prompt appears only when both the stored member_id and the
                    // application's registration number are empty; either one alone is enough to
                    // continue.
                    if (TextUtils.isEmpty(SharedPreference.get("member_id")) && TextUtils.isEmpty(getApp().getRegNo())) {
                        String loginRequired = context.getString(R.string.login_req_to_add_to_my_rate);
                        showLoginMessageDialog(loginRequired, SciProgListFiltered.get(getLayoutPosition()));
                    } else {
                        showFeedbackDialog(SciProgListFiltered.get(getLayoutPosition()).getTopic(), SciProgListFiltered.get(getLayoutPosition()).getTopicId());
                    }
                    break;

                case R.id.imgIdCard:
                    String topicID = SciProgListFiltered.get(getLayoutPosition()).getTopicId();
                    showSpeakerList(topicID);
                    break;

                case R.id.imgNotes:
                    if (TextUtils.isEmpty(SharedPreference.get("member_id")) && TextUtils.isEmpty(getApp().getRegNo())) {
                        String loginRequired = context.getString(R.string.login_req_to_add_to_my_note);
                        showLoginMessageDialog(loginRequired, SciProgListFiltered.get(getLayoutPosition()));
                    } else {
                        showAddNotesDialog(SciProgListFiltered.get(getLayoutPosition()));
                    }
                    break;

                case R.id.imgQuestion:
                    if (TextUtils.isEmpty(SharedPreference.get("member_id")) && TextUtils.isEmpty(getApp().getRegNo())) {
                        String loginRequired = context.getString(R.string.login_req_to_add_to_my_Questn);
                        showLoginMessageDialog(loginRequired, SciProgListFiltered.get(getLayoutPosition()));
                    } else {
                        showSubmitQuestionDialog(SciProgListFiltered.get(getLayoutPosition()));
                    }
                    break;

                case R.id.imgVote:
                    if (TextUtils.isEmpty(SharedPreference.get("member_id")) && TextUtils.isEmpty(getApp().getRegNo())) {
                        String loginRequired = context.getString(R.string.login_req_to_add_to_my_vote);
                        showLoginMessageDialog(loginRequired, SciProgListFiltered.get(getLayoutPosition()));
                    } else {
                        // Voting receives the topic id and the row's main session id as extras
                        // under the keys topic_id and session_id.
                        Intent i = new Intent(context, Voting.class);
                        i.putExtra("topic_id", SciProgListFiltered.get(getLayoutPosition()).getTopicId());
                        i.putExtra("session_id", SciProgListFiltered.get(getLayoutPosition()).getMainSessionId());
                        Log.i("TopicID", "" + SciProgListFiltered.get(getLayoutPosition()).getTopicId());
                        context.startActivity(i);
                    }
                    break;

                // add_fav1 is the favourite state, so tapping it unfavourites the topic. Both icon
                // views are passed so that the response handler can swap them.
                case R.id.imgfav1:
                    String fav1TopicID = SciProgListFiltered.get(getLayoutPosition()).getTopicId();
                    removeFav(add_fav1, add_fav2, fav1TopicID);
                    break;

                case R.id.imgfav2:
                    if (TextUtils.isEmpty(SharedPreference.get("member_id")) && TextUtils.isEmpty(getApp().getRegNo())) {
                        String loginRequired = context.getString(R.string.login_req_to_add_to_my_fav);
                        showLoginMessageDialog(loginRequired, SciProgListFiltered.get(getLayoutPosition()));
                    } else {
                        String fav2TopicID = SciProgListFiltered.get(getLayoutPosition()).getTopicId();
                        SciProg sciProg = SciProgListFiltered.get(getLayoutPosition());
                        addFav(add_fav1, add_fav2, sciProg, fav2TopicID);
                    }
                    break;
            }
        }

        /**
         * Builds the ask-a-question dialog. Submit checks for empty text and for a network
         * connection, copies the tapped topic's session fields into a Questions record, and passes
         * it to askQuestionToSpeaker, which adds the member id, reg no and question text.
         */
        private void showSubmitQuestionDialog(SciProg sciProg) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(context, R.style.diag_style);

            builder.setTitle(R.string.title_ask_que_to_speaker);
            View viewInflated = LayoutInflater.from(context).inflate(R.layout.ask_question_dialog_layout, null);

            TextView lblTopic = viewInflated.findViewById(R.id.lblTopic);
            TextView lblSpeaker = viewInflated.findViewById(R.id.lblSpeaker);

            lblTopic.setText("Topic: " + sciProg.getTopic());
            lblSpeaker.setText(sciProg.getSpeaker());

            final EditText txtQuestion = viewInflated.findViewById(R.id.txtQuestion);

            builder.setView(viewInflated);

            // dismiss runs on every path, so a rejected submission (empty text or no network)
            // closes the dialog after its toast, and the user must reopen it to try again.
            builder.setPositiveButton(R.string.btn_lbl_submit_question, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (TextUtils.isEmpty(txtQuestion.getText().toString())) {
                        Toast.makeText(context, "Please write your question", Toast.LENGTH_SHORT).show();
                    } else if (!NetworkConnection.isNetworkAvailable(context)) {
                        String errorMsg = context.getString(R.string.network_unavailable_error_msg);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        // The record carries the topic's session details itself, so the saved
                        // question holds them without needing the programme row; member id, reg no
                        // and text are added later.
                        Questions questions = new Questions();
                        questions.setSessionId(sciProg.getMainSessionId());
                        questions.setSessionName(sciProg.getSessionName());
                        questions.setTitle(sciProg.getTitle());
                        questions.setType(sciProg.getType());
                        questions.setHall(sciProg.getHall());
                        questions.setChairman(sciProg.getChairman());
                        questions.setStartDate(sciProg.getStartDate());
                        questions.setStartTime(sciProg.getStartTime());
                        questions.setEndTime(sciProg.getEndTime());
                        questions.setTopicId(sciProg.getTopicId());
                        questions.setTopic(sciProg.getTopic());
                        questions.setSpeaker(sciProg.getSpeaker());

                        // Topic id, hall and session id are read again from the filtered list at
                        // the current layout position, while the record's fields come from the
                        // sciProg passed in. Note that the request's session id comes from
                        // getSessionId, but the record stores getMainSessionId.
                        askQuestionToSpeaker(questions, txtQuestion.getText().toString(), SciProgListFiltered.get(getLayoutPosition()).getTopicId(), SciProgListFiltered.get(getLayoutPosition()).getHall(), SciProgListFiltered.get(getLayoutPosition()).getSessionId());
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.lbl_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The question field takes focus and the soft keyboard is forced open before show, so
            // the user can type as soon as the dialog appears.
            AlertDialog dialog = builder.create();

            txtQuestion.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            dialog.show();
        }

        /**
         * Casts the adapter's context to FragmentActivity, so any other kind of context throws
         * ClassCastException. It returns null only when the context itself is null.
         */
        protected AocnIanConApplication getApp() {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity != null) {
                return ((AocnIanConApplication) activity.getApplication());
            }
            return null;
        }

        /**
         * Explains that login is required and offers two buttons. "Login now" calls
         * gotoLoginScreen with the tapped topic; Cancel closes the dialog and clears both login
         * flags in Attributes.
         */
        protected void showLoginMessageDialog(final String loginRequired, final SciProg sciProg) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(context, R.style.diag_style);
            builder.setMessage(loginRequired);
            builder.setPositiveButton(R.string.btn_lbl_login_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gotoLoginScreen(sciProg);
                }
            });
            builder.setNegativeButton(R.string.lbl_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Attributes.workshop_login = false;
                    Attributes.sci_login = false;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        /**
         * Starts LoginActivity, sets one Attributes flag, then finishes the current activity. A
         * start date string whose last two characters are "02" sets workshop_login; any other
         * value sets sci_login. The flag is set within the same call as startActivity, before
         * control returns to the event loop.
         */
        public void gotoLoginScreen(final SciProg sciProg) {
            final Intent LoginIntent = new Intent(context, LoginActivity.class);
            context.startActivity(LoginIntent);
            if (sciProg.getStartDate().endsWith("02")) {
                Attributes.workshop_login = true;
            } else {
                Attributes.sci_login = true;
            }
            ((Activity) context).finish();
        }

        /**
         * Loads any saved note for this member and topic to prefill the text box, so the dialog
         * edits the existing note rather than starting blank. "Add Note" copies the topic's
         * session fields into a MyNotes record and hands it to addNotes, which chooses between
         * update and insert once the server accepts the note.
         */
        private void showAddNotesDialog(SciProg sciProg) {
            String memberId = SharedPreference.get("member_id");
            List<MyNotes> savedNotes = null;
            try {
                savedNotes = myNotesDAO.getSingleNote(memberId, SciProgListFiltered.get(getLayoutPosition()).getTopicId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(context, R.style.diag_style);
            builder.setTitle("Add Notes");
            View viewInflated = LayoutInflater.from(context).inflate(R.layout.add_notes_dialog_layout, null);

            TextView lblSession = viewInflated.findViewById(R.id.lblSession);
            TextView lblChairPerson = viewInflated.findViewById(R.id.lblChairPerson);
            final EditText txtNotes = viewInflated.findViewById(R.id.txtNotes);

            lblSession.setText("Topic: " + sciProg.getTopic());
            lblChairPerson.setText(sciProg.getSpeaker());

            // Only the first saved note prefills the box; each member and topic is meant to keep a
            // single note, because addNotes updates an existing one instead of inserting another.
            if (!savedNotes.isEmpty()) {
                Log.i("IID", "" + savedNotes.get(0).getNotes());
                txtNotes.setText(savedNotes.get(0).getNotes());
            }
            builder.setView(viewInflated);

            builder.setPositiveButton("Add Note", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty note is rejected with a toast and the dialog still closes, because
                    // dismiss follows both branches.
                    if (TextUtils.isEmpty(txtNotes.getText().toString())) {
                        Toast.makeText(context, "Please write your notes first", Toast.LENGTH_SHORT).show();
                    } else {
                        MyNotes myNotes = new MyNotes();
                        myNotes.setSessionId(sciProg.getMainSessionId());
                        myNotes.setSessionName(sciProg.getSessionName());
                        myNotes.setTitle(sciProg.getTitle());
                        myNotes.setType(sciProg.getType());
                        myNotes.setHall(sciProg.getHall());
                        myNotes.setChairman(sciProg.getChairman());
                        myNotes.setStartDate(sciProg.getStartDate());
                        myNotes.setStartTime(sciProg.getStartTime());
                        myNotes.setEndTime(sciProg.getEndTime());
                        myNotes.setTopicId(sciProg.getTopicId());
                        myNotes.setTopic(sciProg.getTopic());
                        myNotes.setSpeaker(sciProg.getSpeaker());

                        addNotes(myNotes, txtNotes.getText().toString(), SciProgListFiltered.get(getLayoutPosition()).getTopicId());
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.lbl_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            txtNotes.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            dialog.show();
        }

        /**
         * Rating dialog for one topic. Submit needs a network connection and a rating of at least
         * 0.5, then calls sendFeedback with the rating as text; for example, four stars become
         * "4.0". A rating of zero means no star was touched, and only a toast is shown.
         */
        private void showFeedbackDialog(String topic, String topic_id) {
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(context, R.style.diag_style);
            builder.setTitle("Your Feedback Please");
            View viewInflated = LayoutInflater.from(context).inflate(R.layout.feedback_dialog_layout, null);

            TextView lblTopic = viewInflated.findViewById(R.id.lblTopic1);
            final RatingBar rtTopic = viewInflated.findViewById(R.id.rtTopic);
            final EditText txtCmnt = viewInflated.findViewById(R.id.txtCmnt);

            // The cast requires the RatingBar's progress drawable to be a LayerDrawable with at
            // least three layers. Layer 2 holds the filled stars and takes the header8 colour;
            // SRC_ATOP tints only the star shapes, not their transparent surroundings.
            LayerDrawable stars = (LayerDrawable) rtTopic.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.header8), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP); // Empty star
            stars.getDrawable(1).setColorFilter(context.getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP); // Partial star

            lblTopic.setText(topic);

            builder.setView(viewInflated);

            builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (!NetworkConnection.isNetworkAvailable(context)) {
                        Toast.makeText(context, "Unable to connect. Please check that you are connected to internet..", Toast.LENGTH_SHORT).show();
                    } else {
                        if (rtTopic.getRating() < 0.5) {
                            Toast.makeText(context, "Please rate..", Toast.LENGTH_SHORT).show();
                        } else {
                            sendFeedback(topic_id, String.valueOf(rtTopic.getRating()), txtCmnt.getText().toString());
                        }
                    }
                    // The dialog is dismissed on every path, including after the no-network and
                    // no-rating toasts.
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Builds the local MyFavourites record first, then posts is_fav "1" for the topic. Only when
     * the response has status_code "200" does it swap the icons, insert the record and schedule
     * the reminder alarm. Offline, nothing is sent or saved, and a toast is shown instead.
     */
    private void addFav(ImageView add_fav1, ImageView add_fav2, SciProg sciProg, String topic_id) {
        final Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bounce);
        final String member_id = SharedPreference.get("member_id");
        String r_no = SharedPreference.get("r_no");
        // The registration number comes from the stored r_no preference, falling back to the
        // application's reg no when that preference is empty.
        String reg_no = TextUtils.isEmpty(r_no) ? getApp().getRegNo() : r_no;

        MyFavourites myFavourites = new MyFavourites();
        myFavourites.setSessionId(sciProg.getMainSessionId());
        myFavourites.setSessionName(sciProg.getSessionName());
        myFavourites.setTitle(sciProg.getTitle());
        myFavourites.setType(sciProg.getType());
        myFavourites.setHall(sciProg.getHall());
        myFavourites.setChairman(sciProg.getChairman());
        myFavourites.setStartDate(sciProg.getStartDate());
        myFavourites.setStartTime(sciProg.getStartTime());
        myFavourites.setEndTime(sciProg.getEndTime());
        myFavourites.setTopicId(sciProg.getTopicId());
        myFavourites.setTopic(sciProg.getTopic());
        myFavourites.setSpeaker(sciProg.getSpeaker());
        // Integer.parseInt requires member_id to be digits; an empty or non-numeric value throws
        // NumberFormatException here, before the network check or any request.
        myFavourites.setMemberId(Integer.parseInt(member_id));
        myFavourites.setRegNo(reg_no);
        myFavourites.setFav("1");

        if (NetworkConnection.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            try {
                // member_id is left out of the body when it is empty, while topic_id and is_fav
                // are always put.
                if (!TextUtils.isEmpty(member_id)) {
                    jsonObject.put("member_id", member_id);
                }
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("is_fav", "1");
                Log.i("FAVOURITES", "" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.conference.example/server.php/api/store_favourites", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i("JSONRESponseQUESTION", "" + response);

                            try {

                                // getString throws JSONException when status_code is missing. That
                                // exception is caught below, so the icons, the favourites table
                                // and the alarms stay unchanged.
                                if (response.getString("status_code").equals("200")) {

                                    // The favourite icon bounces in and the other icon hides. The
                                    // insert and the alarm follow only after the server has
                                    // accepted the request, so a rejected request leaves local
                                    // state as it was.
                                    add_fav1.startAnimation(bounce);
                                    add_fav1.setVisibility(View.VISIBLE);
                                    add_fav2.clearAnimation();
                                    add_fav2.setVisibility(View.GONE);

                                    myFavouritesDAO.insertFav(myFavourites);
                                    receiver.setAlarm(context, sciProg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("ErrorLog", "" + error);
                            // Any Volley failure, including a timeout under the policy below, ends
                            // here with a toast; the icons and local data are not touched.
                            Toast.makeText(context, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                        }
                    });

            // Each attempt may take up to 50000 ms (fifty seconds). retry rethrows the error it
            // receives, so Volley stops after the first failure and calls the error listener; the
            // value from getCurrentRetryCount plays no part in that decision here.
            jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            // The request is enqueued on the queue that AppControllers holds, and the method
            // returns before any response arrives; the listeners above run later.
            AppControllers.getInstance().add(jsonObjectRequest);
            Log.i("ckm=>Data", "" + jsonObjectRequest);

        } else {
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors addFav: posts is_fav "0" and, on status_code "200", deletes the local row, swaps
     * back to the empty icon with a bounce and cancels the topic's reminder. No login check
     * precedes this call, and member_id is left out of the body when it is empty.
     */
    private void removeFav(ImageView add_fav1, ImageView add_fav2, String topic_id) {
        final Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bounce);
        final String member_id = SharedPreference.get("member_id");
        if (NetworkConnection.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(member_id)) {
                    jsonObject.put("member_id", member_id);
                }
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("is_fav", "0");
                Log.i("FAVOURITES", "" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.conference.example/server.php/api/store_favourites", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i("JSONRESponseQUESTION", "" + response);

                            try {

                                if (response.getString("status_code").equals("200")) {

                                    // The local delete uses the same member_id that was read when
                                    // the user tapped, which matches the id sent in the request
                                    // body.
                                    myFavouritesDAO.removeFav(member_id, topic_id);
                                    add_fav1.clearAnimation();
                                    add_fav1.setVisibility(View.GONE);
                                    add_fav2.startAnimation(bounce);
                                    add_fav2.setVisibility(View.VISIBLE);
                                    // setAlarm used the topic id as the alarm's request code.
                                    receiver.cancelAlarm(context, Integer.parseInt(topic_id));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("ErrorLog", "" + error);
                            Toast.makeText(context, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                        }
                    });

            jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            AppControllers.getInstance().add(jsonObjectRequest);
            Log.i("ckm=>Data", "" + jsonObjectRequest);

        } else {
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the member id, reg no and text into the prepared MyNotes record, then posts member_id,
     * topic_id and notes. On status_code "200" it updates the existing local note for this member
     * and topic, or inserts the record when there is none; the text replaces the old note rather
     * than being appended to it.
     */
    private void addNotes(MyNotes myNotes, String notes, String topic_id) {
        String member_id = SharedPreference.get("member_id");
        String r_no = SharedPreference.get("r_no");
        String reg_no = TextUtils.isEmpty(r_no) ? getApp().getRegNo() : r_no;

        // Like addFav, this needs member_id to parse as an int, and throws NumberFormatException
        // before any request is sent when it does not.
        myNotes.setMemberId(Integer.parseInt(member_id));
        myNotes.setRegNo(reg_no);
        myNotes.setNotes(notes);


        if (NetworkConnection.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(member_id)) {
                    jsonObject.put("member_id", member_id);
                }
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("notes", notes);
                Log.i("NOTES", "" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.conference.example/server.php/api/store_notes", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i("JSONRESponseQUESTION", "" + response);

                            try {

                                if (response.getString("status_code").equals("200")) {

                                    // The existence check runs when the response arrives, not when
                                    // the dialog opened, so a note saved in between is updated
                                    // rather than duplicated.
                                    List<MyNotes> savedNotes = myNotesDAO.getSingleNote(member_id, topic_id);
                                    if (!savedNotes.isEmpty()) {
                                        // item already exists
                                        myNotesDAO.updateNote(notes, topic_id, member_id);
                                    } else {
                                        //item does not exists
                                        myNotesDAO.insertNotes(myNotes);
                                    }
                                    Toast.makeText(context, "Notes added successfully", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("ErrorLog", "" + error);
                            Toast.makeText(context, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                        }
                    });

            jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            AppControllers.getInstance().add(jsonObjectRequest);
            Log.i("ckm=>Data", "" + jsonObjectRequest);

        } else {
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts topic_id, rating and comments (the comment may be empty) and only shows a toast on
     * success; nothing is stored locally and no identity parse is needed.
     */
    private void sendFeedback(String topic_id, String rating, String comments) {
        final String member_id = SharedPreference.get("member_id");
        if (NetworkConnection.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(member_id)) {
                    jsonObject.put("member_id", member_id);
                }
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("rating", rating);
                jsonObject.put("comments", comments);
                Log.i("RATING", "" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.conference.example/server.php/api/store_feedback", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i("JSONRESponseQUESTION", "" + response);

                            try {

                                if (response.getString("status_code").equals("200")) {

                                    Toast.makeText(context, "Submitted! Thank you for feedback", Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("ErrorLog", "" + error);
                            Toast.makeText(context, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                        }
                    });

            jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            AppControllers.getInstance().add(jsonObjectRequest);
            Log.i("ckm=>Data", "" + jsonObjectRequest);

        } else {
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Completes the Questions record with the member id, reg no and text, then posts the question
     * with its topic, hall and session. On status_code "200" it appends the new question to the
     * stored one for this member and topic, or inserts the record when none is stored.
     */
    private void askQuestionToSpeaker(Questions ques, String question, String topic_id, String hall, String session_id) {
        String member_id = SharedPreference.get("member_id");
        String r_no = SharedPreference.get("r_no");
        String reg_no = TextUtils.isEmpty(r_no) ? getApp().getRegNo() : r_no;

        ques.setMemberId(Integer.parseInt(member_id));
        ques.setRegNo(reg_no);
        ques.setQuestion(question);

        if (NetworkConnection.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(member_id)) {
                    jsonObject.put("member_id", member_id);
                }
                jsonObject.put("topic_id", topic_id);
                jsonObject.put("question", question);
                jsonObject.put("hall", hall);
                jsonObject.put("session_id", session_id);
                Log.i("QUESTION", "" + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.conference.example/server.php/api/store_questions", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.i("JSONRESponseQUESTION", "" + response);

                            try {

                                if (response.getString("status_code").equals("200")) {

                                    List<Questions> savedQuestions = myQuestionsDAO.getSingleQue(member_id, topic_id);
                                    if (!savedQuestions.isEmpty()) {
                                        // item already exists: append the new question
                                        String storedQuestion = savedQuestions.get(0).getQuestion();
                                        // Example: the stored text "What dose?" plus the new
                                        // question "Any trials?" becomes "What dose?, Any trials?"
                                        // locally, while the server receives only "Any trials?".
                                        myQuestionsDAO.updateQuestion(storedQuestion + ", " + question, topic_id, member_id);
                                    } else {
                                        //item does not exists
                                        myQuestionsDAO.insertQuestions(ques);
                                    }
                                    Toast.makeText(context, "Question submitted", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("ErrorLog", "" + error);
                            Toast.makeText(context, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                        }
                    });

            jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            AppControllers.getInstance().add(jsonObjectRequest);
            Log.i("ckm=>Data", "" + jsonObjectRequest);

        } else {
            Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects the speakers for a topic from the local programme table, splits comma-joined
     * entries into separate names and sorts them. Two or more names open a picker; exactly one
     * name starts CV directly with speaker_name; no names show a toast.
     */
    public void showSpeakerList(String topicId) {
        List<String> listOfSpeaker = new ArrayList<>();

        try {
            List<String> allSpeaker = scientificProgrammeDAO.getTopicSpeakers(topicId);
            for (String s : allSpeaker) {
                if (s.contains(",")) {
                    // split does not trim, so "A, B" yields "A" and " B". A leading space sorts
                    // before letters, and the same name coming from several entries is kept once
                    // per entry.
                    listOfSpeaker.addAll(Arrays.asList(s.split(",")));
                } else {
                    listOfSpeaker.add(s);
                }
            }
            // Any failure, including a null DAO before the first bind, is caught; the names
            // collected up to that point are still used below.
            Collections.sort(listOfSpeaker);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listOfSpeaker.size() > 1) {
            Dialog popup = new Dialog(context);
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popup.setCancelable(true);
            popup.setContentView(R.layout.custom_alertdialog);

            ListView lv = popup.findViewById(R.id.lv1);
            final EditText searchText = popup.findViewById(R.id.inputSearch);
            // The search box in the popup layout is hidden, so the list always shows every
            // collected name.
            searchText.setVisibility(View.GONE);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.list, R.id.listItem, listOfSpeaker);
            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped name is passed exactly as split, leading spaces included; the
                    // popup is not dismissed here, so it remains behind the new screen.
                    String s = (String) adapterView.getItemAtPosition(i);
                    Log.i("ckm=>search_Click", s);
                    Intent cvIntent = new Intent(context, CV.class);
                    cvIntent.putExtra("speaker_name", s);
                    context.startActivity(cvIntent);
                }
            });

            popup.show();
        } else if (listOfSpeaker.size() == 1) {
            Intent cvIntent = new Intent(context, CV.class);
            cvIntent.putExtra("speaker_name", listOfSpeaker.get(0));
            context.startActivity(cvIntent);
        } else {
            Toast.makeText(context, "No Speaker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter-level counterpart of the ViewHolder's getApp, used by the network helpers to fall
     * back to the application's registration number; it has the same FragmentActivity cast
     * requirement.
     */
    @Nullable
    protected AocnIanConApplication getApp() {
        FragmentActivity activity = (FragmentActivity) context;
        if (activity != null) {
            return ((AocnIanConApplication) activity.getApplication());
        }
        return null;
    }
}
