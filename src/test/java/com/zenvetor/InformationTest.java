/*
 * Walks the information screens opened from home tiles: the general information labels and share
 * action, the contact form's field checks and mail, the help video's network check, the delegates
 * pager, the venue map, the committee sections and the registration form, plus the email validator
 * on its own. New screens are reached with AppDriver.follow. Toasts are read from ShadowToast,
 * intents started without a screen change from the activity shadow's queue, and pages loaded by a
 * WebView from its shadow's last loaded URL.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenvetor.activities.AboutAOAN;
import com.zenvetor.activities.AboutIAN;
import com.zenvetor.activities.AppHelpVideo;
import com.zenvetor.activities.ContactUs;
import com.zenvetor.activities.FormWebView;
import com.zenvetor.activities.GenralInfoInternationDelegates;
import com.zenvetor.activities.OrganisingCommittee;
import com.zenvetor.activities.ProfileViewActivity;
import com.zenvetor.activities.RegistrationActivity;
import com.zenvetor.activities.TopicVideo;
import com.zenvetor.activities.VenueActivity;
import com.zenvetor.activities.ViewMapActivity;
import com.zenvetor.activities.WelcomeActivity;
import com.zenvetor.utils.EmailValidator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class InformationTest extends AppTestCase {

    /**
     * Taps a home tile and returns the screen that tile starts.
     */
    private Activity open(String tile) throws Exception {
        Activity home = home();
        AppDriver.tap(home, tile);
        return AppDriver.follow(home);
    }

    /**
     * The same tap and follow as open, but starting from any given screen.
     */
    private static Activity tapThrough(Activity from, String text) {
        AppDriver.tap(from, text);
        return AppDriver.follow(from);
    }

    @Test
    public void eachGeneralInformationLabelOpensItsScreen() throws Exception {
        Activity info = open("General Information");
        // Each pair maps a label's text to the activity class that tapping it must start.
        Object[][] labels = {{"Welcome", WelcomeActivity.class}, {"About AOAN", AboutAOAN.class}, {"About IAN", AboutIAN.class},
                {"Contact Us", ContactUs.class}, {"App Help", AppHelpVideo.class}, {"General Info", GenralInfoInternationDelegates.class}};
        for (Object[] label : labels) {
            // Every label is tapped on the same information screen, so each tap starts from that
            // list.
            Activity screen = tapThrough(info, (String) label[0]);
            assertEquals(label[1], screen.getClass());
            // A screen with no text at all would mean its layout never filled.
            assertFalse(AppDriver.texts(screen).isEmpty());
        }
        AppDriver.tap(info, "Share App");
        // Sharing starts no app screen to follow, so the intent is taken from the shadow's queue
        // of started activities.
        Intent share = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the store page address for the app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.zenvetor"));
    }

    @Test
    public void theContactFormChecksEachFieldThenSendsTheMail() throws Exception {
        Activity contact = tapThrough(open("General Information"), "Contact Us");
        // Each step is a field id, the value then typed into it, and the toast that Submit must
        // show before that value is typed. For example, Submit with an empty email shows the
        // missing-email toast, the incomplete address is typed, the next Submit shows the
        // wrong-email toast, and only then the full address is typed.
        String[][] steps = {{"txtName", "Meera Iyer", "Please enter your name."},
                {"txtContactNo", "9810000009", "Please enter your mobile number."},
                {"txtEmailId", "meera@", "Please enter your email id."},
                {"txtEmailId", "meera@mail.example", "Please enter correct email id."},
                {"txtQuery", "Is there parking?", "Please enter your query/comment."}};
        for (String[] step : steps) {
            AppDriver.tap(contact, "Submit");
            // The toast is polled because it may appear only after the looper runs.
            AppDriver.waitFor(step[2], () -> step[2].equals(ShadowToast.getTextOfLatestToast()));
            AppDriver.type(contact, step[0], step[1]);
        }
        // With all five fields valid, Submit starts a chooser rather than a screen of the app.
        AppDriver.tap(contact, "Submit");
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        // The mail intent itself is the chooser's EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@conference.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(String.valueOf(mail.getCharSequenceExtra(Intent.EXTRA_TEXT)).contains("Is there parking?"));
    }

    @Test
    public void theHelpVideoNeedsANetwork() throws Exception {
        Activity help = tapThrough(open("General Information"), "App Help");
        ConnectivityManager connectivity = (ConnectivityManager) help.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.tap(help, "Watch the help video");
        assertEquals(help.getString(R.string.network_unavailable_error_msg), ShadowToast.getTextOfLatestToast());
        // Offline, the tap must show the toast and start nothing.
        assertEquals(null, shadowOf(help).getNextStartedActivity());

        // A connected Wi-Fi network lets the same tap go on to the video screen.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        AppDriver.tap(help, "Watch the help video");
        Activity video = AppDriver.follow(help);
        assertTrue(video instanceof TopicVideo);
        // The video screen is handed the help video's address in its path extra.
        assertEquals("https://www.academy.example/uploads/AOCN%20IANCON%20APP%20HELP.mp4", video.getIntent().getStringExtra("path"));
    }

    @Test
    public void theDelegatesScreenPagesThroughItsSevenPages() throws Exception {
        Activity delegates = tapThrough(open("General Information"), "General Info");
        ViewPager2 pager = delegates.findViewById(R.id.viewPager);
        // The pager must hold exactly seven pages.
        assertEquals(7, pager.getAdapter().getItemCount());
        java.util.Set<String> pages = new java.util.HashSet<>();
        for (int page = 0; page < 7; page++) {
            pager.setCurrentItem(page, false);
            AppDriver.idle(100);
            androidx.fragment.app.Fragment shown = ((androidx.fragment.app.FragmentActivity) delegates)
                    .getSupportFragmentManager().findFragmentByTag("f" + page);
            pages.add(((TextView) shown.getView().findViewById(R.id.tvDesc)).getText().toString());
            // The set grows by one on each page only if every page's description differs from all
            // earlier ones.
            assertEquals(page + 1, pages.size());
        }
        assertTrue(pages.stream().anyMatch(t -> t.startsWith("CLIMATE")));
        // The metro map image opens the profile viewer, which shows the map's title.
        delegates.findViewById(R.id.imgDelhiMetroMap).performClick();
        Activity map = AppDriver.follow(delegates);
        assertTrue(map instanceof ProfileViewActivity);
        assertTrue(AppDriver.texts(map).contains("Delhi Metro Map"));
    }

    @Test
    public void aVenueLinkOpensTheMapScreenWithItsAddress() throws Exception {
        Activity venue = open("Venue & Accommodation");
        assertTrue(venue instanceof VenueActivity);
        venue.findViewById(R.id.txtMarriotwebLink).performClick();
        Activity map = AppDriver.follow(venue);
        assertTrue(map instanceof ViewMapActivity);
        String url = "https://www.marriott.com/en-us/hotels/delap-jw-marriott-hotel-new-delhi-aerocity/overview/";
        // The address handed to the map screen must be the one its WebView loads, unchanged.
        assertEquals(url, map.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf((WebView) map.findViewById(R.id.mapWebview)).getLastLoadedUrl());
    }

    @Test
    public void aCommitteeSectionOpensAndClosesAndAPhotoOpensItsProfile() throws Exception {
        Activity committee = open("Committee");
        assertTrue(committee instanceof OrganisingCommittee);
        // isShown is false while the image or any parent is hidden, so the section starts
        // collapsed.
        assertFalse(committee.findViewById(R.id.imgHamindon).isShown());
        AppDriver.tap(committee, "Organising Committee");
        assertTrue(committee.findViewById(R.id.imgHamindon).isShown());
        committee.findViewById(R.id.imgHamindon).performClick();
        Activity profile = AppDriver.follow(committee);
        assertTrue(profile instanceof ProfileViewActivity);
        assertTrue(AppDriver.texts(profile).contains("Prof. Alden Marsh"));
        // Tapping the heading a second time must collapse the section again.
        AppDriver.tap(committee, "Organising Committee");
        assertFalse(committee.findViewById(R.id.imgHamindon).isShown());
    }

    @Test
    public void theRegistrationButtonOpensTheForm() throws Exception {
        Activity registration = open("Registration");
        assertTrue(registration instanceof RegistrationActivity);
        // More than 100 characters shows the description text was loaded.
        assertTrue(((TextView) registration.findViewById(R.id.tvDesc)).getText().length() > 100);
        AppDriver.tap(registration, "Register Now");
        Activity form = AppDriver.follow(registration);
        assertTrue(form instanceof FormWebView);
        // The form screen loads the registration page into its WebView.
        assertEquals("https://conference-api.example/event/registration",
                shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void emailAddressesAreValidated() {
        assertTrue(EmailValidator.validate("meera.iyer@mail.example"));
        // Spaces around an address are accepted, as is an underscore or plus in the local part.
        assertTrue(EmailValidator.validate(" a_b+c@x.example.org "));
        // An address whose domain has no dot is refused.
        assertFalse(EmailValidator.validate("meera@mail"));
        assertFalse(EmailValidator.validate("meera mail.example"));
        // Null is refused with false rather than an exception.
        assertFalse(EmailValidator.validate(null));
    }
}
