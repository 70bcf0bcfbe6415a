/*
 * Shows notification rows and, on a tap, records the item as read in the local database; a tap on
 * the attachment icon can also open the attached file. The adapter keeps the caller's list and
 * reads rows by position from notificationListFiltered, which points at that same list.
 * onBindViewHolder styles each row by its read flag and also fetches notificationsDAO, which the
 * holder's onClick later uses to write the flag back. A click therefore relies on an earlier bind
 * having set that field. After a successful update, onClick also changes the in-memory item, so
 * later binds draw it in normal weight.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.activities.PDFViewer;
import com.zenvetor.dao.NotificationsDAO;
import com.zenvetor.models.NotificationsList;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> implements Filterable {


    private final Context context;
    private final List<NotificationsList> notificationList;
    /**
     * Assigned the same list object as notificationList in the constructor, so both names see any
     * change to it; getItemCount and every lookup by position use this one.
     */
    private final List<NotificationsList> notificationListFiltered;

    /**
     * Both are set on each bind rather than at construction; notificationsDAO stays null until a
     * bind gets a database instance.
     */
    AocnIanConDB aocnIanConDB;
    NotificationsDAO notificationsDAO;



    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }


    public NotificationAdapter(Context context, List<NotificationsList> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
        this.notificationListFiltered = notificationList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.notification_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Looked up on every bind. If getInstance yields null, the previous DAO (or null) is kept,
        // and a later click's update then fails inside its try.
        aocnIanConDB = AocnIanConDB.Companion.getInstance(context);
        if (aocnIanConDB != null) {
            notificationsDAO = aocnIanConDB.notificationsDao();
        }
        NotificationsList notificationsList = notificationListFiltered.get(position);


        if (notificationsList != null) {

            // Any exception here, such as a null read flag, date or time, stops this row's bind
            // after the steps already done. A recycled row can then keep text, visibility or
            // weight from the item it showed before.
            try {
                // unread notifications ("1") are shown in bold
                if (notificationsList.getRead().equals("1")) {
                    holder.lblItem.setTypeface(holder.lblItem.getTypeface(), Typeface.BOLD);
                    holder.lblItemDetails.setTypeface(holder.lblItemDetails.getTypeface(), Typeface.BOLD);
                    holder.lbDatetime.setTypeface(holder.lbDatetime.getTypeface(), Typeface.BOLD);
                } else if (notificationsList.getRead().equals("0")) {
                    // Typeface.create with NORMAL derives a regular-weight face from the current
                    // one, which undoes bold left on this view by an earlier unread item.
                    holder.lblItem.setTypeface(Typeface.create(holder.lblItem.getTypeface(), Typeface.NORMAL));
                    holder.lblItemDetails.setTypeface(Typeface.create(holder.lblItemDetails.getTypeface(), Typeface.NORMAL));
                    holder.lbDatetime.setTypeface(Typeface.create(holder.lbDatetime.getTypeface(), Typeface.NORMAL));
                }

                holder.lblItem.setText(notificationsList.getTitle());
                holder.lblItemDetails.setText(notificationsList.getContent());

                // The label hides only when both parts are empty. If only one is empty, the other
                // still shows with the separator, so a date with no time reads as the date
                // followed by ", ".
                if (notificationsList.getDate().equals("") && notificationsList.getTime().equals("")) {
                    holder.lbDatetime.setVisibility(View.GONE);
                } else {
                    holder.lbDatetime.setVisibility(View.VISIBLE);
                    holder.lbDatetime.setText(notificationsList.getDate() + ", " + notificationsList.getTime());
                }


                // The icon shows for any non-empty attachment name, even one whose extension
                // onClick will not open.
                if (notificationsList.getAttachment() == null || notificationsList.getAttachment().isEmpty()) {
                    holder.imgAvail.setVisibility(View.GONE);
                } else {
                    holder.imgAvail.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public int getItemCount() {
        return notificationListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Holds the row's views and acts as the click listener for the row root, the llNotif container
     * and the attachment icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView lblItem;
        private final TextView lblItemDetails;
        private final TextView lbDatetime;
        private final ImageView imgAvail;
        Context cntx;
        LinearLayout llNotif;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cntx = itemView.getContext();

            // All three views route to onClick; a click whose view id is neither img_avl nor
            // llNotif matches no case and does nothing.
            itemView.setOnClickListener(this);

            lblItem = itemView.findViewById(R.id.lblItem);
            lblItemDetails = itemView.findViewById(R.id.lblItemDetails);
            lbDatetime = itemView.findViewById(R.id.lbdatetime);
            imgAvail = itemView.findViewById(R.id.img_avl);
            llNotif = itemView.findViewById(R.id.llNotif);

            llNotif.setOnClickListener(this);

            imgAvail.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // Both cases write "0" as the read flag for the tapped item's id. A DAO result of -1
            // leaves the bold style in place; any other result marks the listed item read too and
            // switches the row to normal weight.
            switch (view.getId()) {
                case R.id.img_avl:
                    try {
                        // getLayoutPosition gives the row's position in the latest layout, which
                        // is used to find the item and its id in the same list the adapter binds
                        // from.
                        int value = notificationsDAO.updateIsRead("0", String.valueOf(notificationListFiltered.get(getLayoutPosition()).getId()));
                        Log.d("onClickUpdate", value + "");
                        if (value != -1) {
                            notificationListFiltered.get(getLayoutPosition()).setRead("0");
                            lblItem.setTypeface(Typeface.create(lblItem.getTypeface(), Typeface.NORMAL));
                            lblItemDetails.setTypeface(Typeface.create(lblItemDetails.getTypeface(), Typeface.NORMAL));
                            lbDatetime.setTypeface(Typeface.create(lbDatetime.getTypeface(), Typeface.NORMAL));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The read update above always runs first. After it, only names ending in
                    // .pdf, .jpg, .jpeg or .png open something, and these checks are
                    // case-sensitive, so a name ending in .PDF opens nothing.
                    if (!isEmpty(notificationListFiltered.get(getLayoutPosition()).getAttachment()) && notificationListFiltered.get(getLayoutPosition()).getAttachment() != null) {
                        if (notificationListFiltered.get(getLayoutPosition()).getAttachment().endsWith(".pdf")) {
                            // PDFs go to the in-app PDFViewer, with the full download address in
                            // the "link" extra, built by appending the stored name to a fixed base
                            // path.
                            Intent pdfIntent = new Intent(context, PDFViewer.class);
                            pdfIntent.putExtra("link", "https://attachments.example/uploads/notification_attachments/" + notificationListFiltered.get(getLayoutPosition()).getAttachment());
                            context.startActivity(pdfIntent);
                            break;
                        } else if (notificationListFiltered.get(getLayoutPosition()).getAttachment().endsWith(".jpg") || notificationListFiltered.get(getLayoutPosition()).getAttachment().endsWith(".jpeg") || notificationListFiltered.get(getLayoutPosition()).getAttachment().endsWith(".png")) {
                            // Images are handed to whichever app handles ACTION_VIEW for that
                            // address.
                            Intent imageIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://attachments.example/uploads/notification_attachments/" + notificationListFiltered.get(getLayoutPosition()).getAttachment()));
                            context.startActivity(imageIntent);
                            break;
                        }
                    }

                    break;
                case R.id.llNotif:

                    try {
                        // Tapping the row body only records the item as read; it never opens the
                        // attachment.
                        int value = notificationsDAO.updateIsRead("0", String.valueOf(notificationListFiltered.get(getLayoutPosition()).getId()));
                        Log.d("onClickUpdate", value + "");
                        if (value != -1) {
                            notificationListFiltered.get(getLayoutPosition()).setRead("0");
                            lblItem.setTypeface(Typeface.create(lblItem.getTypeface(), Typeface.NORMAL));
                            lblItemDetails.setTypeface(Typeface.create(lblItemDetails.getTypeface(), Typeface.NORMAL));
                            lbDatetime.setTypeface(Typeface.create(lbDatetime.getTypeface(), Typeface.NORMAL));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }


    }
}
