/*
 * Robolectric tests that drive the profile, location, profession, notification-settings and inbox
 * screens against the test server from AppTest. Each test signs in a new user, builds an activity,
 * fills or clicks its views, and then uses await to poll until asynchronous loading or saving has
 * finished. Results are checked in three places: the views, the last row of the server's users
 * table, and the next activity the app was asked to start. Most save tests then build the screen
 * again to show that the saved value comes back into the views.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ProfileTest extends AppTest {

    /**
     * Returns the last row of the server's users table, which these tests read as the signed-in
     * user; it is read again after each save so that it shows what the app sent.
     */
    static JsonObject serverUser() {
        return server.table("users").get(server.table("users").size() - 1).getAsJsonObject();
    }

    /**
     * Takes the next activity start recorded by the shadow application and returns its class name,
     * or null if nothing was started. Each call consumes one recorded intent, so every click must
     * be matched by exactly one call.
     */
    static String nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void profileShowsTheNameAndOpensTheEditScreensAndVerification() throws Exception {
        signIn("Asha", "9000000001", "secret1");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Asha", profile.userName.getText().toString());
        // entries and screens are parallel arrays: clicking the row at index i must start the
        // activity at index i, so both arrays must be extended together.
        int[] entries = {R.id.account_information, R.id.location, R.id.profession, R.id.phone_email_verification};
        Class<?>[] screens = {AccountInformationActivity.class, ActivityLocation.class, ActivityProfessionNew.class, EmailPhoneVerificationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            profile.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void accountInformationSavedWithADateOfBirthComesBackInTheProfile() throws Exception {
        signIn("Ravi", "9000000002", "secret1");
        final AccountInformationActivity account = Robolectric.buildActivity(AccountInformationActivity.class).setup().get();
        // Clicking the date field opens a DatePickerDialog, and idling the main looper lets it
        // appear before getLatestDialog reads it.
        account.userDOB.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (1990, 0, 5) is 5 January, which the field
        // shows unpadded in day/month/year order.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/1/1990", AccountInformationActivity.edDob.getText().toString());
        account.femaleButton.performClick();
        account.userNameTV.setText("Ravi Kumar");
        account.aboutMe.setText("Teacher from Pune");
        account.saveData.performClick();
        // Saving is asynchronous: await polls until the activity finishes, and only after that are
        // the started screen and the server row checked.
        await(account::isFinishing);
        assertEquals(MyProfileActivity.class.getName(), nextStarted());
        // The server holds the date reordered and padded with a midnight time, not in the
        // day/month form typed into the field.
        assertEquals("1990-01-05 00:00:00", serverUser().get("dob").getAsString());
        assertEquals("f", serverUser().get("gender").getAsString());

        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Ravi Kumar", profile.userName.getText().toString());
        AccountInformationActivity again = Robolectric.buildActivity(AccountInformationActivity.class).setup().get();
        // edDob is static, so it refers to the field of whichever AccountInformationActivity was
        // built last, here the reopened one. That screen shows the date zero-padded, unlike the
        // form the picker wrote.
        assertEquals("05/01/1990", AccountInformationActivity.edDob.getText().toString());
        assertTrue(again.femaleButton.isChecked());
        assertEquals("Teacher from Pune", again.aboutMe.getText().toString());
    }

    @Test
    public void accountInformationOpensOnADateOfBirthInAnotherFormAndKeepsTheStoredGender() throws Exception {
        signIn("Hema", "9000000010", "secret1");
        UserModel stored = app().getSessionUtility().getUserModel();
        stored.setGender("f");
        stored.setDob("1990-01-05");
        app().getSessionUtility().setUserDetail(stored);
        AccountInformationActivity account = Robolectric.buildActivity(AccountInformationActivity.class).setup().get();
        // A stored date without the time part is not shown, so the field opens empty; the gender
        // from the session still survives the save below.
        assertEquals("", AccountInformationActivity.edDob.getText().toString());
        AccountInformationActivity.edDob.setText("5/1/1990");
        account.saveData.performClick();
        await(account::isFinishing);
        assertEquals("f", serverUser().get("gender").getAsString());
    }

    @Test
    public void accountInformationWantsGenderThenDateOfBirthThenName() throws Exception {
        signIn("Lata", "9000000004", "secret1");
        AccountInformationActivity account = Robolectric.buildActivity(AccountInformationActivity.class).setup().get();
        account.saveData.performClick();
        // Validation runs in a fixed order, and each click reports only the first missing value:
        // gender, then date of birth, then name.
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        account.maleButton.performClick();
        account.saveData.performClick();
        assertEquals("Please select Date of Birth", ShadowToast.getTextOfLatestToast());
        AccountInformationActivity.edDob.setText("5/1/1990");
        account.userNameTV.setText("");
        account.saveData.performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        // None of the three refused clicks reached the server, so the users row still has no
        // gender key.
        assertFalse(serverUser().has("gender"));
    }

    @Test
    public void choosingAStateListsOnlyItsConstituenciesAndTheSavedChoiceIsShownOnReopening() throws Exception {
        signIn("Meera", "9000000003", "secret1");
        final ActivityLocation location = Robolectric.buildActivity(ActivityLocation.class).setup().get();
        // The state and party lists load asynchronously; await waits until both adapters hold
        // three entries before any selection is made.
        await(() -> location.stateAdapter.getCount() == 3 && location.politicalPartiesAdapter.getCount() == 3);
        location.stateSpinner.setSelection(2);
        await(() -> location.loksabhaAdapter.getCount() == 3 && "Pune".equals(location.loksabhaAdapter.getItem(2)));
        // The constituency list begins with its placeholder entry, so index 2 selects the second
        // real constituency.
        assertEquals("[Select Constituency, Mumbai South, Pune]", location.lsArray.toString());
        location.loksabhaSpinner.setSelection(2);
        location.politicalPartiesSpinner.setSelection(2);
        // Selections are handled by spinner listeners that set the ids asynchronously; 22 and 2
        // are the ids the server data holds for these two choices.
        await(() -> location.lsConstituencyId == 22 && location.politicalPartyId == 2);
        location.pinCodeET.setText("411001");
        location.addressET.setText("12 FC Road");
        location.saveLocation.performClick();
        await(location::isFinishing);
        assertEquals(MyProfileActivity.class.getName(), nextStarted());

        final ActivityLocation again = Robolectric.buildActivity(ActivityLocation.class).setup().get();
        // On reopening, the saved constituency and party are selected only after their lists
        // reload, so the test waits for both before checking the other fields.
        await(() -> "Pune".equals(again.loksabhaSpinner.getSelectedItem()) && "Green Alliance".equals(again.politicalPartiesSpinner.getSelectedItem()));
        assertEquals("Maharashtra", again.stateSpinner.getSelectedItem());
        assertEquals("411001", again.pinCodeET.getText().toString());
        assertEquals("12 FC Road", again.addressET.getText().toString());
    }

    @Test
    public void anotherStateAfterAConstituencySavesTheStateWithNoConstituency() throws Exception {
        signIn("Mohan", "9000000011", "secret1");
        final ActivityLocation location = Robolectric.buildActivity(ActivityLocation.class).setup().get();
        await(() -> location.stateAdapter.getCount() == 3);
        location.stateSpinner.setSelection(2);
        await(() -> location.lsArray.contains("Pune"));
        location.loksabhaSpinner.setSelection(2);
        await(() -> location.lsConstituencyId == 22);
        // Changing the state after choosing a constituency reloads the constituency list for the
        // new state. The save then sends stateId 1, and the constituency spinner is back on its
        // placeholder.
        location.stateSpinner.setSelection(1);
        await(() -> location.lsArray.contains("Chandni Chowk"));
        location.saveLocation.performClick();
        await(location::isFinishing);
        assertEquals(1, serverUser().get("stateId").getAsInt());
        assertEquals("Select Constituency", location.loksabhaSpinner.getSelectedItem());
    }

    @Test
    public void aPincodeOfFourDigitsIsRefused() throws Exception {
        signIn("Anil", "9000000005", "secret1");
        ActivityLocation location = Robolectric.buildActivity(ActivityLocation.class).setup().get();
        location.pinCodeET.setText("4110");
        location.saveLocation.performClick();
        // A four-digit pin code is refused on the field itself: an error is set on it, the screen
        // stays open and nothing is started.
        assertEquals("Pincode must be 6 digit long", location.pinCodeET.getError().toString());
        assertFalse(location.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void aProfessionIsSavedOnlyOnceChosenAndTheProfileShowsIt() throws Exception {
        signIn("Neha", "9000000006", "secret1");
        final ActivityProfessionNew profession = Robolectric.buildActivity(ActivityProfessionNew.class).setup().get();
        // Four entries load asynchronously, and saving while none is chosen is refused with a
        // toast.
        await(() -> profession.professionAdapter.getCount() == 4);
        profession.saveProfession.performClick();
        assertEquals("Please select your Profession", ShadowToast.getTextOfLatestToast());
        profession.professionSpinner.setSelection(3);
        // Selecting index 3 sets professionTypeValue to 7 through the spinner listener. That
        // value, not the position, is what the server receives, as a string.
        await(() -> profession.professionTypeValue == 7);
        profession.saveProfession.performClick();
        await(profession::isFinishing);
        assertEquals(MyProfileActivity.class.getName(), nextStarted());
        assertEquals("7", serverUser().get("professionTypeValue").getAsString());

        final MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The profile screen shows the profession's name, not its numeric value.
        await(() -> "Doctor".equals(profile.userProfession.getText().toString()));
    }

    /**
     * Returns the switch in the row bound at the given adapter position;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers first
     * go through openSettings.
     */
    static SwitchCompat groupSwitch(AcitvityNotificationSetting settings, int position) {
        return settings.settingsContainer.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notification_switch);
    }

    /**
     * Builds the settings screen and waits until the save button is visible and three group rows
     * are laid out, which marks the end of the asynchronous load. The tests here assume exactly
     * three groups.
     */
    static AcitvityNotificationSetting openSettings() throws Exception {
        final AcitvityNotificationSetting settings = Robolectric.buildActivity(AcitvityNotificationSetting.class).setup().get();
        await(() -> settings.saveSettings.getVisibility() == View.VISIBLE && settings.settingsContainer.getChildCount() == 3);
        return settings;
    }

    @Test
    public void aNotificationGroupTurnedOffStaysOffOnReopening() throws Exception {
        signIn("Vijay", "9000000007", "secret1");
        final AcitvityNotificationSetting settings = openSettings();
        assertTrue(settings.allNotificationSwitch.isChecked());
        groupSwitch(settings, 1).performClick();
        // Turning any single group off also clears the master switch.
        assertFalse(settings.allNotificationSwitch.isChecked());
        settings.saveSettings.performClick();
        await(settings::isFinishing);
        assertEquals("Your notification settings have been saved", ShadowToast.getTextOfLatestToast());
        // After saving, the settings screen confirms with a toast and starts MainActivity instead
        // of returning to the profile.
        assertEquals(MainActivity.class.getName(), nextStarted());

        AcitvityNotificationSetting again = openSettings();
        // Only the group that was turned off stays off; the other two come back on.
        assertTrue(groupSwitch(again, 0).isChecked());
        assertFalse(groupSwitch(again, 1).isChecked());
        assertTrue(groupSwitch(again, 2).isChecked());
        assertFalse(again.allNotificationSwitch.isChecked());
    }

    @Test
    public void settingsThatCannotLoadStopTheSpinnerAndSaySo() throws Exception {
        // Connectivity is switched off for the whole test, and the finally block switches it back
        // on so later tests are not affected.
        connected(false);
        try {
            final AcitvityNotificationSetting settings = Robolectric.buildActivity(AcitvityNotificationSetting.class).setup().get();
            await(() -> settings.progressBar.getVisibility() == View.GONE);
            // Once loading fails the progress bar is hidden and a dialog explains that there is no
            // internet connection.
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("internet connection"));
        } finally {
            connected(true);
        }
    }

    @Test
    public void aGroupTurnedOffStaysOffWhenItsRowIsBoundAgain() throws Exception {
        signIn("Mohan", "9000000012", "secret1");
        final AcitvityNotificationSetting settings = openSettings();
        groupSwitch(settings, 1).performClick();
        // Binds the row again directly, as scrolling would. The switch must stay off, so the off
        // state has to be held where binding reads it, not only in the switch view.
        settings.settingsContainer.getAdapter().bindViewHolder(settings.settingsContainer.findViewHolderForAdapterPosition(1), 1);
        assertFalse(groupSwitch(settings, 1).isChecked());
        settings.saveSettings.performClick();
        await(settings::isFinishing);
        assertFalse(groupSwitch(openSettings(), 1).isChecked());
    }

    @Test
    public void theMasterSwitchTurnsEveryGroupOff() throws Exception {
        signIn("Gita", "9000000008", "secret1");
        final AcitvityNotificationSetting settings = openSettings();
        // One click on the master switch turns every group off, and all three stay off after
        // saving and reopening.
        settings.allNotificationSwitch.performClick();
        settings.saveSettings.performClick();
        await(settings::isFinishing);
        AcitvityNotificationSetting again = openSettings();
        for (int i = 0; i < 3; i++) assertFalse(groupSwitch(again, i).isChecked());
    }

    @Test
    public void theInboxListsTheNotificationsTheServerHoldsForTheUser() throws Exception {
        signIn("Kiran", "9000000009", "secret1");
        // Two notifications are added, one for the signed-in user and one for the next user id;
        // only the first may appear in the inbox.
        int me = app().getSessionUtility().getUserModel().getId();
        for (int to : new int[]{me, me + 1}) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", to);
            row.addProperty("title", "For " + to);
            row.addProperty("content", "Your idea was received");
            row.addProperty("date", "2018-05-04");
            server.table("notifications").add(row);
        }
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        final ListView list = inbox.findViewById(R.id.notification_list);
        await(() -> list.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new row for each position, so rows that
            // were never laid out on screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) row.findViewById(R.id.notification_title)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.notification_text_date)).getText() + "|"
                    + (row.findViewById(R.id.notification_image).getVisibility() == View.VISIBLE));
        }
        // The three rows already on the server come first, then the row added here, even though
        // its date is the latest. The row for the other user is absent, and only one row shows its
        // image.
        assertEquals("[Live chat tonight|2018-05-03|false, Welcome|2018-05-02|false, New poll|2018-05-01|true, For " + me
                + "|2018-05-04|false]", shown.toString());
    }
}
