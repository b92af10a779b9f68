package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ixnoto.app.Adapter.JinglesAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ArticlePagesTest extends AppTest {

    static <T extends MyPeopleActivity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent.setClass(app(), page)).setup().get();
    }

    static Intent article(String id) {
        return new Intent().putExtra("Title", "Article").putExtra("ArticleId", id);
    }

    static RecyclerView sectionList(MyPeopleActivity page, int section) throws Exception {
        LinearLayout sections = page.findViewById(R.id.article_sections);
        await(() -> sections.getChildCount() > 2 * section + 1);
        return sections.getChildAt(2 * section + 1).findViewById(R.id.dynamic_video_image_container);
    }

    static int itemsOfSection(int sectionId) {
        int count = 0;
        for (JsonElement item : server.table("sectionItems")) {
            if (item.getAsJsonObject().get("sectionId").getAsInt() == sectionId) count++;
        }
        return count;
    }

    @Test
    public void articleWithGridAndAlbumSectionsPagesToTheEndAndAnAlbumOpensTheSlideshowAtTheTappedImage() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        RecyclerView grid = sectionList(page, 0);
        View gridProgress = ((View) grid.getParent()).findViewById(R.id.progress_bar);
        await(() -> grid.getChildCount() == itemsOfSection(1) && gridProgress.getVisibility() == View.GONE);
        assertEquals("Our vision for the city", page.introductionTitleTV.getText().toString());
        LinearLayout sections = page.findViewById(R.id.article_sections);
        assertEquals("Photo albums", ((TextView) sections.getChildAt(2).findViewById(R.id.section_heading_tv)).getText().toString());

        sectionList(page, 1).getChildAt(0).performClick();
        Intent albumIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals("201", albumIntent.getStringExtra("ArticleId"));
        MyPeopleActivity album = open(MyPeopleActivity.class, albumIntent);
        RecyclerView photos = sectionList(album, 0);
        await(() -> photos.getChildCount() == itemsOfSection(3));
        photos.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaViewersTest.SlideshowShown slideshow = new MediaViewersTest.SlideshowShown(album);
        assertEquals(2, slideshow.position);
        assertEquals("3 of 4", slideshow.count);
    }

    @Test
    public void signedInReaderLikesDislikesSharesAndReadsTheTitleInHindi() throws Exception {
        signIn("Ravi", "9822222222", "secret1");
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        await(() -> page.article != null);
        page.likeLL.performClick();
        await(() -> page.article.getUserReaction() == 1 && page.article.getLikes() == 1);
        page.disLikeIcon.performClick();
        await(() -> page.article.getUserReaction() == -1 && page.article.getLikes() == 0 && page.article.getDislikes() == 1);

        page.shareLL.performClick();
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://campaign-app.example/articles/1"));

        page.hindiEnglishChangerTV.performClick();
        assertEquals(View.GONE, page.introductionTitleTV.getVisibility());
        assertEquals(View.VISIBLE, page.introductionTitleTVHindi.getVisibility());
        assertEquals("शहर के लिए हमारा सपना", page.introductionTitleTVHindi.getText().toString());
    }

    @Test
    public void readerWhoIsNotSignedInIsSentToSignUpAndAnUnknownArticleShowsTheServersMessage() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        await(() -> page.article != null);
        page.likeLL.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        open(MyPeopleActivity.class, article("999"));
        await(() -> "Article 999 not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listItemOpensTheRecyclerViewPageWhichPagesItsSectionAndArticleVideosPlay() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("101"));
        RecyclerView list = sectionList(page, 0);
        await(() -> list.getChildCount() == 1);
        page.playerLayout.performClick();
        assertEquals("dQw4w9WgXcQ", shadowOf(app()).getNextStartedActivity().getStringExtra("youTubeID"));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyPeopleActvityOptimized.class.getName(), intent.getComponent().getClassName());
        MyPeopleActvityOptimized optimized = open(MyPeopleActvityOptimized.class, intent);
        await(() -> optimized.isListEmpty && optimized.dynamicGridView.getChildCount() == itemsOfSection(6));
        assertEquals(View.VISIBLE, optimized.gridViewHeaderLeft.getVisibility());
        assertEquals("Read next", optimized.sectionHeadingTVleft.getText().toString());
        assertEquals(View.GONE, optimized.paginatedProgress.getVisibility());

        optimized.localLLPlayer.performClick();
        assertEquals("https://media.campaign-app.example/a103.mp4", shadowOf(app()).getNextStartedActivity().getStringExtra("VIDEO_URL"));
    }

    @Test
    public void jingleFromTheHomeListPlaysInItsPlayer() throws Exception {
        List<ArticleSectionCategoryChildListModel> jingles = app().getEndPoints().loadMoreData("8", "0").execute().body()
                .getArticleSectionCategoryChildListModelList();
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(new JinglesAdapter(app(), jingles));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).performClick();
        YoutubeFullScreenActivity youTube = Robolectric.buildActivity(YoutubeFullScreenActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf(youTube.webView).getLastLoadDataWithBaseURL().data.contains("videoId:'dQw4w9WgXcQ'"));
        assertEquals("Campaign song", youTube.titleTV.getText().toString());

        list.getChildAt(1).performClick();
        URLVideoPlayerActivity player = Robolectric.buildActivity(URLVideoPlayerActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("https://media.campaign-app.example/jingle1.mp3", shadowOf(player.videoView).getVideoURIString());
    }
}
