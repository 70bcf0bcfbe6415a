/*
 * Robolectric tests of the voting screen. Each test reaches a Voting activity in one of two ways:
 * by logging in and tapping a topic's vote icon in Symposium 1's topic list, or by starting Voting
 * directly with a topic id and session id 11. The tests wait for the question text to load, then
 * pick an option and tap Submit through the submitted helper. They then read the message of the
 * latest dialog, so a dialog must be dismissed before the next submit is checked. They cover a
 * submit with no choice, a stored vote, the timer states, a topic without questions and opening an
 * option's image.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.zenvetor.activities.NewsImageViewerActivity;
import com.zenvetor.activities.Voting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VotingTest extends AppTestCase {

    /** Logs in, opens Symposium 1's topics and the vote room of one of them. */
    private Activity voteRoom(String regNo, String password, String topic) throws Exception {
        Activity topics = sessionTopics(regNo, password, "Symposium 1: Epilepsy Across Asia", "Epilepsy surgery outcomes", () -> { });
        tapIcon(topics, topic, R.id.imgVote);
        // The screen that the vote icon opens must be Voting, so the test fails here rather than
        // later on a missing view.
        Activity voting = AppDriver.follow(topics);
        assertTrue(voting instanceof Voting);
        return voting;
    }

    private static String message() {
        // Reads the message text of the dialog that dialog() returns, as a String so that
        // assertEquals can compare it.
        return String.valueOf(((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText());
    }

    @Test
    public void aQuestionLoadsIsVotedOnceAndStored() throws Exception {
        Activity voting = voteRoom("AOCN1001", "9810000001", "Drug-resistant epilepsy");
        AppDriver.waitFor("the question", () -> AppDriver.texts(voting).contains("Q:- Which drug is first line for focal seizures?"));
        assertTrue(AppDriver.texts(voting).containsAll(java.util.List.of("Carbamazepine", "Valproate", "Ethosuximide", "Image 1")));
        // The question has three answers, so the view for the fourth option stays hidden.
        assertFalse(voting.findViewById(R.id.imgD).isShown());

        AppDriver.tap(voting, "Submit");
        assertEquals("Please select an option", message());
        // Dismissing this warning keeps it from being taken for the verdict that submitted waits
        // for next.
        press(DialogInterface.BUTTON_POSITIVE);

        submitted(voting, R.id.imgA);
        assertEquals("Your vote has been submitted successfully !!", message());
        // The request text recorded for the receiveAnswerOfVoting call must flag the chosen option
        // A as correct.
        assertTrue(body("receiveAnswerOfVoting").contains("\"is_correct\":\"1\""));
        // The vote is saved to the local database off the test thread, so this check polls until
        // the DAO reports question "1" as present.
        AppDriver.waitFor("the stored vote", () -> AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication()).votingDao().isExist("1") == 1);
        // After an accepted vote, Submit is disabled, so a second vote can't be sent for this
        // question.
        assertFalse(voting.findViewById(R.id.btnSubmit).isEnabled());
    }

    /**
     * Chooses an option and submits it, then waits until the latest dialog is a showing AppCompat
     * AlertDialog, and returns the same activity.
     */
    private static Activity submitted(Activity voting, int option) {
        voting.findViewById(option).performClick();
        AppDriver.tap(voting, "Submit");
        AppDriver.waitFor("the verdict", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return voting;
    }

    private static Activity voteRoom(String topicId) {
        // Skips login and the topic list: the topic id is passed as a string and session_id as the
        // int 11.
        Activity voting = AppDriver.start(Voting.class, new Intent().putExtra("topic_id", topicId).putExtra("session_id", 11));
        return voting;
    }

    @Test
    public void timerNotStartedAndTimesUpShowTheirDialogs() throws Exception {
        Activity voting = voteRoom("AOCN1002", "9810000002", "Epilepsy surgery outcomes");
        AppDriver.waitFor("the question", () -> AppDriver.texts(voting).contains("Q:- How many patients become seizure free after surgery?"));
        submitted(voting, R.id.imgC);
        // The app shows its own wording here, not the server's "Timer has not started yet!"
        // message.
        assertEquals("Timer has not started yet..Please wait !", message());

        Activity closed = voteRoom("305");
        AppDriver.waitFor("the question", () -> AppDriver.texts(closed).contains("Q:- What is the time window for thrombolysis?"));
        submitted(closed, R.id.imgB);
        assertEquals("Time is over !", message());
    }

    @Test
    public void aTopicWithoutAQuestionSaysSoAndCloses() throws Exception {
        home();
        Activity voting = voteRoom("306");
        // An option submitted before any question has loaded is refused.
        voting.findViewById(R.id.imgA).performClick();
        voting.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Voting session has not started", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // Several dialogs may be open at once, so this searches every shown dialog for a showing
        // one with that message, rather than checking only the latest.
        AppDriver.waitFor("the answer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && "There is no active questions".contentEquals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText())));
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // Every dialog still showing is confirmed, so the one that closes the screen gets
            // pressed whichever it is.
            if (shown.isShowing()) ((androidx.appcompat.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppDriver.idle(0);
        assertTrue(voting.isFinishing());
    }

    @Test
    public void anOptionImageOpensInTheViewer() throws Exception {
        Activity voting = voteRoom("AOCN1003", "4207000003", "Drug-resistant epilepsy");
        AppDriver.waitFor("the question", () -> AppDriver.texts(voting).contains("Image 1"));
        AppDriver.tap(voting, "Image 1");
        Activity viewer = AppDriver.follow(voting);
        assertTrue(viewer instanceof NewsImageViewerActivity);
        // The viewer receives the full address of the option's image in the "path" extra.
        assertEquals("https://events.example/conference/public/uploads/question_images/focal_eeg.png", viewer.getIntent().getStringExtra("path"));
        ImageView image = viewer.findViewById(R.id.imageViewMain);
        // The picture loads after the viewer starts, so the test waits for a drawable.
        AppDriver.waitFor("the image", () -> image.getDrawable() != null);
    }
}
