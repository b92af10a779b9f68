/*
 * Reuses MyPeopleActivity's fetch and article display, swapping in its own layout through layoutId
 * and replacing showSections. Only the first section is shown: its title goes into one of three
 * header variants, its items seed the items list, and a grid or linear RecyclerView shows that
 * list. When the scroll listener calls onLoadMore, loadMore asks for the next page using
 * items.size() as the offset, appends the result and notifies the adapter through DiffUtil. An
 * empty page sets isListEmpty and ends paging. In the grid layout, openItem turns a tap into a
 * video player or a slideshow.
 */
package com.ixnoto.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnoto.app.Adapter.MyVisionAdapterGrid;
import com.ixnoto.app.Adapter.MyVisionAdapterHorizontal;
import com.ixnoto.app.Listener.EndlessRecyclerOnScrollListener;
import com.ixnoto.app.Listener.ItemClickSupport;
import com.ixnoto.app.R;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionListModel;
import com.ixnoto.app.model.LoadMoreDataModelResult;
import com.ixnoto.app.util.MyDiffCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The article page with its first section in one RecyclerView under that section's header (centre,
 * left or right), paged with loadMoreData until an empty page.
 */
public class MyPeopleActvityOptimized extends MyPeopleActivity {
    @BindView(R.id.introduction_layout)
    LinearLayout introductionLayout;
    @BindView(R.id.progress_bar_paginated)
    ProgressBar paginatedProgress;
    @BindView(R.id.dynamic_video_image_container)
    RecyclerView dynamicGridView;
    @BindView(R.id.grid_view_header)
    LinearLayout gridviewHeader;
    @BindView(R.id.grid_view_header_right)
    LinearLayout gridViewHeaderRight;
    @BindView(R.id.grid_view_header_left)
    LinearLayout gridViewHeaderLeft;
    @BindView(R.id.section_header_ll)
    RelativeLayout sectionHeaderLL;
    @BindView(R.id.section_header_heading_ll)
    LinearLayout sectionHeaderHeadingLL;
    @BindView(R.id.section_heading_tv)
    TextView sectionHeadingTV;
    @BindView(R.id.section_bottom_line_view)
    View sectionHeaderLineView;
    @BindView(R.id.section_header_ll_left)
    RelativeLayout sectionHeaderLLLeft;
    @BindView(R.id.section_header_heading_ll_left)
    LinearLayout sectionHeaderHeadingLLleft;
    @BindView(R.id.section_heading_tv_left)
    TextView sectionHeadingTVleft;
    @BindView(R.id.section_bottom_line_view_left)
    View sectionHeaderLineViewleft;
    @BindView(R.id.section_header_ll_right)
    RelativeLayout sectionHeaderLLright;
    @BindView(R.id.section_header_heading_ll_right)
    LinearLayout sectionHeaderHeadingLLright;
    @BindView(R.id.section_heading_tv_right)
    TextView sectionHeadingTVright;
    @BindView(R.id.section_bottom_line_view_right)
    View sectionHeaderLineViewright;

    /**
     * Every item shown so far, from the first section plus each loaded page; it is passed to the
     * adapter, and its size is the offset for the next page.
     */
    final List<ArticleSectionCategoryChildListModel> items = new ArrayList<>();
    /**
     * Set once a page comes back empty and never cleared, so later scrolls stop requesting.
     */
    boolean isListEmpty = false;

    @Override
    int layoutId() {
        return R.layout.activity_my_people_optimized;
    }

