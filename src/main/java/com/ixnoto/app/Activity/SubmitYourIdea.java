/*
 * Shows a form where the user describes an idea and attaches one document, then uploads them
 * together as a multipart request. Tapping the choose-file control checks read-storage permission
 * and then opens a single-document picker. onActivityResult turns the picked path into `file` and
 * `selectedFileURI`, which the submit handler needs. Submitting checks that a file is attached and
 * a connection exists, then checks the three text fields. It then sends the file, title,
 * description, benefits and category id through the app's endpoints and, on success, opens
 * UserIdeaListActivity. getUserData reads the newest stored user row when the screen is created.
 */
package com.ixnoto.app.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ConnectionCheckUtility;
import com.ixnoto.app.Utilities.ErrorHandlingUtility;
import com.ixnoto.app.Utilities.RealPathUtil;
import com.ixnoto.app.dbHelper.DatabaseHelper;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.ErrorModel;
import com.ixnoto.app.permission.PermissionsActivity;
import com.ixnoto.app.permission.PermissionsChecker;
import com.facebook.internal.Utility;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.Orientation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Form screen for submitting an idea; the idea category comes in through the IDEA_CATEGORY_ID
 * intent extra.
 */
public class SubmitYourIdea extends BaseActivity {
    TextView choosedFileName;
    @BindView(R.id.choose_file_button)
    TextView chooseFile;
    EditText titleET,descriptionET,benifitsET;
    /**
     * getUserData fills this with the email_od value of the last stored row, or leaves it empty
     * when the table has no rows.
     */
    List<String> userEmail = new ArrayList<>();
    /**
     * Set only in onActivityResult; while it is null, tapping submit only shows "Unable to get
     * file".
     */
    File file;
    DatabaseHelper dbHelper;
    LinearLayout submitIdeaTV;
    ConnectionCheckUtility connectionCheckUtility;
    /**
     * Passed to the picker as the preselected entries and replaced with a new list on each
     * successful pick.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    String filePath = null;
    Uri selectedFileURI,selectedFileRealUri,fileUri;
    List<File> files = new ArrayList<>();
    /**
     * Read from the intent with a default of 0 and sent as the fifth multipart field.
     */
    int ideaCategoryId;
     PermissionsChecker checker;

