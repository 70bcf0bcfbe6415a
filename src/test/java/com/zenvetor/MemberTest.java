/*
 * Tests member flows: login and the filling of the local member tables, refused logins, the
 * profile, lists fetched when the tables are empty, conference feedback and logout. Server state
 * such as favourites, notes, questions or other devices' logins is stored first with post, as
 * another device of the member would. Local rows are read through the AocnIanConDB DAOs, whose
 * singleton the base class clears before each test, and the member id through SharedPreference.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;


import com.zenvetor.activities.Dashboard;
import com.zenvetor.activities.LoginActivity;
import com.zenvetor.activities.MainActivity;
import com.zenvetor.activities.MyFav;
import com.zenvetor.activities.MyQuestions;
import com.zenvetor.activities.Notes;
import com.zenvetor.utils.SharedPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends AppTestCase {

    /**
     * Base address of the server's API; each post appends a call name.
     */
    static final String API = "https://conference-api.example/event/server.php/api/";

    /** Home -> member tile -> login form filled in -> Login. */
    private Activity logIn(String regNo, String password, boolean keep) throws Exception {
        // tap returns the screen it tapped so home, tap and follow chain on one line.
        Activity login = AppDriver.follow(tap(home(), "My AOCN-IANCON 2022"));
        assertTrue(login instanceof LoginActivity);
        AppDriver.type(login, "edit_text_registration", regNo);
        AppDriver.type(login, "edit_text_password", password);
        if (keep) {
            AppDriver.tap(login, "Keep me logged in");
        }
        AppDriver.tap(login, "Login");
        // Returns the login screen, not the next one, so callers choose between awaitNext and
        // reading the toast.
        return login;
    }

    private static Activity tap(Activity activity, String text) {
        AppDriver.tap(activity, text);
        return activity;
    }

    private static AocnIanConDB db() {
        return AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginOpensTheDashboardAndFillsTheMemberTables() throws Exception {
        // Rows stored on the server for member 102 before login must be pulled into the local
        // tables by the login.
        post(API + "store_favourites", "{\"member_id\":\"102\",\"topic_id\":\"305\",\"is_fav\":\"1\"}");
        post(API + "store_notes", "{\"member_id\":\"102\",\"topic_id\":\"306\",\"notes\":\"Read the trial\"}");
        post(API + "store_questions", "{\"member_id\":\"102\",\"topic_id\":\"308\",\"question\":\"Which dose?\"}");
        Activity login = logIn("AOCN1002", "ritu.singh@mail.example", false);
        Activity dashboard = AppDriver.awaitNext(login);
        assertTrue(dashboard instanceof Dashboard);
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
        // The tables fill after the dashboard shows, so they are polled; each must hold exactly
        // one row.
        AppDriver.waitFor("member tables", () -> db().myNotesDao().getNotes("102").size() == 1
                && db().myQuestionsDao().getQuestions("102").size() == 1 && db().myFavDao().getFavourites("102").size() == 1);
        assertEquals("Ritu", db().loginDao().getLoginData("102").get(0).getFname());
        assertEquals("Thrombolysis in the first hour", db().myFavDao().getFavourites("102").get(0).getTopic());
        // The server was given only member_id, so the registration number in each row must come
        // from the login.
        assertEquals("AOCN1002", db().myFavDao().getFavourites("102").get(0).getRegNo());
        assertEquals("AOCN1002", db().myNotesDao().getNotes("102").get(0).getRegNo());
        assertEquals("AOCN1002", db().myQuestionsDao().getQuestions("102").get(0).getRegNo());
        // Login saves the member id that the member screens read.
        assertEquals("102", SharedPreference.get("member_id"));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        // With both fields empty, the registration number is checked first.
        Activity login = logIn("", "", false);
        assertEquals("Enter Registration no.", ShadowToast.getTextOfLatestToast());
        AppDriver.type(login, "edit_text_registration", "AOCN1001");
        AppDriver.tap(login, "Login");
        // With only the registration number given, the password message follows.
        assertEquals("Enter Email or Mobile", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordAndTooManyDevicesAreRefused() throws Exception {
        Activity login = logIn("AOCN1003", "wrong@mail.example", false);
        AppDriver.waitFor("the refusal", () -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        // Two logins from other device tokens take up the member's device places on the server.
        for (String device : new String[]{"tablet-1", "phone-2"}) {
            post(API + "login", "{\"reg_no\":\"AOCN1003\",\"password\":\"4207000003\",\"device_token\":\"" + device + "\"}");
        }
        // A new ANDROID_ID makes the app's next login count as a third device.
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-3");
        AppDriver.type(login, "edit_text_password", "tomas.novak@mail.example");
        AppDriver.tap(login, "Login");
        AppDriver.waitFor("the device limit", () -> "Maximum capacity of device login is exceeded!".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must start no screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void profileShowsTheMember() throws Exception {
        Activity dashboard = AppDriver.awaitNext(logIn("AOCN1005", "8613000005", false));
        Activity profile = AppDriver.follow(tap(dashboard, "My Profile"));
        AppDriver.waitFor("the profile", () -> AppDriver.texts(profile).contains("Dr. Mei Chen"));
        assertTrue(AppDriver.texts(profile).containsAll(java.util.Arrays.asList("AOCN1005", "8613000005",
                "mei.chen@mail.example", "Singapore", "Faculty")));
    }

    @Test
    public void listsNotYetLoadedAreFetchedFromTheServer() throws Exception {
        post(API + "store_favourites", "{\"member_id\":\"104\",\"topic_id\":\"310\",\"is_fav\":\"1\"}");
        post(API + "store_notes", "{\"member_id\":\"104\",\"topic_id\":\"311\",\"notes\":\"Ask about young onset\"}");
        post(API + "store_questions", "{\"member_id\":\"104\",\"topic_id\":\"310\",\"question\":\"Who qualifies?\"}");
        post(API + "store_questions", "{\"member_id\":\"104\",\"topic_id\":\"310\",\"question\":\"What follow-up?\"}");
        // Home starts the app, and the member id is then saved directly without a login, so the
        // local tables stay empty and each screen must fetch its list from the server.
        home();
        SharedPreference.save("member_id", "104");
        Activity favourites = AppDriver.start(MyFav.class, null);
        AppDriver.waitFor("favourites", () -> AppDriver.texts(favourites).contains("Deep brain stimulation"));
        assertTrue(AppDriver.texts(favourites).contains("3rd Nov, 2022 - Parallel 1"));
        Activity notes = AppDriver.start(Notes.class, null);
        AppDriver.waitFor("notes", () -> AppDriver.texts(notes).contains("Ask about young onset"));
        Activity questions = AppDriver.start(MyQuestions.class, null);
        // Two questions on one topic are shown joined in one text, split by a newline and a space.
        AppDriver.waitFor("questions", () -> AppDriver.texts(questions).contains("Who qualifies?\n What follow-up?"));
    }

    @Test
    public void conferenceFeedbackIsSent() throws Exception {
        Activity dashboard = AppDriver.awaitNext(logIn("AOCN1006", "karim.haddad@mail.example", false));
        Activity feedback = AppDriver.follow(tap(dashboard, "Conference Feedback"));
        AppDriver.tap(feedback, "Submit");
        // Submit with no stars set is refused with this toast.
        assertEquals("Give ratings", ShadowToast.getTextOfLatestToast());
        for (String id : new String[]{"rtField1", "rtField2", "rtField3", "rtField4", "rtField5"}) {
            // On a rating bar, type sets the stars from the number rather than typing text.
            AppDriver.type(feedback, id, "4.5");
        }
        AppDriver.tap(feedback, "Submit");
        // The screen finishes only once the server has stored the feedback.
        AppDriver.waitFor("the feedback stored", feedback::isFinishing);
        assertEquals("Submitted! Thank you for feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Activity dashboard = AppDriver.awaitNext(logIn("AOCN1001", "asha.verma@mail.example", true));
        // Waiting for the login row ensures logout has a row to delete.
        AppDriver.waitFor("the login row", () -> !db().loginDao().getLoginData("101").isEmpty());
        AppDriver.tap(dashboard, "Logout");
        // Logout asks first; Yes confirms it.
        AppDriver.tap(dashboard, "Yes");
        Activity home = AppDriver.awaitNext(dashboard);
        assertTrue(home instanceof MainActivity);
        // Logout leaves an empty member id and deletes the member's login row.
        assertEquals("", SharedPreference.get("member_id"));
        assertTrue(db().loginDao().getLoginData("101").isEmpty());
    }
}
