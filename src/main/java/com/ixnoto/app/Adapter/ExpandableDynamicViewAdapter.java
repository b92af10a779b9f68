/*
 * Shows a list of article sections in an expandable list. Each group is a section header, styled
 * from the section's title fields. Each group has at most one child: a nested grid or RecyclerView
 * that shows every item of that section. getChildView picks the nested layout and item adapter
 * from the section's layout and type strings. It copies the section's first items into a local
 * list and pages in more by calling the loadMoreData endpoint, passing the section id and the
 * current item count as the offset. A page with no items sets that group's slot in isListEmpty,
 * which stops further requests for the group. Tapping an item starts a video player, a
 * MyPeopleActivity screen or a SlideshowDialogFragment, depending on the branch and the item's
 * type.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.BaseActivity;
import com.ixnoto.app.Activity.MyPeopleActivity;
import com.ixnoto.app.Activity.URLVideoPlayerActivity;
import com.ixnoto.app.Activity.YoutubeFullScreenActivity;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.EndlessRecyclerOnScrollListener;
import com.ixnoto.app.Listener.ItemClickSupport;
import com.ixnoto.app.R;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;
import com.ixnoto.app.Views.ExpandableHeightGridView;
import com.ixnoto.app.Views.ResponsiveScrollView;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionListModel;
import com.ixnoto.app.model.ArticleModels.ArticleStructureModel;
import com.ixnoto.app.model.LoadMoreDataModelResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both view builders tag each view with its header object and rebuild it only when the tag
 * differs. This matters because the list can hand back a view made for one section while asking
 * for another.
 */
