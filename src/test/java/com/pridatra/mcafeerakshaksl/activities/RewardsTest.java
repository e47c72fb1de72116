/*
 * Covers the reward catalogue, redeeming, my redemptions, the leaderboard and the participant list
 * against the test server. Each list screen is built, the test waits for its adapter, and then it
 * compares row texts or follows the activity that redeeming starts. The paging test grows the
 * server's tables and scrolls each list through pages of 10 and 100. Failure tests make one
 * endpoint fail at a time and check the toast and that no navigation happens. An unknown user id
 * shows the logout path.
 */
package com.pridatra.mcafeerakshaksl.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.adapters.ParticipantAdapter;
import com.pridatra.mcafeerakshaksl.auth.LoginActivity;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.response.ParticipantData;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The reward catalogue and redeeming, my redemptions, the leaderboard and participants. */
public class RewardsTest extends AppTest {

    /**
     * The adapter is set only after the list reply arrives, so every helper-built screen is
     * returned with its first page bound.
     */
    private static <T extends Activity> T open(Class<T> screen, int listId) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /** Taps the redeem label of one reward, as the catalogue binds it. */
    private static void redeem(RewardCatalogueActivity catalogue, int position) {
        boundRow(catalogue.findViewById(R.id.rewardRv), position).findViewById(R.id.redeemTv).performClick();
    }

    @Test
    public void aRedeemedRewardAppearsInMyRedemptionsAndOnTheDashboard() throws Exception {
        signIn("2", "2", "Nimal Silva");
        RewardCatalogueActivity catalogue = open(RewardCatalogueActivity.class, R.id.rewardRv);
        // The catalogue shows three rewards at 100, 400 and 1000 points.
        assertEquals(Arrays.asList("100 pts", "400 pts", "1000 pts"), rowTexts(catalogue.findViewById(R.id.rewardRv), R.id.pointsTv));
        // The price is shown with a currency prefix and thousands grouping.
        assertEquals("LKR 2,000", rowTexts(catalogue.findViewById(R.id.rewardRv), R.id.priceTv).get(0));

        // The first reward costs 100 pts, which this user can afford, so redeeming opens my
        // redemptions.
        redeem(catalogue, 0);
        waitFor(() -> nextStarted(catalogue) != null);
        assertEquals(MyRedemptionsActrivity.class.getName(), nextStarted(catalogue));
        assertEquals("Reward redeemed successfully", ShadowToast.getTextOfLatestToast());

        MyRedemptionsActrivity redemptions = open(MyRedemptionsActrivity.class, R.id.redeemRv);
        // Redemption rows show bare points with no " pts" suffix, unlike the catalogue.
        assertEquals(Arrays.asList("100"), rowTexts(redemptions.findViewById(R.id.redeemRv), R.id.vpointsTV));
        // The date is today's, formatted as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), rowTexts(redemptions.findViewById(R.id.redeemRv), R.id.dateTV).get(0));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView redeemed = dashboard.findViewById(R.id.redeemptsTV);
        // The dashboard's redeemed total picks up the new redemption once its own load finishes.
        waitFor(() -> redeemed.getText().toString().equals("100 pts"));
    }

    @Test
    public void tooFewPointsTakesNothing() throws Exception {
        signIn("2", "2", "Nimal Silva");
        RewardCatalogueActivity catalogue = open(RewardCatalogueActivity.class, R.id.rewardRv);
        // The third reward costs 1000 pts, more than this user's balance, so the server refuses it
        // and records nothing.
        redeem(catalogue, 2);
        waitFor(() -> "You do not have enough points for this reward".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(catalogue));
        assertTrue(server.table("redemptions").isEmpty());
    }

    @Test
    public void theLeaderHeadsTheBoardAndTheOthersFillTheGrid() throws Exception {
        signIn("3", "2", "Kamal Fernando");
        LeaderboardActivity board = open(LeaderboardActivity.class, R.id.recyclerview);
        // The top-ranked user is shown in the header with city and points.
        assertEquals("Nimal Silva", ((TextView) board.findViewById(R.id.leadernameTV)).getText().toString());
        assertEquals("Colombo", ((TextView) board.findViewById(R.id.cityTV)).getText().toString());
        assertEquals("240 pts", ((TextView) board.findViewById(R.id.pointsearnedTV)).getText().toString());
        RecyclerView grid = board.findViewById(R.id.recyclerview);
        // The remaining users fill the grid in rank order, numbered from 2 because rank 1 is in
        // the header.
        assertEquals(Arrays.asList("Asha Perera", "Kamal Fernando", "Ruwan Jayasuriya"), rowTexts(grid, R.id.nameTV));
        assertEquals(Arrays.asList("2", "3", "4"), rowTexts(grid, R.id.lnumberTV));
    }

