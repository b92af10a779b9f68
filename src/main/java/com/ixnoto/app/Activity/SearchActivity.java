/*
 * The search screen: the recent searches while the box is empty, the server's suggestions while
 * typing, then the results by type with their keyword (category) and tag filters. Each search is
 * kept in DatabaseHelper's recent-search table.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnoto.app.Adapter.RecentSearchAdapter;
import com.ixnoto.app.Adapter.SearchFilterTagAdapter;
import com.ixnoto.app.Adapter.SearchKeywordAdapter;
import com.ixnoto.app.Adapter.SearchResultAdapter;
import com.ixnoto.app.Adapter.SearchResultsAdapter;
import com.ixnoto.app.Adapter.SearchSuggestionAdapter;
import com.ixnoto.app.Listener.RecentSearchClickListener;
import com.ixnoto.app.Listener.SearchCardClickListener;
import com.ixnoto.app.Listener.SearchKeyworkListener;
import com.ixnoto.app.Listener.SearchSuggestionListener;
import com.ixnoto.app.Listener.TagCheckChangeListener;
import com.ixnoto.app.R;
import com.ixnoto.app.dbHelper.DatabaseHelper;
import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;
import com.ixnoto.app.model.CategoryModel;
import com.ixnoto.app.model.RecentSearchListModel;
import com.ixnoto.app.model.SearchResultModelList;
import com.ixnoto.app.model.SearchResultsListModel;
import com.ixnoto.app.model.SearchResultsListModelResult;
import com.ixnoto.app.model.SearchResultsModel;
import com.ixnoto.app.model.SearchSuggestionModel;
import com.ixnoto.app.model.SearchSuggestionModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity itself is the listener handed to the recent, suggestion, keyword, tag and result
 * adapters, so their clicks come back to the methods at the end of this class.
 */
