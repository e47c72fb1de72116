/*
 * Exercises adding a licence key and the paged, filterable key status list against the test
 * server. Adding works in steps: the SKU spinner fills from the server, then a code is typed
 * character by character so the dash formatting runs, then submit either refuses locally with a
 * toast or posts and returns to the dashboard. The status screen takes its page flag from intent
 * extras and loads page by page on scroll, and filter or reset reloads from the first page.
 * Failure cases check that each endpoint's error is shown and that no key is stored.
 */
package com.pridatra.mcafeerakshaksl.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Adding a licence key, and the key status list. */
public class LicenceKeysTest extends AppTest {

    /**
     * The spinner's adapter is only set once the SKU list arrives, so the screen is returned only
     * after that point.
     */
    private AddLicenseKeyActivity openAddKey() throws Exception {
        signIn("2", "2", "Nimal Silva");
        AddLicenseKeyActivity screen = Robolectric.buildActivity(AddLicenseKeyActivity.class).setup().get();
        Spinner spinner = screen.findViewById(R.id.spinner1);
        waitFor(() -> spinner.getAdapter() != null);
        return screen;
    }

    /**
     * Selecting a spinner position and idling the main looper lets the selection listener run
     * before the code is typed.
     */
    private static void submit(AddLicenseKeyActivity screen, int skuPosition, String typed) {
        ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(skuPosition);
        ShadowLooper.idleMainLooper();
        EditText code = screen.findViewById(R.id.activationcodeET);
        // Characters are appended one at a time so the text watcher inserts its dashes as a user
        // would see them.
        for (char c : typed.toCharArray()) {
            code.getText().append(c);
        }
        screen.findViewById(R.id.submitBtn).performClick();
    }

