/*
 * Lets a user look up their polling booth in one of two ways: by voter ID and phone, or by name,
 * father's/husband's name, assembly and phone. It also shows saved booth card images from local
 * storage in a three-column grid. onCreate binds the views and fills the assembly spinner, either
 * from the application-level cache or from the network. It then wires two submit buttons whose
 * Retrofit callbacks store the booth result on the application object before opening
 * ScreenShotActivity, VoterListActivity or the error screen. onResume clears the form and rescans
 * the saved-card folder each time the screen comes back, so every field these paths share is set
 * up in onCreate first.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.SavedCardAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.Booth.AssemblyModel;
import com.ixnoto.app.model.Booth.AssemblyModelResult;
import com.ixnoto.app.model.Booth.BoothModelListResult;
import com.ixnoto.app.model.Booth.BoothModelResult;
import com.ixnoto.app.model.Booth.EPICDetailModelBody;
import com.ixnoto.app.model.Booth.EPICModelBody;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class KnowYourBoothActivity extends BaseActivity {

    @BindView(R.id.savedCardLV)
    RecyclerView savedCardLV;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.savedCardLL)
    LinearLayout savedCardLL;

    /**
     * Assigned by initializeui rather than ButterKnife, so these stay null until it runs.
     */
    EditText voterId, phoneEPIC, voterFHName, voterName, phoneEPICDetail;
    LinearLayout submitEPICDetail, submitEPIC;
    ImageView back;

    /**
     * Holds the spinner text at the chosen position, including the placeholder at index 0; it is
     * null until the first selection event, and the detail form rejects both cases.
     */
    String selectedAssembly;
    /**
     * Firebase instance ID token sent with each submission; it can be null when no token has been
     * generated yet.
     */
    String deviceToken;
    AppCompatSpinner assemblySpinner;
    SavedCardAdapter savedCardAdapter;
    ArrayAdapter<String> dataAdapter;

    /**
     * Backing list for dataAdapter: the placeholder sits at index 0 and the assembly names follow,
     * so a spinner position indexes straight into this list.
     */
    ArrayList<String> assemblyList = new ArrayList<>();
    /**
     * Shown by showErrorActivity for every unsuccessful or empty lookup from either form.
     */
    String errorMessage = "Thanks for submitting the details we shall notify you soon & come back with a Booth number";
    /**
     * Absolute paths of saved card images, shared with savedCardAdapter and refilled on every
     * onResume.
     */
    ArrayList<String> voterList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_your_booth);
        // ButterKnife fills only the three @BindView fields and initializeui looks up the rest;
        // both must run before any listener below touches a view.
        ButterKnife.bind(this);
        initializeui();

        deviceToken = FirebaseInstanceId.getInstance().getToken();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Window window = this.getWindow();

        // Translucent status has to be cleared and system-bar background drawing enabled for
        // setStatusBarColor to take effect, and that colour call only exists from Lollipop on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.chat_room));
        }

        // With the ScrollView focusable ahead of its children and requesting focus on touch,
        // tapping empty space pulls focus out of an EditText; returning false leaves the touch to
        // normal scrolling.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        // The adapter shares voterList, so getIDCardFromGallyery only refills that list and calls
        // notifyDataSetChanged.
        savedCardAdapter = new SavedCardAdapter(voterList, this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        savedCardLV.setLayoutManager(mLayoutManager);
        savedCardLV.setItemAnimator(new DefaultItemAnimator());
        savedCardLV.setAdapter(savedCardAdapter);

        // dataAdapter must exist before getAssemblyList runs, because both its cached and network
        // paths call notifyDataSetChanged on it.
        assemblySpinner = (AppCompatSpinner) findViewById(R.id.spinner);
        dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, assemblyList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        assemblySpinner.setAdapter(dataAdapter);
        getAssemblyList();

        assemblySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores the placeholder as well; the detail-form check filters it out.
                if (assemblySpinner.getSelectedItem() != null) {
                    selectedAssembly = assemblyList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Fires when the spinner loses its selection, for example when its adapter becomes
                // empty.
                Toast.makeText(getApplicationContext(), "Please select Constituency", Toast.LENGTH_SHORT).show();
            }
        });

        submitEPIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard();

                // Voter ID must be non-blank. The phone check measures the untrimmed text and
                // needs at least 10 characters, so "98765" fails with length 5.
                if (voterId.getText().toString().trim().length() < 1) {
                    voterId.setError("Please enter voter id");
                    voterId.requestFocus();
                    return;
                } else if (phoneEPIC.getText().toString().length() < 10) {
                    phoneEPIC.setError("Please enter number");
                    phoneEPIC.requestFocus();
                    return;
                }
                showProgressDialog("Please wait", "While we are fetching data from server");

                EPICModelBody epicModelBody = new EPICModelBody(deviceToken,
                        voterId.getText().toString().trim(),
                        phoneEPIC.getText().toString().trim(),
                        "android");

                // The call is asynchronous and Retrofit delivers these callbacks on the main
                // thread, so the progress dialog stays up until one of them dismisses it.
                PoliticianApplication.getApp().getEndPoints().submitEPIC(epicModelBody)
                        .enqueue(new Callback<BoothModelResult>() {
                            @Override
                            public void onResponse(Call<BoothModelResult> call, Response<BoothModelResult> response) {
                                if (response.isSuccessful()) {

                                    dismissProgress();
                                    BoothModelResult boothModelResult = response.body();

                                    // A successful HTTP response can still carry status false or
                                    // null data, and both go to the error screen; on a hit, the
                                    // booth is stored on the application object before
                                    // ScreenShotActivity starts.
                                    if (boothModelResult.isStatus() && boothModelResult.getData() != null) {
                                        PoliticianApplication.getInstance().setBoothModel(boothModelResult.getData());
                                        Intent mainIntent = new Intent(getApplicationContext(), ScreenShotActivity.class);
                                        startActivity(mainIntent);
                                    } else {
                                        dismissProgress();
                                        showErrorActivity();
                                    }

                                } else {
                                    dismissProgress();
                                    showErrorActivity();
                                }

                            }

                            @Override
                            public void onFailure(Call<BoothModelResult> call, Throwable t) {
                                dismissProgress();
                                showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                            }
                        });

            }
        });

        submitEPICDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard();

                String tempVoterName = voterName.getText().toString().trim();
                String tempVoterFhName = voterFHName.getText().toString().trim();
                String tempPhoneEPIC = phoneEPICDetail.getText().toString().trim();

                // Checks run in form order and stop at the first failure, focusing that field;
                // both names need at least 3 characters after trimming, so "Al" fails.
                if (tempVoterName.equalsIgnoreCase("")) {
                    voterName.setError("Please enter name");
                    voterName.requestFocus();
                    return;
                } else if (tempVoterName.length() < 3) {
                    voterName.setError("Name should contain atleast 3 letter");
                    voterName.requestFocus();
                    return;
                } else if (tempVoterFhName.equalsIgnoreCase("")) {
                    voterFHName.setError("Please enter father’s/husband’s name");
                    voterFHName.requestFocus();
                    return;
                } else if (tempVoterFhName.length() < 3) {
                    voterFHName.setError("Father’s/husband’s name should contain atleast 3 letter");
                    voterFHName.requestFocus();
                    return;
                } else if (selectedAssembly == null || selectedAssembly.equalsIgnoreCase("Select assembly")) {
                    Toast.makeText(getApplicationContext(),
                            "Please select assembly",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else if (phoneEPICDetail.getText().toString().length() < 10) {
                    phoneEPICDetail.setError("Please enter number");
                    phoneEPICDetail.requestFocus();
                    return;
                }
                showProgressDialog("Please wait", "While we are fetching data from server");

                EPICDetailModelBody EPICDetailModelBody = new EPICDetailModelBody(deviceToken,
                        tempVoterName,
                        tempVoterFhName,
                        selectedAssembly,
                        tempPhoneEPIC,
                        "android");

                PoliticianApplication.getApp().getEndPoints().submitEPICDetail(EPICDetailModelBody)
                        .enqueue(new Callback<BoothModelListResult>() {
                            @Override
                            public void onResponse(Call<BoothModelListResult> call, Response<BoothModelListResult> response) {
                                if (response.isSuccessful()) {
                                    Log.i("KnowYourBoothActivity", " respoonse" + response);

                                    dismissProgress();
                                    BoothModelListResult boothModelResult = response.body();

                                    // Branches on the list size: exactly one match is stored as
                                    // the single booth for ScreenShotActivity, and two or more are
                                    // stored together before VoterListActivity opens. An empty or
                                    // null list counts as not found.
                                    if (boothModelResult.isStatus() && boothModelResult.getData() != null && !boothModelResult.getData().isEmpty()) {
                                        if (boothModelResult.getData().size() == 1) {
                                            PoliticianApplication.getInstance().setBoothModel(boothModelResult.getData().get(0));
                                            Intent mainIntent = new Intent(getApplicationContext(), ScreenShotActivity.class);
                                            startActivity(mainIntent);
                                        } else if (boothModelResult.getData().size() > 1) {
                                            PoliticianApplication.getInstance().setBoothModels(boothModelResult.getData());
                                            Intent mainIntent = new Intent(getApplicationContext(), VoterListActivity.class);
                                            startActivity(mainIntent);
                                        }
                                    } else {
                                        dismissProgress();
                                        showErrorActivity();
                                    }
                                } else {
                                    dismissProgress();
                                    showErrorActivity();
                                }
                            }

                            @Override
                            public void onFailure(Call<BoothModelListResult> call, Throwable t) {
                                dismissProgress();
                                showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                            }
                        });
            }
        });
    }

    /**
     * Fills assemblyList with the placeholder plus every assembly name. It uses the list cached on
     * PoliticianApplication when that list is non-empty, and otherwise fetches it and caches it
     * for later visits.
     */
    private void getAssemblyList() {
        // Clearing first keeps repeated calls from duplicating entries.
        assemblyList.clear();

        if (PoliticianApplication.getInstance().getAssemblyModelResult() != null &&
                PoliticianApplication.getInstance().getAssemblyModelResult().getData() != null &&
                PoliticianApplication.getInstance().getAssemblyModelResult().getData().size() > 0) {
            AssemblyModelResult assemblyModelResult = PoliticianApplication.getInstance().getAssemblyModelResult();
            assemblyList.add(0, "Select Assembly");
            if (assemblyModelResult != null) {
                List<AssemblyModel> assemblyModelList = assemblyModelResult.getData();
                for (int i = 0; i < assemblyModelList.size(); i++) {
                    assemblyList.add(assemblyModelList.get(i).getName());
                }
                dataAdapter.notifyDataSetChanged();
            }
        } else {

            // The progress dialog is shown only on the network path; the cached path fills the
            // spinner synchronously.
            showProgressDialog("Please wait", "While we are fetching data from server");

            PoliticianApplication.getInstance().getEndPoints().getAssemblyList()
                    .enqueue(new Callback<AssemblyModelResult>() {
                        @Override
                        public void onResponse(Call<AssemblyModelResult> call, Response<AssemblyModelResult> response) {
                            if (response.isSuccessful()) {
                                dismissProgress();
                                AssemblyModelResult assemblyModelResult = response.body();
                                // The placeholder is added even when the body is null, which
                                // leaves the spinner with that single entry.
                                assemblyList.add(0, "Select Assembly");
                                if (assemblyModelResult != null) {
                                    List<AssemblyModel> assemblyModelList = assemblyModelResult.getData();
                                    for (int i = 0; i < assemblyModelList.size(); i++) {
                                        assemblyList.add(assemblyModelList.get(i).getName());
                                    }
                                    dataAdapter.notifyDataSetChanged();

                                    // Once cached, the next visit takes the branch above without a
                                    // request.
                                    PoliticianApplication.getInstance().setAssemblyModelResult(assemblyModelResult);
                                }

                            } else {
                                // A non-2xx response only hides the dialog, so assemblyList stays
                                // empty.
                                dismissProgress();
                            }

                        }

                        @Override
                        public void onFailure(Call<AssemblyModelResult> call, Throwable t) {
                            t.printStackTrace();
                            dismissProgress();
                            showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                        }
                    });
        }
    }

    /**
     * Collects each file in the public DCIM/DHV folder as a saved card path and shows the
     * saved-card section only when at least one was found.
     */
    private void getIDCardFromGallyery() {
        voterList.clear();
        File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/DHV/");
        File directory = new File(f.getAbsolutePath());
        File[] files = directory.listFiles();
        // listFiles returns null when the folder is missing or unreadable, so the loop runs only
        // when both checks pass; otherwise voterList stays empty and the section's visibility is
        // left unchanged.
        if (directory.exists() && files != null) {
            for (int i = 0; i < files.length; i++) {
                Log.d("BoothCards", "FileName:" + files[i].getName());

                // Rebuilds the path from the folder and the file name, then keeps it only if the
                // file still exists.
                File file = new File(f + "/" + files[i].getName());

                if (file.exists()) {
                    voterList.add(file.getPath());
                }
            }
            if (voterList.size() > 0) {
                savedCardLL.setVisibility(View.VISIBLE);
            } else {
                savedCardLL.setVisibility(View.GONE);
            }
            savedCardAdapter.notifyDataSetChanged();
        } else {
            Log.e("BoothCards", "DHV folder not exists");
        }
    }

    public void initializeui() {
        voterId = (EditText) findViewById(R.id.voterId);
        voterName = (EditText) findViewById(R.id.voterName);
        voterFHName = (EditText) findViewById(R.id.VoterFhName);
        phoneEPIC = (EditText) findViewById(R.id.pno);
        phoneEPICDetail = (EditText) findViewById(R.id.pnoAssembly);
        back = (ImageView) findViewById(R.id.back_arrow);
        back.setVisibility(View.VISIBLE);
        submitEPICDetail = (LinearLayout) findViewById(R.id.voterDetailSubmit);
        submitEPIC = (LinearLayout) findViewById(R.id.voterSubmit);
    }

    /**
     * Passes the same errorMessage text for every kind of lookup miss.
     */
    private void showErrorActivity() {
        startActivity(new Intent(getApplicationContext(), ActivityShowErrorMessage.class).putExtra("ERROR_MESSAGE", errorMessage));
    }

    @Override
    protected void onResume() {
        super.onResume();
        voterFHName.setText("");
        voterName.getText().clear();
        voterId.getText().clear();
        assemblySpinner.setSelection(0);
        // Setting text with the EDITABLE buffer type makes getText() return an Editable, which
        // clear() then empties, leaving the field blank.
        phoneEPICDetail.setText("0", TextView.BufferType.EDITABLE);
        phoneEPICDetail.getText().clear();

        phoneEPIC.setText("0", TextView.BufferType.EDITABLE);
        phoneEPIC.getText().clear();

        getIDCardFromGallyery();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; each position maps to its column through position % spanCount.
         */
        private int spanCount;
        private int spacing;
        /**
         * When true, the outer edges get spacing too; when false, only the gaps between items do.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * Splits spacing so every gap between neighbours totals spacing while items keep equal
         * width. With spanCount 3, spacing 30 and includeEdge true, columns 0, 1 and 2 get
         * left/right offsets of 30/10, 20/20 and 10/30. That makes each inner gap 10+20 = 30 and
         * each outer edge 30; only the first row gets a top offset, and every item gets a bottom
         * offset.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the same columns get 0/20, 10/10 and 20/0, so inner gaps stay 30
                // and the outer edges are 0; every row after the first gets spacing on top.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
