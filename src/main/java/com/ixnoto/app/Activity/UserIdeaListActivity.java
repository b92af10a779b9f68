/*
 * Lists the user's submitted ideas in a RecyclerView and lets each one be deleted.
 * userIdealistModels is shared with UserIdeaAdapter: getUserIdeas replaces its contents in place
 * and notifies the adapter. The activity registers itself as the adapter's delete listener. A
 * successful delete reloads the whole list from the server rather than removing the row locally.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnoto.app.Adapter.UserIdeaAdapter;
import com.ixnoto.app.Listener.DeleteUserIdeaListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.UserIdealistModel;
import com.ixnoto.app.model.UserIdealistModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The ideas the user has submitted, newest first; each opens its detail and can be deleted.
 */
public class UserIdeaListActivity extends BaseActivity implements DeleteUserIdeaListener {

    /**
     * The adapter receives this same list object. It must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    List<UserIdealistModel> userIdealistModels = new ArrayList<>();
    UserIdeaAdapter userIdeaAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_idea_list);

        setUpToolbar("My ideas");

        init();
        userIdeaAdapter = new UserIdeaAdapter(userIdealistModels, this);
        userIdeaAdapter.setUserIdeaListener(this);
        RecyclerView ideaContainer = (RecyclerView) findViewById(R.id.user_idea_container);
        ideaContainer.setLayoutManager(new LinearLayoutManager(this));
        ideaContainer.setAdapter(userIdeaAdapter);
        // The list loads once on creation. After that, only a successful delete refreshes it.
        getUserIdeas();
    }

    public void getUserIdeas() {
        showProgressDialog("Please wait", "");
        endPoints.getUserIdeas().enqueue(new Callback<UserIdealistModelResult>() {
            @Override
            public void onResponse(Call<UserIdealistModelResult> call, Response<UserIdealistModelResult> response) {
                dismissProgress();
                // A missing body or a null list is treated as an error. handleError runs and the
                // current rows stay as they are.
                if (response.isSuccessful() && response.body() != null && response.body().getUserIdealistModel() != null) {
                    userIdealistModels.clear();
                    userIdealistModels.addAll(response.body().getUserIdealistModel());
                    userIdeaAdapter.notifyDataSetChanged();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<UserIdealistModelResult> call, Throwable t) {
                dismissProgress();
                // This covers only transport failures, since HTTP errors arrive in onResponse.
                showToastLong("Please check your Internet connection");
            }
        });
    }

    @Override
    public void onDeleteUserIdea(View view, UserIdealistModel userIdealistModel, int position) {
        showProgressDialog("Please wait", "");
        endPoints.deleteUserIdea(userIdealistModel.getId()).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    showToastShort(response.body().getMessage());
                    // getUserIdeas opens its own progress dialog, since this one was already
                    // dismissed above.
                    getUserIdeas();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                dismissProgress();
                showToastLong("Please check your Internet connection");
            }
        });
    }
}