    /**
     * With a null flag no extras are set, which gives the unfiltered list of all of the user's
     * keys. Otherwise the flag and page name pick one status.
     */
    private LicenseKeyStatusActivity openStatus(String flag, String page) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseKeyStatusActivity.class);
        if (flag != null) {
            intent.putExtra("flgexpiry", flag).putExtra("currentPage", page);
        }
        LicenseKeyStatusActivity screen = Robolectric.buildActivity(LicenseKeyStatusActivity.class, intent).setup().get();
        // Returns only after the first page has loaded and the progress view is hidden.
        waitFor(() -> screen.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        return screen;
    }

    private static List<String> keys(LicenseKeyStatusActivity screen) {
        return rowTexts(screen.findViewById(R.id.recyclerview), R.id.keyTv);
    }

    private static List<String> statuses(LicenseKeyStatusActivity screen) {
        return rowTexts(screen.findViewById(R.id.recyclerview), R.id.rejectedTv);
    }

    @Test
    public void anAddedKeyIsListedAsPending() throws Exception {
        AddLicenseKeyActivity add = openAddKey();
        // Position 0 is the prompt, so real SKUs start at position 1.
        assertEquals("Select SKUs", ((Spinner) add.findViewById(R.id.spinner1)).getItemAtPosition(0));
        // The 25 typed characters become 29 with four dashes, and the list shows the key in that
        // dashed form.
        submit(add, 2, "NEWK1AAAAABBBBBCCCCCDDDDD");
        waitFor(() -> nextStarted(add) != null);
        assertEquals("Licence key added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DashboardActivity.class.getName(), nextStarted(add));

        LicenseKeyStatusActivity status = openStatus(null, null);
        assertEquals("NEWK1-AAAAA-BBBBB-CCCCC-DDDDD", keys(status).get(0));
        assertEquals("Pending", statuses(status).get(0));
        // The new key shows the points of the SKU chosen at position 2.
        assertEquals("120 pts", rowTexts(status.findViewById(R.id.recyclerview), R.id.pointsTV).get(0));
    }

    @Test
    public void theCodeGetsADashAfterEveryFiveCharacters() throws Exception {
        EditText code = openAddKey().findViewById(R.id.activationcodeET);
        for (char c : "ABCDEFGHIJKL".toCharArray()) {
            code.getText().append(c);
        }
        // With 12 characters, dashes go in after characters 5 and 10 only, giving ABCDE-FGHIJ-KL
        // with no trailing dash.
        assertEquals("ABCDE-FGHIJ-KL", code.getText().toString());
    }

    @Test
    public void aMissingSkuOrShortCodeIsNotSent() throws Exception {
        int before = server.table("keys").size();
        AddLicenseKeyActivity add = openAddKey();
        // Position 0 is the prompt, so the code is never checked and nothing is sent.
        submit(add, 0, "NEWK1AAAAABBBBBCCCCCDDDDD");
        assertEquals("Please Select SKUs", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.activationcodeET)).setText("");
        // 19 characters, 22 with dashes, is short of a full code and is refused before any
        // request.
        submit(add, 1, "NEWK1AAAAABBBBBCCCC");
        assertEquals("Please enter valid Activation Code", ShadowToast.getTextOfLatestToast());
        // The pause and idle give any stray response time to start an activity, so the null and
        // the unchanged table size prove that nothing was sent.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted(add));
        assertEquals(before, server.table("keys").size());
    }

    @Test
    public void aKeyAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        AddLicenseKeyActivity add = openAddKey();
        // This code already exists in the server's table, and the server's own refusal text is
        // shown as the toast.
        submit(add, 1, "NML01AAAAABBBBBCCCCCDDDDD");
        waitFor(() -> "This licence key is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(add));
    }

    @Test
    public void eachPageAsksForItsOwnStatus() throws Exception {
        signIn("2", "2", "Nimal Silva");
        // Flag "1" lists approved keys and flag "2" lists rejected ones. With no flag the same
        // user sees all four keys.
        LicenseKeyStatusActivity approved = openStatus("1", "approved-keys");
        assertEquals(Arrays.asList("NML01-AAAAA-BBBBB-CCCCC-DDDDD", "NML02-AAAAA-BBBBB-CCCCC-DDDDD"), keys(approved));
        assertEquals(Arrays.asList("Approved", "Approved"), statuses(approved));

        assertEquals(Arrays.asList("Rejected"), statuses(openStatus("2", "rejected-keys")));
        assertEquals(4, keys(openStatus(null, null)).size());
    }

    /**
     * Opens the filter panel, fills status, key text and date range, applies them, and waits for
     * the reload to finish.
     */
    private static void applyFilter(LicenseKeyStatusActivity screen, String status, String key, String from, String to) throws Exception {
        screen.findViewById(R.id.filterBtn).performClick();
        ((AutoCompleteTextView) screen.findViewById(R.id.statusAT)).setText(status, false);
        ((EditText) screen.findViewById(R.id.licenceET)).setText(key);
        ((TextView) screen.findViewById(R.id.fromDateET)).setText(from);
        ((TextView) screen.findViewById(R.id.toDateET)).setText(to);
        screen.findViewById(R.id.applyTV).performClick();
        waitFor(() -> screen.findViewById(R.id.progressRL).getVisibility() == View.GONE);
    }

    @Test
    public void theFilterSendsItsChoicesAndResetClearsThem() throws Exception {
        signIn("2", "2", "Nimal Silva");
        LicenseKeyStatusActivity screen = openStatus("2", "rejected-keys");

        // A chosen status replaces the page's own rejected status, so only the pending key comes
        // back.
        applyFilter(screen, "Pending", "", "", "");
        assertEquals(Arrays.asList("Pending"), statuses(screen));

        // With no status, a lower-case fragment plus a date range returns two keys, so the key
        // match is partial and ignores case.
        applyFilter(screen, "", "nml0", "2026-10-01", "2026-10-31");
        assertEquals(Arrays.asList("NML02-AAAAA-BBBBB-CCCCC-DDDDD", "NML03-AAAAA-BBBBB-CCCCC-DDDDD"), keys(screen));

        // Reset empties the fields and reloads with the page's own flag, so the rejected row
        // returns.
        screen.findViewById(R.id.resetTV).performClick();
        waitFor(() -> screen.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals("", ((TextView) screen.findViewById(R.id.fromDateET)).getText().toString());
        assertEquals(Arrays.asList("Rejected"), statuses(screen));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Copies this user's first key 19 times, for i from 10 to 28, giving each copy a distinct
        // key string so that several pages exist.
        List<Map<String, String>> table = server.table("keys");
        Map<String, String> first = table.stream().filter(k -> "2".equals(k.get("fldi_parti_id"))).findFirst().get();
        for (int i = 10; i < 29; i++) {
            Map<String, String> key = new LinkedHashMap<>(first);
            key.put("fldv_key", "MORE" + i + "-AAAAA-BBBBB-CCCCC-DDDDD");
            table.add(key);
        }
        signIn("2", "2", "Nimal Silva");
        LicenseKeyStatusActivity screen = openStatus(null, null);
        List<String> all = table.stream().filter(k -> "2".equals(k.get("fldi_parti_id"))).map(k -> k.get("fldv_key")).collect(Collectors.toList());
        // Four original keys plus 19 copies give 23, which arrive in pages of 10, 10 and 3.
        assertEquals(23, all.size());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        scrollThroughThePages(list, R.id.keyTv, all, 10);
        assertEquals(View.GONE, screen.findViewById(R.id.dataNotFound).getVisibility());

        // Applying the filter starts again at page 1; the list may still be scrolled while it loads.
        screen.findViewById(R.id.applyTV).performClick();
        // Scrolling while the reload is running must not fetch an extra page or mix in old rows.
        list.scrollBy(0, 300);
        waitFor(() -> screen.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        assertEquals(all.subList(0, 10), keys(screen));
    }

    @Test
    public void aPageWithNoRowsSaysSo() throws Exception {
        // This user has no approved keys, so the empty-state view is shown.
        signIn("4", "2", "Ruwan Jayasuriya");
        LicenseKeyStatusActivity screen = openStatus("1", "approved-keys");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dataNotFound).getVisibility());
        assertEquals("Data Not Found", ((TextView) screen.findViewById(R.id.dataNotFound)).getText().toString());
    }

    @Test
    public void aServerFailureIsToldAndNoKeyGoesWithoutASku() throws Exception {
        int before = server.table("keys").size();
        signIn("2", "2", "Nimal Silva");
        // With the SKU list failing the spinner has nothing to choose, so even a full code is
        // refused for lacking a SKU.
        server.failNext("license/all_skus", 500);
        AddLicenseKeyActivity noSkus = Robolectric.buildActivity(AddLicenseKeyActivity.class).setup().get();
        waitFor(() -> noSkus.findViewById(R.id.progressRL).getVisibility() == View.GONE);
        ((EditText) noSkus.findViewById(R.id.activationcodeET)).setText("NEWK1-AAAAA-BBBBB-CCCCC-DDDDD");
        noSkus.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Select SKUs", ShadowToast.getTextOfLatestToast());

        AddLicenseKeyActivity add = openAddKey();
        // Even when failNext is given status 200, the add ends with the generic message and no new
        // stored key.
        server.failNext("license/add_license_key", 200);
        submit(add, 1, "NEWK1AAAAABBBBBCCCCCDDDDD");
        waitFor(() -> "something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.table("keys").size());

        server.failNext("license/all_keys", 500);
        openStatus(null, null);
        // The list screen's message starts with a capital letter, while the add screen's message
        // does not.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