public class SearchActivity extends BaseActivity implements SearchSuggestionListener, RecentSearchClickListener,
        SearchCardClickListener, TagCheckChangeListener, SearchKeyworkListener {

    EditText searchBox;
    RecyclerView recentList, suggestionList, keywordList, tagList, resultList;
    View resultsLayout;
    DatabaseHelper databaseHelper;
    SearchResultsAdapter searchResultsAdapter;
    /**
     * query holds the text of the last search started, and is null after the box is emptied;
     * category holds the chosen keyword's name, and is null until one is tapped.
     */
    String query, category;
    /**
     * Texts of the checked tags in the order they were checked, sent joined by commas; cleared on
     * each new search.
     */
    List<String> tags = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        init();

        setUpToolbar("Search");

        searchBox = (EditText) findViewById(R.id.search_edit_text);
        resultsLayout = findViewById(R.id.search_results_layout);
        // The recent, suggestion, tag and result lists scroll vertically; only the keyword chips
        // scroll horizontally.
        recentList = list(R.id.recent_search_list, LinearLayoutManager.VERTICAL);
        suggestionList = list(R.id.search_suggestion_list, LinearLayoutManager.VERTICAL);
        keywordList = list(R.id.search_keyword_list, LinearLayoutManager.HORIZONTAL);
        tagList = list(R.id.search_tag_list, LinearLayoutManager.VERTICAL);
        resultList = list(R.id.search_results_list, LinearLayoutManager.VERTICAL);
        databaseHelper = new DatabaseHelper(this);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit lands here, including the setText done in search; that call normally
                // finds its text equal to query and asks for no suggestions.
                suggest(s.toString().trim());
            }
        });
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString().trim();
                // Other editor actions and an empty box return false, so the default handling
                // still happens; true consumes the search action.
                if (actionId != EditorInfo.IME_ACTION_SEARCH || text.isEmpty()) return false;
                search(text, null);
                return true;
            }
        });
        showRecentSearches();
    }

    RecyclerView list(int id, int orientation) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return recyclerView;
    }

    /**
     * Exactly one of the three panels is visible after a call; passing any other view hides all
     * three.
     */
    void show(View shown) {
        recentList.setVisibility(shown == recentList ? View.VISIBLE : View.GONE);
        suggestionList.setVisibility(shown == suggestionList ? View.VISIBLE : View.GONE);
        resultsLayout.setVisibility(shown == resultsLayout ? View.VISIBLE : View.GONE);
    }

    void showRecentSearches() {
        List<RecentSearchListModel> recentSearches = new ArrayList<>();
        // The list is rebuilt from the database on every call, in the order the cursor returns,
        // and a new adapter replaces the old one.
        Cursor cursor = databaseHelper.getRecentSearch();
        while (cursor.moveToNext()) {
            recentSearches.add(new RecentSearchListModel(cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECENT_SEARCH_QUERY))));
        }
        // The cursor is closed once it has been read, before the adapter takes the copied queries.
        cursor.close();
        RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(this, recentSearches);
        recentSearchAdapter.setListener(this);
        recentList.setAdapter(recentSearchAdapter);
        show(recentList);
    }

    /** Asks for the titles holding the typed term; the first row is the term itself. */
    void suggest(final String text) {
        if (text.isEmpty()) {
            // Clearing query here means that typing the last searched term again later fetches
            // suggestions for it.
            query = null;
            showRecentSearches();
            return;
        }
        // The text of the search just run needs no suggestions, and the results panel stays.
        if (text.equals(query)) return;
        endPoints.getSearchSuggestions(text).enqueue(new Callback<SearchSuggestionModelResult>() {
            @Override
            public void onResponse(Call<SearchSuggestionModelResult> call, Response<SearchSuggestionModelResult> response) {
                if (!response.isSuccessful()) {
                    handleError(response);
                    return;
                }
                // Replies can arrive out of order. A reply for "ab" that lands after the box reads
                // "abc", or after a search for this text began, is dropped so it cannot replace
                // the newer panel. A failed status is reported before this check, even for an
                // outdated reply.
                if (!text.equals(searchBox.getText().toString().trim()) || text.equals(query)) return;
                List<String> texts = new ArrayList<>();
                List<SearchSuggestionModel> suggestions = new ArrayList<>();
                // texts and suggestions run in parallel. Row 0 is the typed term with a null
                // section, and each server row reads like "Tax reform in Articles" for the text
                // "Tax reform" and the section "Articles".
                texts.add(text);
                suggestions.add(new SearchSuggestionModel(text, null));
                for (SearchSuggestionModel suggestion : response.body().getSearchSuggestionModelList()) {
                    texts.add(suggestion.getText() + " in " + suggestion.getSection());
                    suggestions.add(suggestion);
                }
                SearchSuggestionAdapter suggestionAdapter = new SearchSuggestionAdapter(SearchActivity.this, texts, suggestions);
                suggestionAdapter.setListener(SearchActivity.this);
                suggestionList.setAdapter(suggestionAdapter);
                show(suggestionList);
            }

            @Override
            public void onFailure(Call<SearchSuggestionModelResult> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    void search(final String text, String section) {
        query = text;
        // A new result set has new keywords and tags, so the previous filter choices are reset
        // along with it.
        category = null;
        tags.clear();
        // Stored before the request, so the term is remembered even if the search fails; the
        // section is null for typed and recent searches.
        databaseHelper.insertRecentSearch(text, section);
        // Puts a picked suggestion's or recent search's text into the box; query was set first for
        // the watcher's sake.
        if (!text.equals(searchBox.getText().toString().trim())) searchBox.setText(text);
        hideKeyboard();
        showProgressDialog("Please wait", "");
        endPoints.search(text).enqueue(new Callback<SearchResultsListModelResult>() {
            @Override
            public void onResponse(Call<SearchResultsListModelResult> call, Response<SearchResultsListModelResult> response) {
                dismissProgress();
                if (!response.isSuccessful()) {
                    handleError(response);
                    return;
                }
                SearchResultsListModel results = response.body().getSearchResultsListModel();
                // Fresh keyword, tag and result adapters replace the old ones, so no chip or tag
                // shows as chosen, which matches the cleared category and tags.
                SearchKeywordAdapter keywordAdapter = new SearchKeywordAdapter(results.getCategories(), SearchActivity.this);
                keywordAdapter.setSearchKeyworkListener(SearchActivity.this);
                keywordList.setAdapter(keywordAdapter);
                SearchFilterTagAdapter tagAdapter = new SearchFilterTagAdapter(results.getTags(), SearchActivity.this);
                tagAdapter.setTagCheckChangeListener(SearchActivity.this);
                tagList.setAdapter(tagAdapter);
                // Kept so that filter can put the unfiltered results back without asking the
                // server again.
                searchResultsAdapter = new SearchResultsAdapter(results.getResults(), SearchActivity.this);
                searchResultsAdapter.setSearchCardClickListener(SearchActivity.this);
                resultList.setAdapter(searchResultsAdapter);
                show(resultsLayout);
                // An empty result still shows the results panel, with a toast naming the term.
                if (results.getResults().isEmpty()) showToastShort("No results for " + text);
            }

            @Override
            public void onFailure(Call<SearchResultsListModelResult> call, Throwable t) {
                // On failure only the progress is dismissed, and whichever panel was showing
                // stays.
                dismissProgress();
                t.printStackTrace();
            }
        });
    }

    /** The results narrowed to the checked tags and the chosen keyword; with neither, the results by type again. */
    void filter() {
        if (tags.isEmpty() && category == null) {
            resultList.setAdapter(searchResultsAdapter);
            return;
        }
        // Checked tags "Health" and "Budget" go as "Health,Budget", and with no keyword chosen,
        // category is sent as null. Each reply replaces the list when it arrives.
        endPoints.filterSearch(query, TextUtils.join(",", tags), category).enqueue(new Callback<SearchResultModelList>() {
            @Override
            public void onResponse(Call<SearchResultModelList> call, Response<SearchResultModelList> response) {
                if (!response.isSuccessful()) {
                    handleError(response);
                    return;
                }
                // The filtered results use a separate adapter, and searchResultsAdapter is left
                // untouched so it can be restored.
                resultList.setAdapter(new SearchResultAdapter(response.body().getSearchResultFilterModel().getResults(), SearchActivity.this));
            }

            @Override
            public void onFailure(Call<SearchResultModelList> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onSuggestionClick(View view, SearchSuggestionModel searchSuggestionModel, int position) {
        // Row 0 of the suggestions carries a null section, the same as a typed search.
        search(searchSuggestionModel.getText(), searchSuggestionModel.getSection());
    }

    @Override
    public void onRecentSearch(View view, RecentSearchListModel recentSearchListModel) {
        search(recentSearchListModel.getQuery(), null);
    }

    /** A video opens its detail page; articles and albums open the article page. */
    @Override
    public void onSearchCardClickListener(View view, SearchResultsModel searchResultsModel) {
        Intent intent;
        // Only the video-album type opens the video page, keyed by the numeric id. Every other
        // type opens MyPeopleActivity with its title and the id as text, for example 42 as "42".
        if (searchResultsModel.getType().equals("SEARCH_RESULT_TYPE_VIDEO_ALBUM")) {
            intent = new Intent(this, ActivityVideoDetailView.class);
            intent.putExtra("VIDEO_ID", searchResultsModel.getId());
        } else {
            intent = new Intent(this, MyPeopleActivity.class);
            intent.putExtra("Title", searchResultsModel.getTitle());
            intent.putExtra("ArticleId", String.valueOf(searchResultsModel.getId()));
        }
        startActivity(intent);
    }

    @Override
    public void onTagChange(CompoundButton compoundButton, ArticleTagsModel articleTagsModel, int position) {
        // A checked tag is appended and the filter reruns at once.
        tags.add(articleTagsModel.getText());
        filter();
    }

    @Override
    public void onTagUnchecked(CompoundButton compoundButton, ArticleTagsModel articleTagsModel, int position) {
        // Unchecking removes that tag's text and reruns the filter; once both tags and category
        // are empty, the unfiltered results return.
        tags.remove(articleTagsModel.getText());
        filter();
    }

    @Override
    public void onSearchKeywordClick(View view, CategoryModel categoryModel, int position) {
        // A tapped keyword replaces any earlier one; only a new search sets category back to null.
        category = categoryModel.getName();
        filter();
    }
}
