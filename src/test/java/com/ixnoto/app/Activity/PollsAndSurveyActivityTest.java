/*
 * Robolectric tests for the polls screen and the all-polls list: voting on an active poll, the bar
 * charts drawn from answer counts, the recently closed polls, a refused load, and cell reuse in
 * the vote adapter. Polls come from the polls fixture table on server. Tests that add a closed
 * poll stamp its closedDate as yesterday so it falls inside the last fortnight. Screens are laid
 * out by hand with layout() before rows are read, so that the containers have child views to
 * inspect.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixnoto.app.Adapter.CastYourVoteAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.CastYourVoteModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyLastModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PollsAndSurveyActivityTest extends AppTest {

    static void layout(View root) {
        // Measures the root at exactly 1080 px wide and at most 20000 px tall, then lays it out at
        // the measured height so rows exist for the whole list.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    @Test
    public void votingYesCountsOnceAndRedrawsTheCharts() throws Exception {
        signIn("Voter", "9000000201", "secret");
        PollsAndSurveyActivity polls = Robolectric.buildActivity(PollsAndSurveyActivity.class).setup().get();
        await(() -> polls.pollsAndSurveyActiveList.size() == 1);
        // yes holds the first option's answered count before the vote.
        int yes = polls.pollsAndSurveyActiveList.get(0).getPollsAndSurveyOptionModels().get(0).getAnsweredCount();

        layout(polls.getWindow().getDecorView());
        View row = polls.todayPollsContainer.getChildAt(0);
        // first_button answers with the first option, id 11; the vote is recorded once the poll's
        // answerOptionId becomes 11, and its count rises by one.
        row.findViewById(R.id.first_button).performClick();
        await(() -> polls.pollsAndSurveyActiveList.get(0).getAnswerOptionId() == 11);
        assertEquals("Thank you for voting", ShadowToast.getTextOfLatestToast());
        assertEquals(yes + 1, polls.pollsAndSurveyActiveList.get(0).getPollsAndSurveyOptionModels().get(0).getAnsweredCount());

        // The rows are rebuilt after the vote, so the page is laid out again and the row fetched
        // afresh.
        layout(polls.getWindow().getDecorView());
        row = polls.todayPollsContainer.getChildAt(0);
        BarDataSet bars = (BarDataSet) ((BarChart) row.findViewById(R.id.polls_bar_chart)).getData().getDataSets().get(0);
        // Entry 2 holds the voted option's share in percent of all answers, with the other
        // options' counts 4 and 2; if yes were 3 that is 100 * 4 / 10 = 40.
        assertEquals(100f * (yes + 1) / (yes + 1 + 4 + 2), bars.getEntries().get(2).getY(), 0.01);
        assertEquals("Your opinion: ", ((android.widget.TextView) row.findViewById(R.id.opinion_text)).getText().toString());

        row.findViewById(R.id.first_button).performClick();
        // A second vote on the same poll only toasts "Already voted".
        assertEquals("Already voted", ShadowToast.getTextOfLatestToast());
    }

    /** A poll that closed yesterday, so the last fortnight lists it. */
    static JsonObject closedYesterday(String json) {
        // closedDate is 86400000 ms (one day) before now, formatted as yyyy-MM-dd HH:mm:ss in the
        // default time zone.
        JsonObject poll = new JsonParser().parse(json).getAsJsonObject();
        poll.addProperty("closedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86400000L)));
        return poll;
    }

    @Test
    public void theScreenShowsTheLastFortnightAndViewAllEveryClosedPollLastClosedFirst() throws Exception {
        JsonObject recent = closedYesterday("{\"id\":3,\"active\":false,\"title\":\"Longer library hours?\",\"imageUrl\":\"https://img.campaign-app.example/poll3.png\","
                + "\"options\":[{\"id\":31,\"label\":\"Yes\",\"answeredCount\":3},{\"id\":32,\"label\":\"No\",\"answeredCount\":1}]}");
        server.table("polls").add(recent);
        PollsAndSurveyActivity polls = Robolectric.buildActivity(PollsAndSurveyActivity.class).setup().get();
        await(() -> polls.pollsAndSurveyLastList.size() > 0);
        // Only the added poll closed within the fortnight, so it is the whole recent list.
        assertEquals(Arrays.asList("Longer library hours?"), titles(polls.pollsAndSurveyLastList));
        assertEquals(View.VISIBLE, polls.lastPolllsHeading.getVisibility());

        polls.viewAllPollsLayout.performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ViewAllPollsActivtity.class.getName(), next.getComponent().getClassName());
        ViewAllPollsActivtity all = Robolectric.buildActivity(ViewAllPollsActivtity.class, next).setup().get();
        await(() -> all.allPollsList.size() > 0);
        // View all lists every closed poll, latest closing first: yesterday's poll before the
        // fixture's cleanliness poll.
        assertEquals(Arrays.asList("Longer library hours?", "Was the cleanliness drive a success?"), titles(all.allPollsList));
        layout(all.getWindow().getDecorView());
        assertEquals(2, ((ViewGroup) all.allPollsContainer).getChildCount());
    }

    @Test
    public void aRefusedLoadToastsTheErrorDescription() throws Exception {
        // With a token the server refuses and the session marked signed in, the load fails; the
        // screen toasts the error description and keeps the polls layout hidden.
        app().getSessionUtility().setAuthTokenKey("expired");
        app().getSessionUtility().setAuthenticationStatus(true);
        PollsAndSurveyActivity polls = Robolectric.buildActivity(PollsAndSurveyActivity.class).setup().get();
        await(() -> "Your session has expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, polls.pollsSurveyLayout.getVisibility());
        // The latest dialog is no longer showing once the error toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aClosedPollNobodyAnsweredChartsZeroAndAPollCellHandedBackForAnotherPollShowsThatPoll() throws Exception {
        // Both options have zero answers; the finally block takes the poll out of the table again.
        JsonObject unanswered = closedYesterday("{\"id\":4,\"active\":false,\"title\":\"More benches?\",\"imageUrl\":\"https://img.campaign-app.example/poll4.png\","
                + "\"options\":[{\"id\":41,\"label\":\"Yes\",\"answeredCount\":0},{\"id\":42,\"label\":\"No\",\"answeredCount\":0}]}");
        server.table("polls").add(unanswered);
        try {
            PollsAndSurveyActivity polls = Robolectric.buildActivity(PollsAndSurveyActivity.class).setup().get();
            await(() -> polls.pollsAndSurveyLastList.size() > 0);
            layout(polls.getWindow().getDecorView());
            // The row is found by this poll's index in the recent list, since other closed polls
            // may come before it.
            View row = polls.lastPollsContainer.getLayoutManager().findViewByPosition(titles(polls.pollsAndSurveyLastList).indexOf("More benches?"));
            BarDataSet bars = (BarDataSet) ((BarChart) row.findViewById(R.id.polls_bar_chart)).getData().getDataSets().get(0);
            // With zero answers in total, each of the first three bar entries must be 0.
            for (int i = 0; i < 3; i++) assertEquals(0f, bars.getEntries().get(i).getY(), 0);
        } finally {
            server.table("polls").remove(unanswered);
        }

        // Two polls with two and three options; the cell built for the two-option poll is reused
        // for the three-option one.
        List<CastYourVoteModel> open = new Gson().fromJson("[{\"title\":\"Library?\",\"options\":[{\"label\":\"Yes\"},{\"label\":\"No\"}]},"
                + "{\"title\":\"Parks?\",\"options\":[{\"label\":\"Yes\"},{\"label\":\"No\"},{\"label\":\"Can't say\"}]}]", new TypeToken<List<CastYourVoteModel>>() {}.getType());
        CastYourVoteAdapter cells = new CastYourVoteAdapter(app(), open);
        View cell = cells.getView(1, cells.getView(0, null, null), null);
        assertEquals("Parks?", ((TextView) cell.findViewById(R.id.poll_text)).getText().toString());
        assertEquals("Can't say", ((TextView) cell.findViewById(R.id.third_button)).getText().toString());
        // The reused cell must show the third button, which the first poll had no label for.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.third_button).getVisibility());
    }

    /**
     * Titles in list order, so lists of polls can be compared with assertEquals.
     */
    static List<String> titles(List<? extends PollsAndSurveyLastModel> list) {
        List<String> titles = new ArrayList<>();
        for (PollsAndSurveyLastModel poll : list) titles.add(poll.getTitle());
        return titles;
    }
}
