/*
 * Drives the booth lookup screen against the test server. Each test opens a fresh
 * KnowYourBoothActivity, fills one of its search forms and clicks submit. It then takes the
 * activity that the click starts, builds that screen with Robolectric and reads its text views.
 * searchByEpic covers the voter id form, and the name form is filled inline. Cases: a found id
 * gives a card that is also saved; a shared name gives a list to pick from; an unknown id gives a
 * notice page; a blank id is refused locally.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class BoothScreensTest extends AppTest {
    /**
     * Kept so a test can pause and resume the same booth screen and check what it shows after
     * coming back.
     */
    private ActivityController<KnowYourBoothActivity> controller;
    private KnowYourBoothActivity booth;

    @Before
    public void openBoothScreen() {
        // setup() takes the screen through create, start and resume, so its views and spinners
        // exist before each test fills them.
        controller = Robolectric.buildActivity(KnowYourBoothActivity.class).setup();
        booth = controller.get();
    }

    /**
     * Returns the first intent the booth screen starts after submit. The one-element array carries
     * it out of the await lambda, which can only capture effectively final locals.
     */
    private Intent searchByEpic(String voterId) throws Exception {
        ((EditText) booth.findViewById(R.id.voterId)).setText(voterId);
        ((EditText) booth.findViewById(R.id.pno)).setText("9876543210");
        booth.findViewById(R.id.voterSubmit).performClick();
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(booth).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Reads a TextView of any built screen as a plain String, for equality checks against expected
     * card lines.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A found id opens ScreenShotActivity with the voter's card lines, and the card is written to
     * DCIM under DHV as a PNG named after the searched id.
     */
    @Test
    public void knownEpicShowsItsBoothCardWhichIsThenAmongTheSavedCards() throws Exception {
        Intent card = searchByEpic("ABC1234567");
        assertEquals(ScreenShotActivity.class.getName(), card.getComponent().getClassName());
        ScreenShotActivity screen = Robolectric.buildActivity(ScreenShotActivity.class, card).setup().get();
        assertEquals("Ravi Kumar", text(screen, R.id.voter_name));
        assertEquals("Father : Mohan Kumar", text(screen, R.id.voter_relative));
        assertEquals("Serial number : 101", text(screen, R.id.voter_serial_number));
        assertEquals("Booth 12 : Govt. School, Kinari Bazar", text(screen, R.id.voter_booth));
        // File.length() is 0 for a missing file, so this waits until the image exists and has
        // content.
        await(() -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "DHV/ABC1234567.png").length() > 0);
        // The saved card section is checked only after a resume, so this relies on the booth
        // screen refreshing its saved cards there: one search, one saved card.
        controller.pause().resume();
        assertEquals(View.VISIBLE, booth.findViewById(R.id.savedCardLL).getVisibility());
        assertEquals(1, ((RecyclerView) booth.findViewById(R.id.savedCardLV)).getAdapter().getItemCount());
    }

    @Test
    public void nameSharedByTwoVotersListsBothAndPickingOneShowsItsCard() throws Exception {
        final AppCompatSpinner assembly = booth.findViewById(R.id.spinner);
        // The assembly spinner fills from the server, so the test waits for its three entries
        // before picking index 1.
        await(() -> assembly.getAdapter().getCount() == 3);
        assembly.setSelection(1);
        // Running the main looper lets the spinner's selection callback run before the form is
        // submitted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) booth.findViewById(R.id.voterName)).setText("Sita Devi");
        ((EditText) booth.findViewById(R.id.VoterFhName)).setText("Ram Lal");
        ((EditText) booth.findViewById(R.id.pnoAssembly)).setText("9876543210");
        booth.findViewById(R.id.voterDetailSubmit).performClick();
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(booth).getNextStartedActivity()) != null);
        VoterListActivity voters = Robolectric.buildActivity(VoterListActivity.class, next[0]).setup().get();
        RecyclerView list = voters.findViewById(R.id.voter_list_container);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second match; its epic is checked before it is clicked, so the card
        // shown belongs to that voter.
        View second = IdeaScreensTest.row(list, 1);
        assertEquals("XYZ0000001", ((TextView) second.findViewById(R.id.voter_epic1)).getText().toString());
        second.performClick();
        ScreenShotActivity screen = Robolectric.buildActivity(ScreenShotActivity.class,
                shadowOf(voters).getNextStartedActivity()).setup().get();
        assertEquals("Booth 14 : Community Hall, Dariba", text(screen, R.id.voter_booth));
    }

    @Test
    public void unknownEpicShowsTheNotifyYouPageAndTheServerKeepsTheRequest() throws Exception {
        // An unknown id leads to ActivityShowErrorMessage, and the server stores a booth request
        // carrying this device's Firebase token, so the reply can be sent to it later.
        ActivityShowErrorMessage page = Robolectric.buildActivity(ActivityShowErrorMessage.class, searchByEpic("NOP0000000")).setup().get();
        assertTrue(text(page, R.id.error_message).contains("we shall notify you"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                server.table("boothRequests").get(0).getAsJsonObject().get("deviceToken").getAsString());
    }

    @Test
    public void emptyEpicIsRefusedBeforeAnyCall() {
        // Taken before the click so the final assertSame shows that no new dialog, such as a
        // progress dialog for a call, was shown.
        Dialog lastDialog = ShadowDialog.getLatestDialog();
        ((EditText) booth.findViewById(R.id.voterId)).setText("  ");
        ((EditText) booth.findViewById(R.id.pno)).setText("9876543210");
        booth.findViewById(R.id.voterSubmit).performClick();
        // An id of only spaces counts as empty and is reported on the field itself.
        assertEquals("Please enter voter id", ((EditText) booth.findViewById(R.id.voterId)).getError().toString());
        assertSame(lastDialog, ShadowDialog.getLatestDialog());
    }
}
