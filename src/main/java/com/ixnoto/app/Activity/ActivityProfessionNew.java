/*
 * Lets the user choose a profession from a server-supplied list and save it to their account.
 * onCreate styles the status bar and toolbar, then attaches an adapter that is backed directly by
 * professionArray. It then fetches the list asynchronously. The response fills professionArray for
 * display and professionHash for label-to-id lookup, and preselects the profession already stored
 * in the session user. Choosing an item resolves its id into professionTypeValue. Save sends that
 * id together with the state, party and constituency copied from the session user, stores the
 * returned user and opens MyProfileActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.DropdownListModel;
import com.ixnoto.app.model.DropdownListModelResult;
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

public class ActivityProfessionNew extends BaseActivity {
    @BindView(R.id.profession_spinner)
    AppCompatSpinner professionSpinner;
    @BindView(R.id.save_profession)
    Button saveProfession;
    /**
     * Spinner labels. After a load, index 0 holds the "Select Profession" placeholder, so spinner
     * position i + 1 shows professionList entry i.
     */
    ArrayList<String> professionArray = new ArrayList<>();
    ArrayAdapter<String> professionAdapter;
    /**
     * Maps each label to its id. If two items share a label, the later id overwrites the earlier
     * one, and the placeholder never gets an entry.
     */
    HashMap<String,Integer> professionHash = new HashMap<String, Integer>();
    /**
     * Replaced by the server's list object on each response rather than refilled in place.
     */
    List<DropdownListModel> professionList = new ArrayList<>();
    /**
     * Sent unchanged as the profession type on every save.
     */
    String professionType = "USER_TYPE_PROFESSIONAL";
    /**
     * Id of the chosen profession. It stays 0 until an item whose label is in professionHash is
     * selected.
     */
    int professionTypeValue;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check.
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.icon_color));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Profession");
        toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init();
        // The adapter wraps professionArray itself, so edits made in the callback appear once
        // notifyDataSetChanged runs.
        professionAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_item, professionArray);
        professionSpinner.setAdapter(professionAdapter);
        professionAdapter.setDropDownViewResource(R.layout.spinner_item);
        // Asynchronous, so the spinner stays empty until the response arrives.
        endPoints.getProfessionList().enqueue(new Callback<DropdownListModelResult>() {
            @Override
            public void onResponse(Call<DropdownListModelResult> call, Response<DropdownListModelResult> response) {
                if (response.isSuccessful()) {
                    DropdownListModelResult dropdownListModelResult = response.body();
                    if (dropdownListModelResult != null) {
                        professionList.clear();
                        professionArray.clear();
                        professionHash.clear();
                        // The placeholder sits at position 0, and the save button rejects that
                        // position.
                        professionArray.add(0, "Select Profession");
                        professionList = dropdownListModelResult.getDropdownListModelList();
                        for (int i = 0; i < professionList.size(); i++) {
                            professionArray.add(professionList.get(i).getLabel());
                            professionHash.put(professionList.get(i).getLabel(),professionList.get(i).getId());
                            try {
                                // A stored value that is not numeric throws NumberFormatException,
                                // which the catch ignores, so the placeholder stays selected. For
                                // example, a stored "7" matching the item at list index 2 selects
                                // spinner position 3.
                                if (Integer.valueOf(Integer.parseInt(PoliticianApplication.getApp().getSessionUtility().getUserModel().getProfessionTypeValue()))instanceof Integer && professionList.get(i).getId() == Integer.valueOf(PoliticianApplication.getApp().getSessionUtility().getUserModel().getProfessionTypeValue())){
                                    professionSpinner.setSelection(i + 1);
                                }
                            }catch (NumberFormatException ignored){

                            }
                        }
                        // One refresh after the loop covers the placeholder and every label added.
                        professionAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<DropdownListModelResult> call, Throwable t) {
                // Failures are only logged, so the spinner stays empty.
                t.printStackTrace();
            }
        });

        professionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem is null while the adapter is empty.
                if (professionSpinner.getSelectedItem() != null) {
                    // Linear, case-insensitive scan of the label keys. The placeholder has no key,
                    // so selecting it leaves professionTypeValue at its previous value.
                    for (Map.Entry<String, Integer> entry : professionHash.entrySet()) {

                        if (professionSpinner.getSelectedItem().toString().equalsIgnoreCase(entry.getKey())) {
                            professionTypeValue = entry.getValue();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(ActivityProfessionNew.this.getApplicationContext(), "Please select Constituency", Toast.LENGTH_SHORT).show();
            }
        });
        saveProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder row added in the list callback.
                if (professionSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(ActivityProfessionNew.this.getApplicationContext(), "Please select your Profession", Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh model that carries only the fields set below. Session values are
                    // copied only when present: a non-null state, a nonzero party id, or a
                    // non-null constituency.
                    UserModel userModel = new UserModel();
                    userModel.setProfessionType(professionType);
                    if(PoliticianApplication.getApp().getSessionUtility().getUserModel().getState()!=null) {
                        userModel.setStateId(PoliticianApplication.getApp().getSessionUtility().getUserModel().getState().getId());
                    }
                    if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getPoliticalPartyId()!=0) {
                        userModel.setPoliticalPartyId(PoliticianApplication.getApp().getSessionUtility().getUserModel().getPoliticalPartyId());
                    }
                    if(PoliticianApplication.getApp().getSessionUtility().getUserModel().getLsConstituency() != null) {
                        userModel.setLsConstituencyId(PoliticianApplication.getApp().getSessionUtility().getUserModel().getLsConstituency().getId());
                    }
                    // Sent as text, so id 7 becomes "7", the same form that is parsed for
                    // preselection on the next load.
                    userModel.setProfessionTypeValue(String.valueOf(professionTypeValue));


                    PoliticianApplication.getApp().getEndPoints().updateAccount(userModel).enqueue(new Callback<UserModelResult>() {
                        @Override
                        public void onResponse(Call<UserModelResult> call, final Response<UserModelResult> response) {
                            if (response.isSuccessful()) {
                                UserModelResult userModelResult = response.body();
                                Toast.makeText(ActivityProfessionNew.this, "Profession Updated", Toast.LENGTH_SHORT).show();
                                // Storing the returned user lets the next load preselect the new
                                // profession.
                                if(userModelResult.getUserModel() != null){
                                    PoliticianApplication.getApp().getSessionUtility().setUserDetail(userModelResult.getUserModel());
                                }
                                // Opens the profile screen and closes this one, so back navigation
                                // does not return to this form.
                                Intent intent = new Intent(ActivityProfessionNew.this.getApplicationContext(), MyProfileActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<UserModelResult> call, Throwable t) {
                            // Only logged, so the user gets no message and stays on the form.
                            t.printStackTrace();
                        }
                    });
                }

            }
        });
    }



}