public class ExpandableDynamicViewAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the item most recently tapped in any section. Click handlers assign it and then read
     * it to fill the Intent they start, so it is shared by every nested list of this adapter.
     */
    ArticleSectionCategoryChildListModel childListModel;
    int previousTotal = 0;
    GridLayoutManager gridLayoutManager;
    /**
     * Holds the linear layout manager of the list-style section built most recently. Each new
     * left-aligned or alternate-aligned child view overwrites it. The instance for a given section
     * is the one passed to that section's scroll listener constructor.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Holds the list size just before a page was appended in the linear layouts. The delayed
     * scroll after the adapter swap reads it to bring the first new item into view.
     */
    int lastPos = 0;
    boolean loading = true;
    int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Shared by both grid-view scroll listeners: set true when a touch scroll or fling starts, and
     * false when scrolling goes idle.
     */
    boolean userScrolled = false;
    /**
     * Holds one flag per group position. A flag turns true when a page for that group comes back
     * with no items, and from then on every paging listener of that group returns without a
     * request. The array is sized once in the constructor.
     */
    boolean[] isListEmpty;
    private Context _context;
    List<ArticleSectionListModel> _listDataHeader;
    List<ArticleSectionCategoryListModel> articleSectionCategoryListModel;
    /**
     * Maps each header object to its child list. getChildrenCount and getChild look up this map.
     * The child views take their items from the header's own category list instead.
     */
    HashMap<ArticleSectionListModel, List<ArticleSectionCategoryChildListModel>> _listDataChild;
    ArticleStructureModel articleStructureModel;
    private static final String TAG = "scroll";
    boolean isFragmentVisible = false;
    boolean nowload = false;
    ResponsiveScrollView nestedScrollView;
    boolean newCall = true;
    FragmentManager fragmentManager;
    /**
     * Rebuilt from the whole section list on each YouTube tap in the two-column album grid, then
     * passed to the player as the playlist ids.
     */
    ArrayList<String> youtubePlayList = new ArrayList<>();
    /**
     * Filled in the same pass as youtubePlayList, so both lists have the same size and order.
     */
    ArrayList<String> youtubePlayListTitle = new ArrayList<>();
    MyVisionAdapterHorizontal myVisionAdapterHorizontal;
    MyVisionAdapterGrid myVisionAdapterPhotos;
    RecyclerView.LayoutManager gridLayout;
    BaseActivity baseActivity = new BaseActivity();
    int paginationCount = 0;

    /**
     * Keeps the given lists and map by reference; nothing here copies them.
     */
    public ExpandableDynamicViewAdapter(Context context, List<ArticleSectionListModel> listDataHeader,
                                        List<ArticleSectionCategoryListModel> articleSectionCategoryListModel,
                                        HashMap<ArticleSectionListModel, List<ArticleSectionCategoryChildListModel>> listChildData, ArticleStructureModel articleStructureModel, ResponsiveScrollView nestedScrollView) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this.articleSectionCategoryListModel = articleSectionCategoryListModel;
        this._listDataChild = listChildData;
        this.articleStructureModel = articleStructureModel;
        this.nestedScrollView = nestedScrollView;
        // Sizes the paging flags from the header count at construction. Only groups present now
        // have a slot, so every flag starts false and each section may page.
        this.isListEmpty = new boolean[listDataHeader.size()];
    }

    /**
     * Ignores childPosition and returns the whole child list for the group, found by looking up
     * the header object in the map. That map lookup uses the header's equals and hashCode.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition));
    }

    /**
     * Uses the child position as the id. Because hasStableIds returns false, the list does not
     * rely on these ids across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds the single child view of a group. It inflates a layout for the section's layout
     * string, wires a nested adapter over a copy of the section's items, and attaches a paging
     * listener and a click listener. The section's layout and type strings select one of the
     * branches below.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        // a view made for another section is made again for this one
        if (convertView == null || convertView.getTag() != this._listDataHeader.get(groupPosition)) {
            // For this layout, the section's items are shown in a two-column RecyclerView grid.
            // Album sections get media click handling; all other types open an article screen.
            if (this._listDataHeader.get(groupPosition).getLayout().equalsIgnoreCase("SECTION_LAYOUT_GRID_2_COLUMN")) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandable_grid_view_recyclerlayout,
                        parent, false);
                final RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.dynamic_video_image_container);
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                if (this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getType().equals("SECTION_TYPE_ALBUM")) {
                    // Copies the section's initial items into a new list. The grid adapter shows
                    // this list and paging appends to it, so the section model's own list does not
                    // grow.
                    final List<ArticleSectionCategoryChildListModel> childListModelList = new ArrayList<>();
                    childListModelList.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(_context, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    final MyVisionAdapterGrid myVisionAdapterGrid = new MyVisionAdapterGrid(_context, childListModelList, 1005);
                    recyclerView.setAdapter(myVisionAdapterGrid);
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                            // Once a page for this group has come back empty, scrolling no longer
                            // sends requests.
                            if (!isListEmpty[groupPosition]) {
                                progressBar.setVisibility(View.VISIBLE);
                                int sectionId = _listDataHeader.get(groupPosition).getId();

                                // The offset is the number of items held so far. For example, with
                                // 10 initial items the first request sends "10". If it returns 8
                                // items, the next request sends "18".
                                int offset = childListModelList.size();
                                // Retrofit's enqueue runs the request off the main thread. On
                                // Android it delivers onResponse or onFailure on the main thread,
                                // which is why views are touched directly in the callbacks.
                                PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                    @Override
                                    public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                        // Only a 2xx response hides the progress bar and changes
                                        // the list.
                                        if (response.isSuccessful()) {
                                            progressBar.setVisibility(View.GONE);
                                            LoadMoreDataModelResult loadMoreDataModelResult = response.body();
                                            if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                                childListModelList.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                                Log.e("dataList", "" + childListModelList.size());
                                            } else {
                                                // An empty page marks this group as finished.
                                                isListEmpty[groupPosition] = true;
                                            }
                                            // Notifies in both branches, so the grid redraws from
                                            // the list as it now stands.
                                            myVisionAdapterGrid.notifyDataSetChanged();

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                        // The list is unchanged and the group's flag stays false,
                                        // so a later load request for this group sends the same
                                        // offset again.
                                        myVisionAdapterGrid.notifyDataSetChanged();
                                        t.printStackTrace();
                                        progressBar.setVisibility(View.GONE);

                                    }
                                });
                            }
                        }
                    });
                    Log.e("title_size", youtubePlayList.size() + "");
                    // The tapped position indexes the local list. That list includes pages loaded
                    // so far, so positions stay valid after paging.
                    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            // The item type "video" is matched ignoring case. Any other type opens
                            // the slideshow over the whole section.
                            if (childListModelList.get(position).getType().equalsIgnoreCase("video")) {
                                childListModel = childListModelList.get(position);
                                // An isYoutube value of 1 plays in the YouTube screen with the
                                // section as a playlist. Any other value plays the item's path in
                                // the URL player.
                                if (childListModel.getIsYoutube() == 1) {
                                    Intent intent = new Intent(_context.getApplicationContext(), YoutubeFullScreenActivity.class);
                                    intent.putExtra("Title", childListModel.getTitle());
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                                    // _context is not an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Clears the shared playlists before refilling them, so they
                                    // match the current list. VIDEO_POSITION then points at the
                                    // tapped entry: tapping the third cell sends position 2, and
                                    // entry 2 of both lists is that cell's id and title.
                                    youtubePlayList.clear();
                                    youtubePlayListTitle.clear();
                                    for (ArticleSectionCategoryChildListModel item : childListModelList) {
                                        youtubePlayList.add(item.getYoutubeId());
                                        youtubePlayListTitle.add(item.getTitle());
                                    }
                                    intent.putStringArrayListExtra("VIDEO_LIST", youtubePlayList);
                                    intent.putStringArrayListExtra("VIDEO_LIST_TITLE", youtubePlayListTitle);
                                    intent.putExtra("VIDEO_POSITION", position);
                                    intent.putExtra("youTubeID", String.valueOf(childListModel.getYoutubeId()));
                                    _context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(_context.getApplicationContext(), URLVideoPlayerActivity.class);
                                    intent.putExtra("VIDEO_URL", childListModel.getPath());
                                    intent.putExtra("Title", childListModel.getTitle());
                                    _context.startActivity(intent);
                                }
                            } else {
                                // The cast to Serializable holds because the local list was
                                // created as an ArrayList. The dialog gets the whole list, the
                                // tapped position and the size.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", (Serializable) childListModelList);
                                bundle.putInt("position", position);
                                bundle.putInt("data_size", childListModelList.size());
                                isFragmentVisible = true;
                                // A MyPeopleActivity host supplies the fragment manager directly.
                                // Any other host must be a BaseActivity, or the cast in the else
                                // branch fails.
                                if (_context instanceof MyPeopleActivity) {
                                    FragmentTransaction ft = ((MyPeopleActivity) _context).getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment slideshowDialogFragment = SlideshowDialogFragment.newInstance();
                                    slideshowDialogFragment.setArguments(bundle);
                                    slideshowDialogFragment.show(ft, "slideshow");
                                } else {
                                    Log.e("content_", String.valueOf(_context) + "Hello");
                                    FragmentTransaction ft = ((BaseActivity) _context).getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment slideshowDialogFragment = SlideshowDialogFragment.newInstance();
                                    slideshowDialogFragment.setArguments(bundle);
                                    slideshowDialogFragment.show(ft, "slideshow");
                                }
                            }

                        }
                    });

                } else {
                    // Non-album sections in the two-column layout page in the same way. The only
                    // differences are the adapter flag, that a failed page does not notify, and
                    // that a tap opens an article screen.
                    final List<ArticleSectionCategoryChildListModel> childListModelList = new ArrayList<>();
                    childListModelList.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(_context, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    final MyVisionAdapterGrid myVisionAdapterGrid = new MyVisionAdapterGrid(_context, childListModelList, 1001);
                    recyclerView.setAdapter(myVisionAdapterGrid);
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                            // Same end-of-data rule as the album grid: an empty page for this
                            // group stops further requests.
                            if (!isListEmpty[groupPosition]) {
                                progressBar.setVisibility(View.VISIBLE);
                                int sectionId = _listDataHeader.get(groupPosition).getId();

                                // The offset is the count already held, as in the album grid
                                // above.
                                int offset = childListModelList.size();
                                PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                    @Override
                                    public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                        if (response.isSuccessful()) {
                                            progressBar.setVisibility(View.GONE);
                                            LoadMoreDataModelResult loadMoreDataModelResult = response.body();
                                            if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                                childListModelList.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                                Log.e("dataList", "" + childListModelList.size());
                                            } else {
                                                // An empty page marks this group as finished.
                                                isListEmpty[groupPosition] = true;
                                            }
                                            myVisionAdapterGrid.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                        // A failure here only hides the progress bar. The adapter
                                        // is not notified and the flag stays false, so a later
                                        // load request can retry the same offset.
                                        t.printStackTrace();
                                        progressBar.setVisibility(View.GONE);

                                    }
                                });
                            }
                        }
                    });
                    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            // The item id is sent twice: as an int under LAB_ID and as a String
                            // under ArticleId.
                            childListModel = childListModelList.get(position);
                            Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                            intent.putExtra("Title", childListModel.getTitle());
                            intent.putExtra("LAB_ID", childListModel.getId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                            _context.startActivity(intent);
                        }
                    });
                }

            } else if (this._listDataHeader.get(groupPosition).getLayout().equalsIgnoreCase("SECTION_LAYOUT_LIST_LEFT_ALIGNED")) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandable_grid_view,
                        parent, false);
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);

                final RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.dynamic_video_image_container);
                // An isScroll value of 1 gives a horizontal row; any other value gives a vertical
                // list.
                if (this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getIsScroll() == 1) {
                    mLayoutManager = new LinearLayoutManager(this._context, LinearLayoutManager.HORIZONTAL, false);
                } else {
                    mLayoutManager = new LinearLayoutManager(this._context, LinearLayoutManager.VERTICAL, false);
                }
                ViewCompat.setNestedScrollingEnabled(recyclerView, true);
                recyclerView.setHasFixedSize(true);
                // Auto-measure lets the RecyclerView size itself to its content inside the
                // enclosing scroll view, rather than needing a fixed height.
                mLayoutManager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(mLayoutManager);
                final List<ArticleSectionCategoryChildListModel> articleChildList = new ArrayList<>();
                // Copies the initial items into a local list that paging appends to and each new
                // adapter reads.
                articleChildList.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
                Log.e("dataList", "" + articleChildList.size());
                myVisionAdapterHorizontal = new MyVisionAdapterHorizontal(_context, articleChildList, 1002);
                recyclerView.setAdapter(myVisionAdapterHorizontal);

                // The layout manager is passed in here, at construction, so this listener gets
                // this section's instance even though the mLayoutManager field is later
                // overwritten by other sections.
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                        if (!isListEmpty[groupPosition]) {
                            Log.e("items:", "" + recyclerView.getAdapter().getItemCount());

                            progressBar.setVisibility(View.VISIBLE);
                            int sectionId = _listDataHeader.get(groupPosition).getId();
                            // The offset is the number of items already held, as in the grid
                            // layouts.
                            int offset = articleChildList.size();
                            PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                @Override
                                public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                    if (response.isSuccessful()) {
                                        progressBar.setVisibility(View.GONE);
                                        LoadMoreDataModelResult loadMoreDataModelResult = response.body();
                                        // Records the size before appending. For example, with 10
                                        // items and a page of 5, lastPos is 10 and the list
                                        // reaches 15, so the scroll below lands on index 10, the
                                        // first new item.
                                        lastPos = articleChildList.size();
                                        if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                            // Adds only items the list does not already contain,
                                            // judged by the model's equals. An item sent again in
                                            // a later page is not shown twice.
                                            for (int i = 0; i < loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size(); i++) {
                                                if (!articleChildList.contains(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().get(i))) {
                                                    articleChildList.add(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().get(i));
                                                }
                                            }
                                            Log.e("dataList", "" + articleChildList.size());
                                        } else {
                                            // An empty page marks this group as finished.
                                            isListEmpty[groupPosition] = true;
                                        }
                                        nowload = false;
                                        // Replaces the adapter instead of notifying the old one.
                                        // The view is laid out again from the new adapter, and the
                                        // delayed scroll then brings lastPos back into view.
                                        recyclerView.setAdapter(new MyVisionAdapterHorizontal(_context, articleChildList, 1002));
                                        // Posting the scroll lets it run after this callback
                                        // returns and the new adapter is in place. The Runnable
                                        // reads the shared lastPos field when it runs, not when it
                                        // is posted.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.scrollToPosition(lastPos);
                                            }
                                        }, 10);
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                    t.printStackTrace();
                                    // The progress bar is hidden on failure. isListEmpty is not
                                    // set, so later scrolling can retry.
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });

            } else if (this._listDataHeader.get(groupPosition).getLayout().equalsIgnoreCase("SECTION_LAYOUT_ONE_ROW")) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandable_grid_view_two_column,
                        parent, false);
                final ExpandableHeightGridView gridView = (ExpandableHeightGridView) convertView.findViewById(R.id.dynamic_video_image_container_two);
                int flag = 0;
                // A showListTitle value of exactly 1 selects 1099; any other value selects 1005.
                if (this._listDataHeader.get(groupPosition).getShowListTitle() == 1) {
                    flag = 1099;
                } else {
                    flag = 1005;
                }
                ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                gridView.setExpanded(true);
                gridView.setNumColumns(1);
                final List<ArticleSectionCategoryChildListModel> articleSectionCategoryChildListModels = new ArrayList<>();
                // Copies the initial items into a local list that the grid adapter shows and
                // paging grows.
                articleSectionCategoryChildListModels.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());

                final MyVisionAdapter customAdapter = new MyVisionAdapter(_context,
                        articleSectionCategoryChildListModels, flag);
                gridView.setAdapter(customAdapter);
                // Paging here starts on a change of scroll state, not on reaching the end. Any
                // touch scroll or fling asks for a page unless the group is finished or a request
                // is already pending.
                gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    boolean pageRequested; // a page is on its way: scroll starts wait for its answer

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {

                    }

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {


                        // Going idle clears the shared userScrolled flag and sends no request.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            //no scrolling
                            userScrolled = false;
                            Log.e("Scroll", "No");

                        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                                || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                            //scrolling
                            Log.e("Scroll", "Yes");
                            userScrolled = true;

                            if (userScrolled) {
                                // Two flings in quick succession send one request: the second
                                // finds pageRequested still true and does nothing.
                                if (!isListEmpty[groupPosition] && !pageRequested) {
                                    pageRequested = true;
                                    progressBar.setVisibility(View.VISIBLE);
                                    int sectionId = _listDataHeader.get(groupPosition).getId();
                                    // The offset is the current item count, as in the other
                                    // layouts.
                                    int offset = articleSectionCategoryChildListModels.size();
                                    PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                        @Override
                                        public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                            // Cleared before the success check, so a non-2xx
                                            // answer also lets the next scroll start send a
                                            // request.
                                            pageRequested = false;
                                            if (response.isSuccessful()) {
                                                progressBar.setVisibility(View.GONE);
                                                LoadMoreDataModelResult loadMoreDataModelResult = response.body();

                                                if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                                    articleSectionCategoryChildListModels.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                                    Log.e("dataList", "" + articleSectionCategoryChildListModels.size());
                                                } else {
                                                    // An empty page marks this group as finished.
                                                    isListEmpty[groupPosition] = true;
                                                }
                                                // Sets the same adapter again and then notifies, so
                                                // the grid view rebuilds its cells from the grown
                                                // list.
                                                gridView.setAdapter(customAdapter);
                                                customAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                            // Also cleared on failure, so the next scroll start
                                            // can retry at the same offset.
                                            pageRequested = false;
                                            t.printStackTrace();
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });

                gridView.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {

                            /* (non-Javadoc)
                             * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
                             */
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                // Album sections open the slideshow over the whole list, and other
                                // sections open the tapped article. This branch casts _context to
                                // MyPeopleActivity without a check, so the host must be that
                                // activity.
                                if (_listDataHeader.get(groupPosition).getArticleSectionCategoryList().getType().equals("SECTION_TYPE_ALBUM")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("images", (Serializable) articleSectionCategoryChildListModels);
                                    bundle.putInt("position", position);
                                    bundle.putInt("data_size", articleSectionCategoryChildListModels.size());
                                    FragmentTransaction ft = ((MyPeopleActivity) _context).getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                    newFragment.setArguments(bundle);
                                    newFragment.show(ft, "slideshow");
                                } else {
                                    // The grid position indexes the local list, which holds every
                                    // page loaded so far.
                                    childListModel = articleSectionCategoryChildListModels.get(position);
                                    Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                                    intent.putExtra("Title", childListModel.getTitle());
                                    intent.putExtra("LAB_ID", childListModel.getId());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                                    _context.startActivity(intent);
                                }
                            }
                        });


            } else if (this._listDataHeader.get(groupPosition).getLayout().equalsIgnoreCase("SECTION_LAYOUT_LIST_ALTERNATE_ALIGNED")) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.expandable_grid_view,
                        parent, false);
                final RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.dynamic_video_image_container);
                // An isScroll value of 1 gives a horizontal row; any other value gives a vertical
                // list.
                if (this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getIsScroll() == 1) {
                    mLayoutManager = new LinearLayoutManager(this._context, LinearLayoutManager.HORIZONTAL, false);
                } else {
                    mLayoutManager = new LinearLayoutManager(this._context, LinearLayoutManager.VERTICAL, false);
                }
                final List<ArticleSectionCategoryChildListModel> articleChildList = new ArrayList<>();
                articleChildList.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
                final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);

                mLayoutManager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(mLayoutManager);
                ViewCompat.setNestedScrollingEnabled(recyclerView, true);

                myVisionAdapterHorizontal = new MyVisionAdapterHorizontal(_context, articleChildList, 1011);
                recyclerView.setAdapter(myVisionAdapterHorizontal);
                // Receives this section's layout manager at construction, before another section
                // can overwrite the field.
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                        if (!isListEmpty[groupPosition]) {
                            progressBar.setVisibility(View.VISIBLE);
                            int sectionId = _listDataHeader.get(groupPosition).getId();
                            // The offset is the count already held.
                            int offset = articleChildList.size();
                            PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                @Override
                                public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                    if (response.isSuccessful()) {
                                        progressBar.setVisibility(View.GONE);
                                        LoadMoreDataModelResult loadMoreDataModelResult = response.body();
                                        // Records the pre-append size, so the delayed scroll below
                                        // lands on the first item of the new page.
                                        lastPos = articleChildList.size();
                                        if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {

                                            articleChildList.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                            Log.e("dataList", "" + articleChildList.size());
                                        } else {
                                            // An empty page marks this group as finished.
                                            isListEmpty[groupPosition] = true;
                                        }
                                        // A new adapter is set, and the posted scroll then returns
                                        // the view to lastPos, as in the left-aligned layout.
                                        recyclerView.setAdapter(new MyVisionAdapterHorizontal(_context, articleChildList, 1011));
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.scrollToPosition(lastPos);
                                            }
                                        }, 10);
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                    // Failure only prints the stack trace. The list, the flag and
                                    // the progress bar are left as they are.
                                    t.printStackTrace();
                                }
                            });

                        }

                    }
                });
            } else if (this._listDataHeader.get(groupPosition).getLayout().equalsIgnoreCase("SECTION_LAYOUT_GRID_2_COLUMN_ALBUM")) {
                // The type must equal "SECTION_TYPE_ALBUM_CATEGORY" exactly, including case,
                // because equals is used here rather than equalsIgnoreCase.
                if (this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getType().equals("SECTION_TYPE_ALBUM_CATEGORY")) {
                    LayoutInflater infalInflater = (LayoutInflater) this._context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(R.layout.expandable_grid_view_recyclerlayout,
                            parent, false);
                    final RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.dynamic_video_image_container);
                    final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);

                    final List<ArticleSectionCategoryChildListModel> childListModelList = new ArrayList<>();
                    // Copies the initial items into a local list that paging appends to.
                    childListModelList.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(_context, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    // A local variable that the paging callbacks and notify calls refer to; the
                    // field of the same name is not assigned here.
                    final MyVisionAdapterGridAlbum myVisionAdapterPhotos = new MyVisionAdapterGridAlbum(_context, childListModelList, 1011);
                    recyclerView.setAdapter(myVisionAdapterPhotos);
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                    recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page, int totalItemCount, RecyclerView view) {
                            // An empty page for this group stops further requests.
                            if (!isListEmpty[groupPosition]) {
                                progressBar.setVisibility(View.VISIBLE);
                                int sectionId = _listDataHeader.get(groupPosition).getId();

                                // The offset is the count already held.
                                int offset = childListModelList.size();
                                PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                    @Override
                                    public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                        if (response.isSuccessful()) {
                                            progressBar.setVisibility(View.GONE);
                                            LoadMoreDataModelResult loadMoreDataModelResult = response.body();
                                            if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                                childListModelList.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                                Log.e("dataList", "" + childListModelList.size());

                                            } else {
                                                // An empty page marks this group as finished.
                                                isListEmpty[groupPosition] = true;
                                            }
                                            myVisionAdapterPhotos.notifyDataSetChanged();

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                        t.printStackTrace();
                                        // The progress bar is hidden on failure. The flag stays
                                        // false, so a later load request can retry.
                                        progressBar.setVisibility(View.GONE);

                                    }
                                });
                            }
                        }
                    });
                    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                        @Override
                        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                            // Taps are routed by item type, ignoring case: video, ALBUM_LIST,
                            // ARTICLE, ALBUM_SCREEN, and anything else opens the slideshow.
                            if (childListModelList.get(position).getType().equalsIgnoreCase("video")) {
                                childListModel = childListModelList.get(position);
                                // Unlike the two-column album grid, the YouTube screen here gets
                                // only the tapped video's id, with no playlist.
                                if (childListModel.getIsYoutube() == 1) {
                                    Intent intent = new Intent(_context.getApplicationContext(), YoutubeFullScreenActivity.class);
                                    intent.putExtra("Title", childListModel.getTitle());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("youTubeID", String.valueOf(childListModel.getYoutubeId()));
                                    _context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(_context.getApplicationContext(), URLVideoPlayerActivity.class);
                                    intent.putExtra("VIDEO_URL", childListModel.getPath());
                                    intent.putExtra("Title", childListModel.getTitle());
                                    _context.startActivity(intent);
                                }
                            } else if (childListModelList.get(position).getType().equalsIgnoreCase("ALBUM_LIST")) {
                                // ALBUM_LIST and ALBUM_SCREEN open MyPeopleActivity with only a
                                // title and an ArticleId.
                                childListModel = childListModelList.get(position);
                                Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                                intent.putExtra("Title", childListModel.getTitle());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                                _context.startActivity(intent);
                            } else if (childListModelList.get(position).getType().equalsIgnoreCase("ARTICLE")) {
                                // Only the ARTICLE type also sends the int id under LAB_ID.
                                childListModel = childListModelList.get(position);
                                Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                                intent.putExtra("Title", childListModel.getTitle());
                                intent.putExtra("LAB_ID", childListModel.getId());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                                _context.startActivity(intent);
                            } else if (childListModelList.get(position).getType().equalsIgnoreCase("ALBUM_SCREEN")) {
                                childListModel = childListModelList.get(position);
                                Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                                intent.putExtra("Title", childListModel.getTitle());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                                _context.startActivity(intent);
                            } else {
                                // The fallback casts _context to MyPeopleActivity without a check,
                                // so this branch needs that host.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", (Serializable) childListModelList);
                                bundle.putInt("position", position);
                                bundle.putInt("data_size", childListModelList.size());
                                FragmentTransaction ft = ((MyPeopleActivity) _context).getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);
                                newFragment.show(ft, "slideshow");
                            }

                        }
                    });

                } else {
                    // Non-category album sections use a two-column grid view with the 1001 flag
                    // and the same scroll-start paging as the one-row layout.
                    LayoutInflater infalInflater = (LayoutInflater) this._context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(R.layout.expandable_grid_view_two_column,
                            parent, false);
                    final ExpandableHeightGridView gridView = (ExpandableHeightGridView) convertView.findViewById(R.id.dynamic_video_image_container_two);
                    final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);

                    final List<ArticleSectionCategoryChildListModel> articleSectionCategoryChildListModels = new ArrayList<>();
                    // Copies the initial items into a local list that the grid adapter shows.
                    articleSectionCategoryChildListModels.addAll(this._listDataHeader.get(groupPosition).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());

                    final MyVisionAdapter customAdapter = new MyVisionAdapter(_context,
                            articleSectionCategoryChildListModels, 1001);
                    gridView.setExpanded(true);
                    gridView.setAdapter(customAdapter);
                    gridView.setNumColumns(2);


                    // A request goes out when scrolling starts, as long as the group is not
                    // finished and no page is pending.
                    gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        boolean pageRequested; // a page is on its way: scroll starts wait for its answer

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                             int visibleItemCount, int totalItemCount) {

                        }

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {


                            // Going idle clears the shared userScrolled flag and sends no request.
                            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                //no scrolling
                                userScrolled = false;
                                Log.e("Scroll", "No");

                            } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                                //scrolling
                                Log.e("Scroll", "Yes");
                                userScrolled = true;

                                if (userScrolled) {
                                    // A scroll start that arrives while a page is pending is
                                    // ignored.
                                    if (!isListEmpty[groupPosition] && !pageRequested) {
                                        pageRequested = true;
                                        progressBar.setVisibility(View.VISIBLE);
                                        int sectionId = _listDataHeader.get(groupPosition).getId();
                                        // The offset is the current item count.
                                        int offset = articleSectionCategoryChildListModels.size();
                                        PoliticianApplication.getApp().getEndPoints().loadMoreData(String.valueOf(sectionId), String.valueOf(offset)).enqueue(new Callback<LoadMoreDataModelResult>() {
                                            @Override
                                            public void onResponse(Call<LoadMoreDataModelResult> call, Response<LoadMoreDataModelResult> response) {
                                                // Cleared before the success check, so any answer
                                                // lets a later scroll start send a new request.
                                                pageRequested = false;
                                                if (response.isSuccessful()) {
                                                    progressBar.setVisibility(View.GONE);
                                                    LoadMoreDataModelResult loadMoreDataModelResult = response.body();

                                                    if (loadMoreDataModelResult.getArticleSectionCategoryChildListModelList().size() > 0) {
                                                        articleSectionCategoryChildListModels.addAll(loadMoreDataModelResult.getArticleSectionCategoryChildListModelList());
                                                        Log.e("dataList", "" + articleSectionCategoryChildListModels.size());
                                                    } else {
                                                        // An empty page marks this group as finished.
                                                        isListEmpty[groupPosition] = true;
                                                    }
                                                    // Sets the same adapter again and notifies, so the
                                                    // grid view rebuilds its cells from the grown list.
                                                    gridView.setAdapter(customAdapter);
                                                    customAdapter.notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<LoadMoreDataModelResult> call, Throwable t) {
                                                // Also cleared on failure, so the next scroll start
                                                // can retry.
                                                pageRequested = false;
                                                t.printStackTrace();
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                    gridView.setOnItemClickListener(
                            new AdapterView.OnItemClickListener() {

                                /* (non-Javadoc)
                                 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
                                 */
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                    // Opens MyPeopleActivity for the tapped item with its title
                                    // and ArticleId; no LAB_ID is sent here.
                                    childListModel = articleSectionCategoryChildListModels.get(position);
                                    Intent intent = new Intent(_context.getApplicationContext(), MyPeopleActivity.class);
                                    intent.putExtra("Title", childListModel.getTitle());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("ArticleId", String.valueOf(childListModel.getId()));
                                    _context.startActivity(intent);
                                }
                            });
                }
            }
            // Tags the view with its header object. The reuse test at the top compares tags by
            // reference, so a view is kept only when it is offered again for the same header
            // instance.
            convertView.setTag(this._listDataHeader.get(groupPosition));
        }
        // A reused view is returned unchanged, with its own adapter, item list and listeners, so
        // pages loaded earlier survive collapse and expand.
        return convertView;
    }

    /**
     * Defers to the base class, which gives every child the same type. The list may therefore
     * offer any child view for reuse, which is why getChildView checks the tag.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {

        return super.getChildType(groupPosition, childPosition);
    }

    /**
     * Also deferred: the base class reports a single child type.
     */
    @Override
    public int getChildTypeCount() {

        return super.getChildTypeCount();
    }

    /**
     * Returns 1 when the group's header has a non-null list in the child map, and 0 otherwise. The
     * whole section is drawn as one child row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        // Each guard below returns 0 rather than throwing, covering a null header list, an
        // out-of-range position, a null header, a null map, a missing key and a null value.
        if (this._listDataHeader == null) {
            return 0;
        }

        if (groupPosition < 0 || groupPosition >= this._listDataHeader.size()) {
            return 0;
        }
        if (this._listDataHeader.get(groupPosition) == null) {
            return 0;
        }

        if (this._listDataChild == null) {
            return 0;
        }

        // The map lookup uses the header's equals and hashCode, so the key must be a header equal
        // to the one in _listDataHeader.
        if (!this._listDataChild.containsKey(this._listDataHeader.get(groupPosition))) {
            return 0;
        }

        if (this._listDataChild.get(this._listDataHeader.get(groupPosition)) == null) {
            return 0;
        }
        // Any non-null list counts, including an empty one: a header mapped to an empty list still
        // gets one child row, which then shows the section's own items.
        return 1;
    }

    /**
     * Returns the header model at this position.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    /**
     * Reads the header list's size on each call.
     */
    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    /**
     * Uses the group position as the id; ids are not stable, as hasStableIds states.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Inflates and styles a section header from its title fields. A reused view with a matching
     * tag is returned as it is.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // a header made for another section is made again for this one
        if (convertView == null || convertView.getTag() != _listDataHeader.get(groupPosition)) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The title layout string, matched ignoring case, selects a left-boxed, right-boxed or
            // default header file.
            if (_listDataHeader.get(groupPosition).getTitleLayout().equalsIgnoreCase("SECTION_TITLE_LAYOUT_BOXED_LEFT_ALIGNED")) {
                convertView = infalInflater.inflate(R.layout.expandable_grid_view_header_left_aligned,
                        parent, false);
            } else if (_listDataHeader.get(groupPosition).getTitleLayout().equalsIgnoreCase("SECTION_TITLE_LAYOUT_BOXED_RIGHT_ALIGNED")) {
                convertView = infalInflater.inflate(R.layout.expandable_grid_view_header_right_aligned,
                        parent, false);
            } else {
                convertView = infalInflater.inflate(R.layout.expandable_grid_view_header,
                        parent, false);
            }
            // Tagged before binding, so the reuse test can match this view the next time the same
            // header instance is drawn.
            convertView.setTag(_listDataHeader.get(groupPosition));

            RelativeLayout main_ll = (RelativeLayout) convertView.findViewById(R.id.section_header_ll);
            LinearLayout ll_header = (LinearLayout) convertView.findViewById(R.id.section_header_heading_ll);

            TextView heading_tv = (TextView) convertView
                    .findViewById(R.id.section_heading_tv);

            View bottom_line_view = convertView.findViewById(R.id.section_bottom_line_view);
            for (int i = 0; i < _listDataHeader.size(); i++) {
                // A showTitle value of exactly 1 shows and styles the header; any other value
                // hides its main container with GONE, so it takes no space.
                if (_listDataHeader.get(groupPosition).getShowTitle() == 1) {
                    main_ll.setVisibility(View.VISIBLE);
                    heading_tv.setText(_listDataHeader.get(groupPosition).getTitle());
                    {
                        // The font name, matched ignoring case, selects a font file from the
                        // assets folder. Any unmatched name uses the regular Open Sans file, so
                        // there is always a typeface.
                        if (_listDataHeader.get(groupPosition).getTitleFont().equalsIgnoreCase("Cookie-Regular")) {
                            Typeface typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/cookie.regular.ttf");
                            heading_tv.setTypeface(typeface);
                        } else if (_listDataHeader.get(groupPosition).getTitleFont().equalsIgnoreCase("OpenSans-Bold")) {
                            Typeface typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/OpenSans-Bold.ttf");
                            heading_tv.setTypeface(typeface);
                        } else if (_listDataHeader.get(groupPosition).getTitleFont().equalsIgnoreCase("Poppins-Regular")) {
                            Typeface typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/Poppins-Regular.ttf");
                            heading_tv.setTypeface(typeface);
                        } else {
                            Typeface typeface = Typeface.createFromAsset(_context.getAssets(), "fonts/open-sans.regular.ttf");
                            heading_tv.setTypeface(typeface);
                        }
                        // TextView.setTextSize with one argument uses scaled pixels, and the
                        // section value is multiplied by 15. A title font size of 2 gives 30sp.
                        heading_tv.setTextSize(_listDataHeader.get(groupPosition).getTitleFontSize() * 15);
                        // Color.parseColor accepts forms such as "#RRGGBB" or a named color and
                        // throws IllegalArgumentException for anything else, so the color strings
                        // must be in that form.
                        if (_listDataHeader.get(groupPosition).getTitleLayout().equalsIgnoreCase("SECTION_TITLE_LAYOUT_PLAIN")) {
                            // The plain title layout colors only the text.
                            heading_tv.setTextColor(Color.parseColor(_listDataHeader.get(groupPosition).getTitleFontColor()));
                        } else {
                            // Every other title layout also fills the heading row and the bottom
                            // line with the title background color.
                            heading_tv.setTextColor(Color.parseColor(_listDataHeader.get(groupPosition).getTitleFontColor()));
                            ll_header.setBackgroundColor(Color.parseColor(_listDataHeader.get(groupPosition).getTitleBackgroundColor()));
                            bottom_line_view.setBackgroundColor(Color.parseColor(_listDataHeader.get(groupPosition).getTitleBackgroundColor()));
                        }
                    }
                } else {
                    main_ll.setVisibility(View.GONE);
                }
            }
        }
        // Styling is applied only when a view is inflated. A reused header keeps the title, font
        // and colors it was given then.
        return convertView;
    }

    /**
     * False, because the ids are positions rather than ids tied to the data.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Has an empty body. The paging listeners call the network endpoint's method of the same name
     * directly.
     */
    public void loadMoreData(String title, String id) {
    }
}