    @Test
    public void aRetailerSeesEachParticipantsKeys() throws Exception {
        signIn("1", "1", "Asha Perera");
        ParticipantsPerformanceActivity screen = open(ParticipantsPerformanceActivity.class, R.id.participantRV);
        RecyclerView list = screen.findViewById(R.id.participantRV);
        assertEquals(Arrays.asList("Nimal Silva", "Kamal Fernando", "Ruwan Jayasuriya"), rowTexts(list, R.id.nameTV));
        // The counts keep the plural "Keys" even for 1.
        assertEquals(Arrays.asList("2 Keys", "1 Keys", "0 Keys"), rowTexts(list, R.id.keyActivatedTV));
        assertEquals(Arrays.asList("1 Keys", "0 Keys", "0 Keys"), rowTexts(list, R.id.keyRejectedTV));
        assertEquals(Arrays.asList("1 Keys", "0 Keys", "0 Keys"), rowTexts(list, R.id.keypendingTV));
    }

    @Test
    public void noRedemptionsLeavesTheListEmpty() throws Exception {
        signIn("3", "2", "Kamal Fernando");
        MyRedemptionsActrivity screen = Robolectric.buildActivity(MyRedemptionsActrivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        RecyclerView list = screen.findViewById(R.id.redeemRv);
        // Either no adapter or an empty one counts as an empty list.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        // User id "99" is unknown to the server, so the call is treated as an expired session. It
        // ends on the login screen with the login flag cleared.
        signIn("99", "2", "Nobody");
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        waitFor(() -> nextStarted(board) != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(board));
        assertFalse(prefs.isLogin());
    }

    @Test
    public void theCatalogueAndMyRedemptionsGrowPageByPage() throws Exception {
        List<Map<String, String>> rewards = server.table("rewards");
        List<Map<String, String>> redemptions = server.table("redemptions");
        // Adds 205 redemptions for user "2" but only the first 22 rewards. Each redemption copies
        // its reward and then sets its own user, points and date.
        for (int i = 1; i <= 205; i++) {
            Map<String, String> reward = new LinkedHashMap<>(rewards.get(0));
            reward.put("fldi_off_id", String.valueOf(100 + i));
            reward.put("fldv_points", String.valueOf(i));
            if (i <= 22) {
                rewards.add(reward);
            }
            Map<String, String> redemption = new LinkedHashMap<>(reward);
            redemption.put("fldi_parti_id", "2");
            redemption.put("fldn_points", String.valueOf(i));
            redemption.put("fldd_date", "2026-11-01");
            redemptions.add(redemption);
        }
        signIn("2", "2", "Nimal Silva");
        // The catalogue's 3 rewards plus 22 added give 25, checked through pages of 10, 10 and 5
        // in table order.
        scrollThroughThePages(open(RewardCatalogueActivity.class, R.id.rewardRv).findViewById(R.id.rewardRv), R.id.pointsTv,
                rewards.stream().map(r -> r.get("fldv_points") + " pts").collect(Collectors.toList()), 10);
        // My redemptions comes in pages of 100, with points shown bare.
        scrollThroughThePages(open(MyRedemptionsActrivity.class, R.id.redeemRv).findViewById(R.id.redeemRv), R.id.vpointsTV,
                redemptions.stream().map(r -> r.get("fldn_points")).collect(Collectors.toList()), 100);
    }

    @Test
    public void aServerErrorEndsTheWaitWithAMessage() throws Exception {
        signIn("2", "2", "Nimal Silva");
        RewardCatalogueActivity catalogue = open(RewardCatalogueActivity.class, R.id.rewardRv);
        // Makes the next redeem request fail with HTTP 500, so the catalogue stays put and shows
        // the generic message.
        server.failNext("offer/redeem_reward", 500);
        redeem(catalogue, 0);
        waitFor(() -> catalogue.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(catalogue));

        server.failNext("offer/leaderboard", 500);
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        waitFor(() -> board.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        // The leaderboard's message is lower case, unlike the catalogue's.
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast());

        server.failNext("offer/all_rewards", 500);
        RewardCatalogueActivity empty = Robolectric.buildActivity(RewardCatalogueActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aParticipantWithNoKeyCountsStillShows() {
        // An empty key-count string from the server must still bind, and it shows as 0 keys.
        ParticipantData newcomer = new Gson().fromJson("{\"fldv_name\":\"New Staff\",\"fldv_total_keys\":\"\"}", ParticipantData.class);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The adapter is driven directly with one parsed row, without any server call.
        list.setAdapter(new ParticipantAdapter(new ArrayList<>(Arrays.asList(newcomer))));
        assertEquals(Arrays.asList("0 Keys"), rowTexts(list, R.id.keypendingTV));
    }
}