    @Override
    void showSections(List<ArticleSectionListModel> sections) {
        // With no sections nothing below runs, so the headers and the list keep their layout
        // defaults.
        if (sections.isEmpty()) return;
        final ArticleSectionListModel section = sections.get(0);
        // The header variant is chosen from titleLayout, ignoring case; any other value uses the
        // centre header. Only the chosen variant's visibility and text are set.
        boolean left = section.getTitleLayout().equalsIgnoreCase("SECTION_TITLE_LAYOUT_BOXED_LEFT_ALIGNED");
        boolean right = section.getTitleLayout().equalsIgnoreCase("SECTION_TITLE_LAYOUT_BOXED_RIGHT_ALIGNED");
        (left ? gridViewHeaderLeft : right ? gridViewHeaderRight : gridviewHeader).setVisibility(section.getShowTitle() == 1 ? View.VISIBLE : View.GONE);
        (left ? sectionHeadingTVleft : right ? sectionHeadingTVright : sectionHeadingTV).setText(section.getTitle());
        items.addAll(section.getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
        // A layout containing GRID (case-sensitive) gets two columns; GridLayoutManager extends
        // LinearLayoutManager, so one variable serves both cases and the scroll listener.
        boolean grid = section.getLayout().contains("GRID");
        LinearLayoutManager layoutManager = grid ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this);
        dynamicGridView.setLayoutManager(layoutManager);
        if (grid) {
            dynamicGridView.setAdapter(new MyVisionAdapterGrid(this, items, 1005));
            // Item clicks are wired only for the grid; the list adapter gets no click listener
            // here.
            ItemClickSupport.addTo(dynamicGridView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    openItem(position);
                }
            });
        } else {
            // The alternate-aligned list layout passes a different constant to the horizontal
            // adapter than other list layouts.
            dynamicGridView.setAdapter(new MyVisionAdapterHorizontal(this, items,
                    section.getLayout().equalsIgnoreCase("SECTION_LAYOUT_LIST_ALTERNATE_ALIGNED") ? 1011 : 1002));
        }
        dynamicGridView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                // The page number is ignored; the offset comes from items.size() inside loadMore.
                if (!isListEmpty) {
                    loadMore(section.getId());
                }
            }
        });
    }

    void loadMore(int sectionId) {
        paginatedProgress.setVisibility(View.VISIBLE);
        // Offset example: a first section of 10 items requests offset "10"; after a page of 8
        // arrives, the next call asks for "18".
        endPoints.loadMoreData(String.valueOf(sectionId), String.valueOf(items.size())).enqueue(new Callback<LoadMoreDataModelResult>() {
            @Override
            public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                paginatedProgress.setVisibility(View.GONE);
                // A non-success reply only hides the progress bar; isListEmpty stays false, so the
                // next scroll asks again.
                if (response.isSuccessful()) {
                    List<ArticleSectionCategoryChildListModel> page = response.body().getArticleSectionCategoryChildListModelList();
                    if (page.isEmpty()) {
                        isListEmpty = true;
                    } else {
                        // The snapshot is taken before the append so the diff has the previous
                        // contents to compare against; dispatchUpdatesTo then sends the adapter
                        // change notifications for the difference instead of a full refresh.
                        List<ArticleSectionCategoryChildListModel> old = new ArrayList<>(items);
                        items.addAll(page);
                        DiffUtil.calculateDiff(new MyDiffCallback(items, old)).dispatchUpdatesTo(dynamicGridView.getAdapter());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                // Failures are silent and likewise leave paging enabled.
                paginatedProgress.setVisibility(View.GONE);
            }
        });
    }

    void openItem(int position) {
        // position comes from the grid click and indexes straight into items.
        ArticleSectionCategoryChildListModel item = items.get(position);
        if (item.getType().equalsIgnoreCase("video")) {
            // isYoutube 1 picks the YouTube player and any other value the URL player; both extras
            // are set, matching the keys MyPeopleActivity sends to each player.
            Intent intent = new Intent(getApplicationContext(), item.getIsYoutube() == 1 ? YoutubeFullScreenActivity.class : URLVideoPlayerActivity.class);
            intent.putExtra("Title", item.getTitle());
            intent.putExtra("youTubeID", item.getYoutubeId());
            intent.putExtra("VIDEO_URL", item.getPath());
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            // Non-video items open a slideshow over a copy of every loaded item, videos included,
            // starting at the tapped position; because it is a copy, pages loaded later do not
            // change these arguments.
            bundle.putSerializable("images", new ArrayList<>(items));
            bundle.putInt("position", position);
            bundle.putInt("data_size", items.size());
            SlideshowDialogFragment slideshowDialogFragment = SlideshowDialogFragment.newInstance();
            slideshowDialogFragment.setArguments(bundle);
            // Showing through a transaction commits it, adding the dialog under the tag
            // "slideshow".
            slideshowDialogFragment.show(getSupportFragmentManager().beginTransaction(), "slideshow");
        }
    }
}
