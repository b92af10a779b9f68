/*
 * Drives the idea screens under Robolectric against the test server that AppTest starts once for
 * the class: the category list and page, the submit form with its file picker and permission
 * request, and the user's idea list with detail and delete. Tests that need an account call
 * signInNew first, and formWithFile takes a form through picking a real file so that the submit
 * and validation tests start from the same state. Server effects are read from the ideas table,
 * which every test in the class shares, so checks look at the last row or compare sizes.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.permission.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import droidninja.filepicker.FilePickerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IdeaScreensTest extends AppTest {
    /**
     * Static, so it keeps counting across the class and each sign-in gets a new phone number on
     * the shared server.
     */
    private static int accounts;

    private static void signInNew() throws Exception {
        // The suffix is 10 plus the count: the first call signs in with 9876500010, the second
        // with 9876500011.
        signIn("Asha", "98765000" + (10 + accounts++), "secret1");
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at an exact 480 by 800 size makes the RecyclerView bind the
        // rows that fit; a position past them still finds no holder and the next line throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns a category-2 form with plan.txt chosen and its name shown; callers fill in the text
     * fields themselves.
     */
    private static SubmitYourIdea formWithFile() throws Exception {
        SubmitYourIdea form = Robolectric.buildActivity(SubmitYourIdea.class,
                new Intent(app(), SubmitYourIdea.class).putExtra("IDEA_CATEGORY_ID", 2)).setup().get();
        // Granted before the click so the button goes straight to the file picker instead of the
        // permission screen that the last test checks.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.choose_file_button).performClick();
        // getNextStartedActivity removes the intent from the queue, so later checks on this form
        // see only newer starts.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        // A real file, so the upload sends these bytes and the submit test can fetch them back
        // from the server.
        File doc = new File(app().getCacheDir(), "plan.txt");
        Files.write(doc.toPath(), "Solar roofs on every school".getBytes(StandardCharsets.UTF_8));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(doc.getPath()))));
        assertEquals("plan.txt", ((TextView) form.findViewById(R.id.choosed_file_name)).getText().toString());
        return form;
    }

    @Test
    public void categoriesOpenTheirPageAndTheUsersIdeas() throws Exception {
        IdeaCategoryActivity screen = Robolectric.buildActivity(IdeaCategoryActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.idea_category_container);
        // Categories load from the server, so both rows must arrive before one is tapped.
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.idea_category_poster).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(IdeaCategorySelectedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("IDEA_CATEGORY_ID", 0));
        assertEquals("Ideas for a greener city", page.getStringExtra("IDEA_HEADER"));
        screen.findViewById(R.id.view_my_ideas).performClick();
        assertEquals(UserIdeaListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryPageShowsTheCategoryAndOpensTheFormForIt() {
        IdeaCategorySelectedActivity page = Robolectric.buildActivity(IdeaCategorySelectedActivity.class, new Intent(app(), IdeaCategorySelectedActivity.class)
                .putExtra("IDEA_HEADER", "Ideas for a greener city").putExtra("IDEA_TITLE", "Environment")
                .putExtra("IDEA_DESCRIPTION", "Cleaner air and water.").putExtra("IDEA_CATEGORY_ID", 2)).setup().get();
        // The introduction title shows IDEA_HEADER, not IDEA_TITLE.
        assertEquals("Ideas for a greener city", page.introductionTitle.getText().toString());
        assertEquals("Cleaner air and water.", ((TextView) page.findViewById(R.id.idea_category_description)).getText().toString());
        page.submitButton.performClick();
        Intent form = shadowOf(page).getNextStartedActivity();
        assertEquals(SubmitYourIdea.class.getName(), form.getComponent().getClassName());
        assertEquals(2, form.getIntExtra("IDEA_CATEGORY_ID", 0));
    }

    @Test
    public void submitsAnIdeaWithItsDocumentThenShowsMyIdeas() throws Exception {
        signInNew();
        final SubmitYourIdea form = formWithFile();
        ((EditText) form.findViewById(R.id.title)).setText("Solar schools");
        ((EditText) form.findViewById(R.id.description)).setText("Panels on school roofs");
        ((EditText) form.findViewById(R.id.benifits)).setText("Cheaper power");
        form.findViewById(R.id.submit_idea_button).performClick();
        // Submitting finishes the form only after the server answers, then opens the idea list and
        // shows a toast; the wait idles the main looper until then.
        await(form::isFinishing);
        assertEquals(UserIdeaListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Thank you, your idea has been submitted", ShadowToast.getTextOfLatestToast());
        // The new idea is the table's last row, whatever earlier tests in the class added.
        JsonObject idea = server.table("ideas").get(server.table("ideas").size() - 1).getAsJsonObject();
        assertEquals("Solar schools", idea.get("title").getAsString());
        // Read with getAsString, so a stored number 2 passes as well as the string.
        assertEquals("2", idea.get("categoryId").getAsString());
        assertEquals("plan.txt", idea.get("fileName").getAsString());
        // Fetches the upload with a fresh client: it must hold the bytes written in formWithFile,
        // served as plain text.
        Response file = new OkHttpClient().newCall(new Request.Builder().url(idea.get("fileUrl").getAsString()).build()).execute();
        assertEquals("text/plain", file.header("Content-Type"));
        assertEquals("Solar roofs on every school", file.body().string());
    }

    @Test
    public void myIdeasListNewestFirstOpenItsDetailAndDeleteIt() throws Exception {
        signInNew();
        int userId = app().getSessionUtility().getUserModel().getId();
        for (String title : new String[]{"Older idea", "Solar schools"}) {
            JsonObject idea = new JsonObject();
            // With three rows already in the table, the two seeded ideas get ids 103 and 104.
            idea.addProperty("id", server.table("ideas").size() + 100);
            idea.addProperty("userId", userId);
            idea.addProperty("title", title);
            idea.addProperty("description", "Panels on school roofs");
            idea.addProperty("benefits", "Cheaper power");
            idea.addProperty("date", "2024-05-01 10:00:00");
            idea.addProperty("status", "SUBMITTED");
            idea.addProperty("fileName", "plan.txt");
            idea.addProperty("fileUrl", server.baseUrl() + "media/1");
            server.table("ideas").add(idea);
        }
        UserIdeaListActivity screen = Robolectric.buildActivity(UserIdeaListActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.user_idea_container);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Both ideas carry the same date, yet the one added last is expected at position 0.
        View first = row(list, 0);
        assertEquals("Solar schools", ((TextView) first.findViewById(R.id.idea_title)).getText().toString());
        // The stored timestamp is expected shown as day, short month and year, without the time.
        assertEquals("01 May 2024", ((TextView) first.findViewById(R.id.idea_date)).getText().toString());
        first.performClick();
        // The detail is built from the row's own intent, so it shows what the row passed in its
        // extras.
        IdeaDetailViewActivity detail = Robolectric.buildActivity(IdeaDetailViewActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("SUBMITTED", ((TextView) detail.findViewById(R.id.idea_status)).getText().toString());
        assertEquals("Cheaper power", ((TextView) detail.findViewById(R.id.idea_benefits)).getText().toString());
        assertEquals(server.baseUrl() + "media/1", ((TextView) detail.findViewById(R.id.idea_file)).getText().toString());
        // The first row's view is still bound, so this deletes the newest idea and leaves only the
        // older one.
        first.findViewById(R.id.menu_icon_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Older idea", ((TextView) row(list, 0).findViewById(R.id.idea_title)).getText().toString());
    }

    @Test
    public void formChecksTheFileThenTheTitleAndSendsNothing() throws Exception {
        signInNew();
        SubmitYourIdea empty = Robolectric.buildActivity(SubmitYourIdea.class).setup().get();
        empty.findViewById(R.id.submit_idea_button).performClick();
        // The file is checked before any text field, so an empty form reports the file rather than
        // the title.
        assertEquals("Unable to get file", ShadowToast.getTextOfLatestToast());
        // Counted between the two attempts, so the last check covers only the second submit.
        int ideas = server.table("ideas").size();
        SubmitYourIdea form = formWithFile();
        ((EditText) form.findViewById(R.id.description)).setText("Panels on school roofs");
        form.findViewById(R.id.submit_idea_button).performClick();
        assertEquals("Please type about your idea", ((EditText) form.findViewById(R.id.title)).getError().toString());
        // No dialog and an unchanged table: a missing title stops the form before anything is
        // sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ideas, server.table("ideas").size());
    }

    @Test
    public void withoutTheReadPermissionTheFormAsksForItFirst() {
        // Nothing grants the read permission in this test, unlike formWithFile.
        SubmitYourIdea form = Robolectric.buildActivity(SubmitYourIdea.class).setup().get();
        form.findViewById(R.id.choose_file_button).performClick();
        // Without the permission the form starts the permission screen for a result, with request
        // code 0, instead of the picker.
        ShadowActivity.IntentForResult ask = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(0, ask.requestCode);
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so the screen finishes with RESULT_CANCELED for
        // the form to receive.
        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(permissions.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(permissions).getResultCode());
    }
}
