/*
 * Drives the help screens under Robolectric against the test server. It signs in, builds each
 * activity, lets the asynchronous call finish, and then checks three things: the rows or page
 * shown, the latest toast, and what the server stored. The failure test makes each endpoint fail
 * once and checks that the progress view is hidden and a generic message is shown. Validation
 * tests also check that refused input leaves the server's table empty.
 */
package com.pridatra.mcafeerakshaksl.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** FAQ, contact us, feedback, and the points grid and terms pages. */
public class HelpTest extends AppTest {

    @Test
    public void faqRowsShowAndHideTheirAnswers() throws Exception {
        // The same sign-in is used by every test here, so stored rows can be checked against user
        // id "2".
        signIn("2", "2", "Nimal Silva");
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        // The adapter is only set once the FAQ reply arrives, so the row texts are read after that
        // point.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("How do I earn points?", "How long does approval take?", "How do I redeem points?"),
                rowTexts(list, R.id.questionTV));

        // A RecyclerView binds no rows until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null. The list is therefore given a fixed
        // 480 by 800 size first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is the second question, whose answer text is checked below.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        TextView answer = row.itemView.findViewById(R.id.answerTV);
        assertEquals(View.GONE, answer.getVisibility());
        // Tapping the row body reveals the answer, and tapping the icon hides it again, so both
        // views toggle the same answer view.
        row.itemView.findViewById(R.id.itemLL).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Keys are checked within seven working days.", answer.getText().toString());
        row.itemView.findViewById(R.id.imageIV).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void aContactMessageReachesTheServer() throws Exception {
        signIn("2", "2", "Nimal Silva");
        prefs.setMobileNum("9876543211");
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        // An empty query is refused locally with a toast and no request, which the empty contacts
        // table confirms.
        contact.findViewById(R.id.submitBtn).performClick();
        assertEquals("please enter your query", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("contacts").isEmpty());

        ((EditText) contact.findViewById(R.id.commentET)).setText("My key was rejected");
        contact.findViewById(R.id.submitBtn).performClick();
        // Submission is asynchronous, so the test waits until the screen has started its next
        // activity before checking toast and storage.
        waitFor(() -> nextStarted(contact) != null);
        assertEquals(DashboardActivity.class.getName(), nextStarted(contact));
        assertEquals("Thank you for your message. We will revert within 48 hours.", ShadowToast.getTextOfLatestToast());
        // The stored contact carries the signed-in user id, the mobile number saved in prefs just
        // before, and the typed comment.
        Map<String, String> stored = server.table("contacts").get(0);
        assertEquals("2", stored.get("user_id"));
        assertEquals("9876543211", stored.get("phone"));
        assertEquals("My key was rejected", stored.get("comment"));
    }

    /**
     * Sets the star rating and the comment, then taps submit, which is the sequence every feedback
     * case below goes through.
     */
    private static void sendFeedback(FeedbackActivity feedback, float stars, String comment) {
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(stars);
        ((EditText) feedback.findViewById(R.id.commentET)).setText(comment);
        feedback.findViewById(R.id.submitBtn).performClick();
    }

    @Test
    public void feedbackNeedsARatingAndAComment() {
        signIn("2", "2", "Nimal Silva");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Checks run in a fixed order. Both empty gives the combined message, zero stars alone
        // gives the rating message, and a comment of one space counts as empty.
        sendFeedback(feedback, 0, "");
        assertEquals("Please fill all fields before submit", ShadowToast.getTextOfLatestToast());
        sendFeedback(feedback, 0, "Good");
        assertEquals("Please give rating", ShadowToast.getTextOfLatestToast());
        sendFeedback(feedback, 3, " ");
        assertEquals("Please add comment", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("feedback").isEmpty());
    }

    @Test
    public void feedbackIsStoredAsRatingAndComment() throws Exception {
        signIn("2", "2", "Nimal Silva");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        sendFeedback(feedback, 4, "Easy to use");
        waitFor(() -> nextStarted(feedback) != null);
        assertEquals(DashboardActivity.class.getName(), nextStarted(feedback));
        assertEquals("Thank you for your valuable feedback.", ShadowToast.getTextOfLatestToast());
        Map<String, String> stored = server.table("feedback").get(0);
        // The float rating 4 reaches the server in its string form "4.0".
        assertEquals("4.0", stored.get("rating"));
        assertEquals("Easy to use", stored.get("comment"));
    }

    @Test
    public void thePointsGridAndTermsLoadTheirPages() {
        signIn("2", "2", "Nimal Silva");
        WebView grid = Robolectric.buildActivity(PointsGrid.class).setup().get().findViewById(R.id.webview);
        // Each page's WebView must have loaded its address by the end of setup.
        assertEquals("https://portal.example/mcafeerakshaksl/home/grid", shadowOf(grid).getLastLoadedUrl());
        WebView terms = Robolectric.buildActivity(TermsnconditionsActivity.class).setup().get().findViewById(R.id.webview);
        assertEquals("https://www.loyalty-portal.example/mcafeerakshaksl/home/tnc", shadowOf(terms).getLastLoadedUrl());
        // No toast means neither page reported an error while loading.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorEndsTheWaitWithAMessage() throws Exception {
        signIn("2", "2", "Nimal Silva");
        prefs.setMobileNum("9876543211");
        // Makes the next request to user/faqs fail with HTTP 500, so the error path of the list
        // screen runs.
        server.failNext("user/faqs", 500);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // Waiting for the progress view to go away shows that the failure path also hides it.
        waitFor(() -> faq.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        server.failNext("user/contact_us", 500);
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        ((EditText) contact.findViewById(R.id.commentET)).setText("My key was rejected");
        contact.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> contact.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        // The contact screen's message is lower case, unlike the FAQ and feedback screens, and the
        // assertions pin each exact text.
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());

        server.failNext("user/feedback", 500);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        sendFeedback(feedback, 4, "Easy to use");
        waitFor(() -> feedback.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // A failed feedback call leaves the user on the form instead of returning to the
        // dashboard.
        assertNull(nextStarted(feedback));
    }
}
