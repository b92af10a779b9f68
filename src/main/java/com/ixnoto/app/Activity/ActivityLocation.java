/*
 * Lets the user edit their state, parliamentary constituency, political party, address and
 * pincode, then sends them to the server. Each of the three spinners is backed by a list of
 * display names plus a map from name to id. Server responses fill the lists, and an entry whose id
 * matches the session's user model is preselected. Picking a state fetches its constituencies
 * through getLsConstituencyByState, and each selection listener turns the chosen name back into an
 * id. Saving builds a new user model from those ids and the two text fields, stores the returned
 * user in the session and opens the profile screen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.SessionUtility;
import com.ixnoto.app.model.DropdownListModel;
import com.ixnoto.app.model.DropdownListModelResult;
import com.ixnoto.app.model.PoliticalPartiesModel;
import com.ixnoto.app.model.PoliticalPartiesModelResult;
import com.ixnoto.app.model.UserModel;
import com.ixnoto.app.model.UserModelResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityLocation extends BaseActivity {
    @BindView(R.id.state_spinner)
    AppCompatSpinner stateSpinner;
    ArrayAdapter<String> stateAdapter;

    @BindView(R.id.ls_consti_spinner)
    AppCompatSpinner loksabhaSpinner;
    ArrayAdapter<String> loksabhaAdapter;

    @BindView(R.id.political_parties_spinner)
    AppCompatSpinner politicalPartiesSpinner;
    ArrayAdapter<String> politicalPartiesAdapter;

    @BindView(R.id.user_pincode_input)
    EditText pinCodeET;

    @BindView(R.id.user_address_input)
    EditText addressET;

    @BindView(R.id.save_location)
    Button saveLocation;

    @BindView(R.id.account_loc_ll)
    LinearLayout accountLocll;

    ArrayList<String> stateArray = new ArrayList<>();
    ArrayList<String> lsArray = new ArrayList<>();
    ArrayList<String> politicalPartiesArray = new ArrayList<>();

    /**
     * Maps each displayed name to its server id, so a spinner's selected text can be turned back
     * into an id; if two entries share a name, the later id overwrites the earlier one.
     */
    HashMap<String, Integer> stateHash = new HashMap<>();
    HashMap<String, Integer> lsHash = new HashMap<>();
    HashMap<String, Integer> politicalPartiesHash = new HashMap<>();

    List<DropdownListModel> stateList = new ArrayList<>();
    List<DropdownListModel> loksabhaList = new ArrayList<>();
    List<PoliticalPartiesModel> politicalPartiesModels = new ArrayList<>();

    SessionUtility sessionUtility;
    UserModel userModel;

    /**
     * These hold the ids last chosen on the spinners. They start at 0 and keep their previous
     * value when a placeholder row is picked, because placeholders have no entry in the name maps.
     * lsConstituencyId goes back to 0 when another state is chosen. They are sent as they are on
     * save.
     */
    int stateId = 0;
    int lsConstituencyId;
    int politicalPartyId;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that the fonts it manages apply to views
        // inflated by this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // Binding must follow setContentView, because the view fields are looked up in the
        // inflated layout and every use of them below depends on this step.
        ButterKnife.bind(this);

        Window window = getWindow();
        sessionUtility = new SessionUtility(ActivityLocation.this);

        // Clearing the translucent flag and asking to draw system bar backgrounds lets the status
        // bar color set below be shown; setStatusBarColor exists only from Lollipop on, hence the
        // version check.
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(
                    ContextCompat.getColor(this, R.color.icon_color));
        }

        // Each ArrayAdapter reads straight from its ArrayList, so later changes to stateArray,
        // politicalPartiesArray or lsArray show up once notifyDataSetChanged is called.
        stateAdapter = new ArrayAdapter<>(this.getBaseContext(), R.layout.spinner_item, stateArray);
        stateSpinner.setAdapter(stateAdapter);
        stateAdapter.setDropDownViewResource(R.layout.spinner_item);

        politicalPartiesAdapter = new ArrayAdapter<>(this.getBaseContext(), R.layout.spinner_item, politicalPartiesArray);
        politicalPartiesSpinner.setAdapter(politicalPartiesAdapter);
        politicalPartiesAdapter.setDropDownViewResource(R.layout.spinner_item);

        // The constituency list is filled only after a state is known, so it starts with just this
        // placeholder at index 0.
        lsArray.add( 0,"Select Constituency");
        loksabhaAdapter = new ArrayAdapter<>(this.getBaseContext(), R.layout.spinner_item, lsArray);
        loksabhaSpinner.setAdapter(loksabhaAdapter);
        loksabhaAdapter.setDropDownViewResource(R.layout.spinner_item);

        Toolbar toolbar =  findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Location");
        toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));
        // The toolbar's back arrow simply finishes the screen, discarding any unsaved spinner or
        // text changes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init();

        accountLocll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // The text fields are prefilled from the user saved in the session, so saving without
        // edits sends the same address and pincode back.
        pinCodeET.setText(sessionUtility.getUserModel().getPincode());
        addressET.setText(sessionUtility.getUserModel().getAddress());

        // The party list is requested once per screen; a failure is ignored, which leaves the
        // party spinner empty.
        endPoints.getPoliticalPartiesList().enqueue(new Callback<PoliticalPartiesModelResult>() {
            @Override
            public void onResponse(Call<PoliticalPartiesModelResult> call, Response<PoliticalPartiesModelResult> response) {
                if (response.isSuccessful()) {
                    PoliticalPartiesModelResult politicalPartiesModelResult = response.body();
                    if (politicalPartiesModelResult.isStatus()) {
                        // All three party collections are cleared before refilling, so a repeated
                        // response does not duplicate entries.
                        politicalPartiesModels.clear();
                        politicalPartiesArray.clear();
                        politicalPartiesHash.clear();

                        politicalPartiesArray.add( 0,"Select Political Party");
                        // Parties are copied into the existing list rather than replacing it, so
                        // politicalPartiesModels stays the same object across responses.
                        politicalPartiesModels.addAll(politicalPartiesModelResult.getPoliticalPartiesModelList());

                        for (int i=0; i<politicalPartiesModels.size(); i++) {
                            politicalPartiesArray.add(politicalPartiesModels.get(i).getName());
                            politicalPartiesHash.put(politicalPartiesModels.get(i).getName(), politicalPartiesModels.get(i).getId());

                            // Spinner positions are offset by one because the placeholder sits at
                            // index 0. For example, if the user's stored party id matches the
                            // third party returned (i = 2), position 3 is selected.
                            if (Integer.valueOf(sessionUtility.getUserModel().getPoliticalPartyId()) != null) {
                                if (politicalPartiesModels.get(i).getId() == sessionUtility.getUserModel().getPoliticalPartyId()) {
                                    politicalPartiesSpinner.setSelection(i + 1);
                                }
                            }
                        }
                        // Tells the spinner that its backing list changed, so the rows added above
                        // are drawn.
                        politicalPartiesAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<PoliticalPartiesModelResult> call, Throwable t) {

            }
        });

        // States are requested alongside the parties; a null body is skipped and a failure only
        // prints the stack trace.
        endPoints.getState().enqueue(new Callback<DropdownListModelResult>() {
            @Override
            public void onResponse(Call<DropdownListModelResult> call, Response<DropdownListModelResult> response) {
                if (response.isSuccessful()) {
                    DropdownListModelResult dropdownListModelResult = response.body();
                    if (dropdownListModelResult != null) {
                        stateList.clear();
                        stateArray.clear();
                        stateHash.clear();

                        stateArray.add( 0,"Select State");

                        // stateList now refers to the list carried by the response, not the one
                        // cleared above.
                        stateList = dropdownListModelResult.getDropdownListModelList();
                        for (int i=0; i<stateList.size(); i++) {
                            // Each name goes into stateArray after the placeholder and into
                            // stateHash with its id, keeping the two in step for the listener's
                            // lookup.
                            stateArray.add(stateList.get(i).getName());
                            stateHash.put(stateList.get(i).getName(), stateList.get(i).getId());

                            if (sessionUtility.getUserModel().getState() != null) {
                                // When the saved state is found, it is selected at position i + 1
                                // (for the placeholder offset), and its constituencies are fetched
                                // right away so that the saved constituency can be preselected
                                // too.
                                if (stateList.get(i).getId() == sessionUtility.getUserModel().getState().getId()) {
                                    stateSpinner.setSelection(i + 1);
                                    getLsConstituencyByState(stateList.get(i).getId());
                                }
                            }
                        }
                        stateAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<DropdownListModelResult> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Converts the selected state's name back to its id with a case-insensitive scan of
        // stateHash. Choosing the placeholder matches no key, so stateId is left unchanged and no
        // constituencies are requested.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (stateSpinner.getSelectedItem() != null) {
                    for (Map.Entry<String, Integer> entry : stateHash.entrySet()) {

                        if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase(entry.getKey())) {
                            // Another state's constituencies don't hold the one chosen before.
                            if (stateId != entry.getValue()) {
                                loksabhaSpinner.setSelection(0);
                                lsConstituencyId = 0;
                            }
                            stateId = entry.getValue();
                            // Constituencies are loaded only when the selected name matches a known state
                            if (stateId > 0) {
                                getLsConstituencyByState(stateId);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Runs only when the spinner reports that nothing is selected, for example when
                // its adapter becomes empty.
                Toast.makeText(getApplicationContext(), "Please select State", Toast.LENGTH_SHORT).show();
            }
        });

        // Uses the same name-to-id lookup for constituencies and writes lsConstituencyId; the map
        // it reads is rebuilt by every getLsConstituencyByState response.
        loksabhaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (loksabhaSpinner.getSelectedItem() != null) {
                    for (Map.Entry<String, Integer> entry : lsHash.entrySet()) {

                        if (loksabhaSpinner.getSelectedItem().toString().equalsIgnoreCase(entry.getKey())) {
                            lsConstituencyId = entry.getValue();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getApplicationContext(), "Please select Constituency", Toast.LENGTH_SHORT).show();
            }
        });

        // Writes politicalPartyId from the chosen party name, using the same case-insensitive scan
        // of politicalPartiesHash.
        politicalPartiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (politicalPartiesSpinner.getSelectedItem() != null) {
                    for (Map.Entry<String, Integer> entry : politicalPartiesHash.entrySet()) {

                        if (politicalPartiesSpinner.getSelectedItem().toString().equalsIgnoreCase(entry.getKey())) {
                            politicalPartyId = entry.getValue();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(getApplicationContext(), "Please select Constituency", Toast.LENGTH_SHORT).show();
            }
        });

        saveLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pincode passes, but a non-empty one shorter than six characters stops
                // the save. For example, "4110" has length 4, so the error is shown, focus moves
                // to the field and no request is sent.
                if (pinCodeET.getText().toString().length() > 0) {
                    if (pinCodeET.getText().toString().length() < 6) {
                        pinCodeET.setError("Pincode must be 6 digit long");
                        pinCodeET.requestFocus();
                        return;
                    }
                }
                // The new UserModel carries only the fields set here, and any id that was never
                // chosen is sent as 0.
                UserModel userModel = new UserModel();
                userModel.setStateId(stateId);
                userModel.setLsConstituencyId(lsConstituencyId);
                userModel.setPoliticalPartyId(politicalPartyId);
                userModel.setAddress(addressET.getText().toString());
                userModel.setPincode(pinCodeET.getText().toString());

                // Only a successful HTTP response that carries the user shows the toast, updates
                // the session and navigates; anything else tells the user and leaves them on this
                // screen.
                PoliticianApplication.getApp().getEndPoints().updateAccount(userModel).enqueue(new Callback<UserModelResult>() {
                    @Override
                    public void onResponse(Call<UserModelResult> call, Response<UserModelResult> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getUserModel() != null) {
                            UserModelResult userModelResult = response.body();
                            Toast.makeText(ActivityLocation.this, "Location and Citizenship Updated", Toast.LENGTH_SHORT).show();
                            // The session's user is replaced with the server's copy before the
                            // profile screen is started.
                            PoliticianApplication.getApp().getSessionUtility().setUserDetail(userModelResult.getUserModel());

                            // Opens the profile screen and finishes this one, so pressing back
                            // does not return to the location form.
                            Intent intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            // Shows the server's message, if its answer has one.
                            handleError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserModelResult> call, Throwable t) {
                        t.printStackTrace();
                        showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                    }
                });
            }
        });
    }

    /**
     * Fetches the constituencies of the given state id and rebuilds the constituency spinner from
     * the response. It is called when the saved state is found in the state list and whenever the
     * state spinner selects a known state. Each successful response replaces the whole list, so
     * the spinner shows whichever response arrives last.
     */
    public void getLsConstituencyByState(int stateId) {
        endPoints.getStateWithConstituencies(stateId).enqueue(new Callback<DropdownListModelResult>() {
            @Override
            public void onResponse(Call<DropdownListModelResult> call, Response<DropdownListModelResult> response) {
                if (response.isSuccessful()) {
                    DropdownListModelResult dropdownListModelResult = response.body();
                    if (dropdownListModelResult != null) {
                        loksabhaList.clear();
                        lsArray.clear();
                        lsHash.clear();

                        // The placeholder goes back at index 0 after the clear, keeping every real
                        // entry one position later than its index in loksabhaList.
                        lsArray.add( 0,"Select Constituency");

                        loksabhaList = dropdownListModelResult.getDropdownListModelList();
                        for (int i=0; i<loksabhaList.size(); i++) {
                            lsArray.add(loksabhaList.get(i).getName());
                            lsHash.put(loksabhaList.get(i).getName(), loksabhaList.get(i).getId());

                            if (sessionUtility.getUserModel().getLsConstituency() != null) {
                                if (loksabhaList.get(i).getId() == sessionUtility.getUserModel().getLsConstituency().getId()) {
                                    // Preselects the user's saved constituency when it belongs to
                                    // this state, using the same i + 1 offset.
                                    loksabhaSpinner.setSelection(i + 1);
                                    lsConstituencyId = loksabhaList.get(i).getId();
                                }
                            }
                        }
                        loksabhaAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<DropdownListModelResult> call, Throwable t) {
                // A failed request leaves the previous constituency list in place and only prints
                // the error.
                t.printStackTrace();
            }
        });
    }
}
