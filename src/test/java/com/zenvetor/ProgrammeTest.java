/*
 * Covers the scientific programme, workshop and topic screens under Robolectric: the first
 * download, day and hall tabs, row kinds, search, track and speaker filters, the live-session poll
 * and the date and time helpers. programme() opens the programme from home and waits for Hall A of
 * day 1. search() types into the toolbar's SearchView. pick() chooses a menu item and then an
 * entry in the list dialog it opens. row() finds a visible row by its break or session name. Most
 * tests start from programme() and then read on-screen texts or the Room tables.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zenvetor.activities.ScientificProgram;
import com.zenvetor.activities.ScientificProgramTopic;
import com.zenvetor.activities.SpeakerDetailActivity;
import com.zenvetor.activities.WorkShop;
import com.zenvetor.activities.WorkShopActivity;
import com.zenvetor.models.SciProg;
import com.zenvetor.services.GetActiveProg;
import com.zenvetor.utils.Attributes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ProgrammeTest extends AppTestCase {

    private static int id(Activity activity, String name) {
        // Looks an id up by its resource name at run time; getIdentifier returns 0 when no id has
        // that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Home -> the programme tile; waits for the download and the Hall A list of day 1. */
    private Activity programme() throws Exception {
        Activity programme = AppDriver.follow(tapped(home(), "Scientific Programme"));
        AppDriver.waitFor("the programme", () -> AppDriver.texts(programme).contains("Session 1: Acute Stroke Care"));
        return programme;
    }

    private static Activity tapped(Activity activity, String text) {
        AppDriver.tap(activity, text);
        return activity;
    }

    private static void search(Activity activity, String query) {
        // ScientificProgram keeps its search item on "sp_toolbar"; every other activity passed
        // here, such as ScientificProgramTopic, uses "topics_toolbar".
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(id(activity, activity instanceof ScientificProgram ? "sp_toolbar" : "topics_toolbar"));
        android.view.MenuItem item = toolbar.getMenu().findItem(id(activity, "action_search"));
        // The item is expanded first so that its SearchView is open, as after a user's tap, before
        // the query is set.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        AppDriver.idle(0);
    }

    /** Chooses the menu item, then the entry of the list dialog that it opens. */
    private static void pick(Activity programme, String menuItem, String item) {
        // The menu item is tapped by its visible title, such as "Track" or "Speaker".
        AppDriver.tap(programme, menuItem);
        // Waiting for a dialog holding lv1 makes sure the second tap lands on the list dialog's
        // entry, not on the screen behind it.
        AppDriver.waitFor("the list dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv1) != null);
        AppDriver.tap(programme, item);
    }

    @Test
    public void firstOpenDownloadsTheProgrammeAndListsHallAOfDayOne() throws Exception {
        Activity programme = programme();
        // The download stores three Hall A entries for 2022-11-03, the same day and hall the
        // screen shows first.
        List<SciProg> stored = AocnIanConDB.Companion.getInstance(programme).scientificProgrammeDao().getSciProData("2022-11-03", "Hall A");
        assertEquals(3, stored.size());
        List<String> texts = AppDriver.texts(programme);
        assertTrue(texts.contains("Registration and Tea"));
        assertTrue(texts.contains("Symposium 1: Epilepsy Across Asia"));
        assertTrue(texts.contains("HALL A: Ballroom 1+2+3 at JW Marriott"));
        // A session held on another day or hall must not appear in the first view.
        assertFalse(texts.contains("Session 2: Movement Disorders"));
    }

    @Test
    public void rowKindsShowBreaksSessionsAndSymposia() throws Exception {
        Activity programme = programme();
        View breakRow = row(programme, "Registration and Tea");
        View session = row(programme, "Session 1: Acute Stroke Care");
        View symposium = row(programme, "Symposium 1: Epilepsy Across Asia");
        // A break row hides the session card, and a session row hides the break layout, so each
        // row shows one kind.
        assertEquals(View.GONE, breakRow.findViewById(R.id.card_seesion).getVisibility());
        assertEquals(View.GONE, session.findViewById(R.id.llBrkSession).getVisibility());
        // Symposia are told apart by the card's symposia colour and a visible tvActive mark; a
        // plain session shows neither.
        assertEquals(ContextCompat.getColor(programme, R.color.symposia),
                ((CardView) symposium.findViewById(R.id.card_seesion)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, session.findViewById(R.id.tvActive).getVisibility());
        assertEquals(View.VISIBLE, symposium.findViewById(R.id.tvActive).getVisibility());
    }

    /** The list row that shows the given text. */
    private static View row(Activity activity, String text) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new java.util.ArrayList<>();
            // Each row carries both the break and the session name views, and a row matches when
            // either one shows the text.
            for (int id : new int[]{R.id.txtBrkSessionName, R.id.txtSessionName}) {
                texts.add(String.valueOf(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText()));
            }
            // As in the notification tests, only rows attached to the RecyclerView are checked, so
            // an off-screen row raises the AssertionError.
            if (texts.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void anotherDayAndHallShowTheirSessions() throws Exception {
        Activity programme = programme();
        // Day and hall are chosen by tapping their tab labels, here day 2 and hall C.
        AppDriver.tap(programme, "Day 2 - 4th Nov");
        AppDriver.tap(programme, "C");
        AppDriver.waitFor("day 2, hall C", () -> AppDriver.texts(programme).contains("Session 4: Secondary Stroke Prevention"));
        assertFalse(AppDriver.texts(programme).contains("Session 1: Acute Stroke Care"));
    }

    @Test
    public void searchNarrowsTheSessions() throws Exception {
        Activity programme = programme();
        search(programme, "epilepsy");
        // The search is done once the session without the word has gone from the list.
        AppDriver.waitFor("the search", () -> !AppDriver.texts(programme).contains("Session 1: Acute Stroke Care"));
        List<String> texts = AppDriver.texts(programme);
        assertTrue(texts.contains("Symposium 1: Epilepsy Across Asia"));
        assertFalse(texts.contains("Session 1: Acute Stroke Care"));

        // The session shown next in the symposium's row is neither live nor tinted.
        search(programme, "acute");
        AppDriver.waitFor("the second search", () -> AppDriver.texts(programme).contains("Session 1: Acute Stroke Care"));
        View session = row(programme, "Session 1: Acute Stroke Care");
        assertEquals(View.GONE, session.findViewById(R.id.tvActive).getVisibility());
        // The session's card must be white, the colour of a plain session, not the symposia tint.
        assertEquals(ContextCompat.getColor(programme, R.color.white),
                ((CardView) session.findViewById(R.id.card_seesion)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void aTrackFiltersTheProgrammeUntilTheFilterCloses() throws Exception {
        Activity programme = programme();
        // Picking the "Nursing" track replaces the day and hall view with sessions of that track
        // from across the programme, headed "Tracked by Nursing".
        pick(programme, "Track", "Nursing");
        AppDriver.waitFor("the track view", () -> AppDriver.texts(programme).contains("Tracked by Nursing"));
        List<String> texts = AppDriver.texts(programme);
        assertTrue(texts.contains("Session 3: Neuro-oncology Nursing"));
        assertTrue(texts.contains("Session 7: Dementia Care"));
        assertFalse(texts.contains("Session 1: Acute Stroke Care"));
        // imgClose ends the track filter and brings back the day view with Session 1.
        programme.findViewById(R.id.imgClose).performClick();
        AppDriver.waitFor("the day view", () -> AppDriver.texts(programme).contains("Session 1: Acute Stroke Care"));
        assertFalse(AppDriver.texts(programme).contains("Tracked by Nursing"));
    }

    @Test
    public void aSpeakersTopicsListAndOpen() throws Exception {
        Activity programme = programme();
        // Choosing a speaker from the Speaker menu opens that speaker's detail screen.
        pick(programme, "Speaker", "Dr. Asha Menon");
        Activity speaker = AppDriver.follow(programme);
        assertTrue(speaker instanceof SpeakerDetailActivity);
        AppDriver.waitFor("her topics", () -> AppDriver.texts(speaker).contains("Migraine prevention"));
        // The speaker's topics can come from different sessions, for example stroke and nursing
        // topics.
        assertTrue(AppDriver.texts(speaker).containsAll(List.of("Thrombolysis in the first hour", "Symptom control")));
        AppDriver.tap(speaker, "Symptom control");
        // Tapping one topic opens ScientificProgramTopic limited to that topic, so another topic
        // from the same track is absent.
        Activity topic = AppDriver.follow(speaker);
        assertTrue(topic instanceof ScientificProgramTopic);
        AppDriver.waitFor("the topic", () -> AppDriver.texts(topic).contains("Symptom control"));
        assertFalse(AppDriver.texts(topic).contains("Caring for glioma patients"));
    }

    @Test
    public void theWorkshopListsItsHalls() throws Exception {
        // The home tile opens WorkShopActivity, which shows hall A first; tapping "B" swaps the
        // list to hall B's workshops.
        Activity workshop = AppDriver.follow(tapped(home(), "Pre Conference Workshop"));
        assertTrue(workshop instanceof WorkShopActivity);
        AppDriver.waitFor("hall A", () -> AppDriver.texts(workshop).contains("Workshop 1: Neurosonology Hands-on"));
        AppDriver.tap(workshop, "B");
        AppDriver.waitFor("hall B", () -> AppDriver.texts(workshop).contains("Workshop 2: EEG for Clinicians"));
        assertFalse(AppDriver.texts(workshop).contains("Workshop 1: Neurosonology Hands-on"));
    }

    @Test
    public void theKotlinWorkshopScreenDownloadsAndListsItsHalls() throws Exception {
        home();
        // WorkShop is started straight after home() and fetches the same halls on its own.
        Activity workshop = AppDriver.start(WorkShop.class, new Intent());
        AppDriver.waitFor("hall A", () -> AppDriver.texts(workshop).contains("Workshop 1: Neurosonology Hands-on"));
        AppDriver.tap(workshop, "B");
        AppDriver.waitFor("hall B", () -> AppDriver.texts(workshop).contains("Workshop 2: EEG for Clinicians"));
        assertFalse(AppDriver.texts(workshop).contains("Workshop 1: Neurosonology Hands-on"));
        // A topic's start is stored in the 24-hour form that its reminder reads.
        assertEquals("10:30", AocnIanConDB.Companion.getInstance(workshop).scientificProgrammeDao().getTopicFromSpeaker("304").get(0).getStartTime24());
    }

    @Test
    public void aSessionOpensItsTopicsAndASearchNarrowsThem() throws Exception {
        Activity programme = programme();
        // Tapping a session row opens its topics screen, which lists the session name, each topic,
        // its speaker and the session's time range.
        AppDriver.tap(programme, "Session 1: Acute Stroke Care");
        Activity topics = AppDriver.follow(programme);
        AppDriver.waitFor("the topics", () -> AppDriver.texts(topics).contains("Stroke unit nursing"));
        assertTrue(AppDriver.texts(topics).containsAll(List.of("Acute Stroke Care", "Thrombolysis in the first hour",
                "Endovascular therapy update", "Dr. Kenji Sato", "09:30 AM - 10:00 AM")));
        // The topic search filters by topic text; the row without the word drops out.
        search(topics, "endovascular");
        AppDriver.waitFor("the search", () -> !AppDriver.texts(topics).contains("Stroke unit nursing"));
        assertTrue(AppDriver.texts(topics).contains("Endovascular therapy update"));
    }

    @Test
    public void aTopicSearchKeepsEachRowsLiveMarkAndAnEmptySessionCanBeSearched() throws Exception {
        // The symposium's topics are opened with no login; the last argument is the no-op Runnable
        // run before the session.
        Activity topics = sessionTopics(null, null, "Symposium 1: Epilepsy Across Asia", "Epilepsy surgery outcomes", () -> { });
        search(topics, "drug");
        AppDriver.waitFor("the search", () -> !AppDriver.texts(topics).contains("Epilepsy surgery outcomes"));
        // The live mark follows each topic through the search: a live topic keeps tvActive
        // visible, and the next search shows a non-live topic with it hidden.
        assertEquals(View.VISIBLE, icon(topics, "Drug-resistant epilepsy", R.id.tvActive).getVisibility());
        search(topics, "surgery");
        AppDriver.waitFor("the second search", () -> AppDriver.texts(topics).contains("Epilepsy surgery outcomes"));
        assertEquals(View.GONE, icon(topics, "Epilepsy surgery outcomes", R.id.tvActive).getVisibility());

        // sessionId 99 has no topics, so the screen shows lblEmptyView; topicId "null" means no
        // single topic is chosen.
        Activity empty = AppDriver.start(ScientificProgramTopic.class, new Intent().putExtra("sessionId", 99)
                .putExtra("sessionName", "Session 9").putExtra("sessionDuration", "09:00 AM - 10:00 AM").putExtra("topicId", "null")
                .putExtra("hall", "Hall A").putExtra("sessionTitle", "No topics").putExtra("sessionDate", "03-11-2022").putExtra("came_from", "NA"));
        AppDriver.waitFor("the empty list", () -> empty.findViewById(R.id.lblEmptyView).isShown());
        search(empty, "stroke");
        // Searching an empty list must leave the empty view in place.
        assertTrue(empty.findViewById(R.id.lblEmptyView).isShown());
    }

    @Test
    public void theActiveSessionPollMarksTheLiveTopic() throws Exception {
        programme();
        // startCommand(0, 1) delivers a start with no flags and start id 1, and the idle call
        // moves the clock on a minute so the poll runs.
        ServiceController<GetActiveProg> poll = Robolectric.buildService(GetActiveProg.class).create().startCommand(0, 1);
        AppDriver.idle(60000);
        AppDriver.waitFor("the live topic marked", () -> "1".equals(liveMark()));

        // A stopped service polls no more.
        poll.destroy();
        // Clearing every question_active flag by hand shows whether a poll runs again: a live poll
        // would set topic 308 back to "1".
        AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE sci_programme SET question_active = '0'");
        AppDriver.idle(60000);
        // After another minute of idling and a settle, the flag must still be "0".
        AppDriver.settle(2000);
        assertEquals("0", liveMark());
    }

    private static String liveMark() {
        // Topic 308's question_active is "1" while the poll reports it live and "0" otherwise.
        return AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication())
                .scientificProgrammeDao().getTopicFromSpeaker("308").get(0).getQuestionActive();
    }

    @Test
    public void datesAndTimesAreReformatted() {
        // parseDate turns yyyy-MM-dd into dd-MM-yyyy and returns null for any text it cannot
        // parse, such as "5th Nov".
        assertEquals("05-11-2022", Attributes.Companion.parseDate("2022-11-05"));
        assertEquals(null, Attributes.Companion.parseDate("5th Nov"));
        // parseTime turns a 12-hour time into 24-hour form: 02:30 PM gives 14:30, and 12:15 AM
        // gives 00:15 because 12 AM is the start of the day.
        assertEquals("14:30", Attributes.Companion.parseTime("02:30 PM"));
        assertEquals("00:15", Attributes.Companion.parseTime("12:15 AM"));
        assertEquals(null, Attributes.Companion.parseTime("14.30"));
        // The device locale is saved so the finally block can restore it; otherwise later tests
        // would run under JAPAN.
        java.util.Locale device = java.util.Locale.getDefault();
        try {
            java.util.Locale.setDefault(java.util.Locale.JAPAN);
            // The AM and PM markers must still parse when the default locale would name them
            // otherwise.
            assertEquals("14:30", Attributes.Companion.parseTime("02:30 PM"));
        } finally {
            java.util.Locale.setDefault(device);
        }
    }
}