    @BindView(R.id.submit_ll)
    LinearLayout submitll;
    /**
     * Only read access to external storage is checked before the picker opens.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE };


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_your_idea);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // setStatusBarColor exists from API 21 onward, so it is guarded; the flag changes above
        // run on every version.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.department_color));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Submit Your Idea");
        toolbar.setBackgroundColor(getResources().getColor(R.color.department_color));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        titleET = (EditText)findViewById(R.id.title);
        descriptionET = (EditText)findViewById(R.id.description);
        benifitsET = (EditText)findViewById(R.id.benifits);
        submitIdeaTV = (LinearLayout)findViewById(R.id.submit_idea_button);
        dbHelper = new DatabaseHelper(this);
        getUserData();
        connectionCheckUtility = new ConnectionCheckUtility(this);
        choosedFileName = (TextView)findViewById(R.id.choosed_file_name);
        ideaCategoryId = getIntent().getIntExtra("IDEA_CATEGORY_ID",0);

        // Tapping the form background hides the soft keyboard.
        submitll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        init();
        checker=new PermissionsChecker(this);
        chooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission it starts PermissionsActivity with request code 0.
                // onActivityResult here does not act on code 0, so the user taps again after
                // granting to open the picker.
                if(checker.lacksPermissions(PERMISSIONS_READ_STORAGE)){
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                }else {
                    showFileChooser();
                }
            }
        });
        submitIdeaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: attached file, network, title, description, benefits,
                // then selectedFileURI. The first failure sets an error or shows a toast and stops
                // the submit.
                if (file != null) {
                    if(!connectionCheckUtility.isConnected()){
                        showToastLong("Please check your Internet connection");
                        return;
                    }
                   if(titleET.getText().length() == 0){
                       titleET.setError("Please type about your idea");
                       titleET.requestFocus();
                       return;
                   }else if(descriptionET.getText().toString().length() == 0){
                       descriptionET.setError("Please describe your idea");
                       descriptionET.requestFocus();
                       return;
                   }else if(benifitsET.getText().toString().length() == 0){
                       benifitsET.setError("Please type key benefits of your idea");
                       benifitsET.requestFocus();
                       return;
                   }else  if (selectedFileURI==null) {
                       Toast.makeText(getApplicationContext(), "Please attach your file ", Toast.LENGTH_SHORT).show();
                       return;
                   }

                    // The file becomes a part named suggestionFile that carries the file's own
                    // name. Each text field is sent as its raw string with an application/json
                    // media type.
                    RequestBody requestFile =
                            RequestBody.create(
                                    okhttp3.MediaType.parse("multipart/form-data"),

                                    file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("suggestionFile", file.getName(), requestFile);
                    RequestBody titleBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), titleET.getText().toString());
                    RequestBody descriptionBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), descriptionET.getText().toString());
                    RequestBody benefiscBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), benifitsET.getText().toString());
                    RequestBody typeBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), String.valueOf(ideaCategoryId));

                    // The progress dialog is dismissed on every response and failure path below.
                    showProgressDialog("Please wait","");
                    PoliticianApplication.getApp()
                            .getEndPoints()
                            .submitIdea(body, titleBody, descriptionBody, benefiscBody,typeBody)
                            .enqueue(new Callback<BaseModel>() {
                                @Override
                                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                    if (response.isSuccessful()){
                                        dismissProgress();
                                        BaseModel baseModel = response.body();
                                           // A successful HTTP reply whose body is null or has a
                                           // false status only dismisses the dialog, so the user
                                           // stays on the form with no message.
                                           if(baseModel !=null && baseModel.getStatus()){
                                               Toast.makeText(getApplicationContext(),baseModel.getMessage(),Toast.LENGTH_SHORT).show();
                                               Intent intent = new Intent(getApplicationContext(), UserIdeaListActivity.class);
                                               startActivity(intent);
                                               finish();
                                           }
                                    } else {
                                        dismissProgress();
                                        // A non-2xx reply is parsed by handleError, which shows
                                        // the server's message if one can be read.
                                        handleError(response);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseModel> call, Throwable t) {
                                    // Reached on transport failures such as no network or a
                                    // timeout.
                                    dismissProgress();
                                    showToast("Unable to upload file !!! Please retry");
                                    t.printStackTrace();
                                }
                            });
                }else{
                    showToast("Unable to get file");
                }
            }
        });

    }

    /**
     * Opens the picker for exactly one document; images, video, GIFs, camera and select-all are
     * turned off, and folder view is on.
     */
    private void showFileChooser() {

        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableVideoPicker(false)
                .enableDocSupport(true)
                .enableImagePicker(false)
                .enableCameraSupport(false)
                .showGifs(false)
                .showFolderView(true)
                .enableSelectAll(false)
                .enableImagePicker(false)
                .setCameraPlaceholder(R.drawable.ic_camera)
                .withOrientation(Orientation.UNSPECIFIED)
                .pickFile(this);

    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 234 is handled; the first entry of SELECTED_DOCS is used for both
            // selectedFileURI and the upload file.
            case 234:
                if (resultCode == RESULT_OK) {
                    photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    selectedFileURI = Uri.parse(photoPaths.get(0));
                    // The picked string is parsed as a Uri and resolved to a filesystem path by
                    // getRealPathFromURIPath.
                    file = new File(getRealPathFromURIPath(Uri.parse(photoPaths.get(0)), SubmitYourIdea.this));
                    if(file !=null) {
                        choosedFileName.setText(file.getName());
                    }
                }
        }
    }

    /**
     * Queries the content Uri, reads its display name and size from the first row, and logs both.
     * It returns the name only when checkOtherFileType accepts it. It returns null for a null
     * argument, a null cursor, a missing column or any other extension.
     */
    public String getFileName(Context context, Uri uri) {
        if (uri == null || context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        if (nameIndex < 0 || sizeIndex < 0) {
            cursor.close();
            return null;
        }
        Log.e("File Name : ", cursor.getString(nameIndex));
        Log.e("File Size : ", Long.toString(cursor.getLong(sizeIndex)));
        String name = cursor.getString(nameIndex);
        cursor.close();
        if (checkOtherFileType(name)) {
            return name;
        } else {
            return null;
        }
    }

    /**
     * Case-insensitive extension test: "Plan.DOCX" becomes "plan.docx" and passes. Null, empty or
     * other extensions, such as ".jpg", return false.
     */
    private Boolean checkOtherFileType(String filePath) {
        if (!Utility.isNullOrEmpty(filePath)) {
            String f = filePath.toLowerCase();
            if (f.endsWith(".pdf") || f.endsWith(".doc") || f.endsWith(".docx")
                    || f.endsWith(".txt")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves a Uri to a path. A missing or file scheme gives getPath(). A content scheme gives
     * the DATA column of the first row. Any other scheme, or a content query with no row or no
     * column, gives null.
     */
    public static String getRealFilePath(Context context, Uri fileUri) {
        if (null == fileUri) {
            return null;
        }
        String realPath = null;
        String uriSchema = fileUri.getScheme();
        if (null == uriSchema) {
            realPath = fileUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(uriSchema)) {
            realPath = fileUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uriSchema)) {
            Cursor cursor = context.getContentResolver().query(fileUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int colIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);

                    if (colIndex > -1) {
                        realPath = cursor.getString(colIndex);
                    }
                }
                cursor.close();
            }
        }
        return realPath;
    }

    /**
     * Reads the DATA column for the Uri. If the query returns no cursor it falls back to the Uri's
     * own path. If the column value is null it asks RealPathUtil.getRealPathFromURI_API19 instead.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = getContentResolver().query(contentURI, projection, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(projection[0]);
            String realFileName = cursor.getString(column_index);
            cursor.close();
            if (realFileName == null) {
                realFileName = RealPathUtil.getRealPathFromURI_API19(SubmitYourIdea.this, contentURI);
            }
            return realFileName;
        }

    }

    /**
     * Overrides the base handler: the error body is parsed and its message toasted; if parsing
     * yields null, nothing is shown.
     */
    @Override
    void handleError(Response<?> response) {
        ErrorModel errorModel = ErrorHandlingUtility.parseError(response);
        if (errorModel != null) {
            showToast(errorModel.getMessage());
        }
    }

    /**
     * Uses the application context and the long duration for every message sent through this
     * helper.
     */
    void showToast(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads all rows from DatabaseHelper and takes only the last one; with zero rows it returns
     * without adding anything.
     */
    public void getUserData() {

        Cursor cursor = dbHelper.getAllData();
        if (cursor.getCount() == 0) {
            cursor.close();
            return;
        } else {
            if (cursor.moveToLast()) {
                cursor.getString(cursor.getColumnIndex("user_name"));
                String email = cursor.getString(cursor.getColumnIndex("email_od"));
                userEmail.add(email);

            }
        }
        cursor.close();
    }

    /**
     * Opens PermissionsActivity for the given permissions with request code 0.
     */
    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }



}
