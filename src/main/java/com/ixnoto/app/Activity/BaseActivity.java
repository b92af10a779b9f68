package com.ixnoto.app.Activity;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.EndPoints.EndPointInterface;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ErrorHandlingUtility;
import com.ixnoto.app.model.ErrorModel;

import retrofit2.Response;

/**
 * Shared helpers of the app's screens: the progress dialog, toasts, alerts, the keyboard, full
 * screen, the endpoints handle set by init() and the server error handler.
 */
public class BaseActivity extends AppCompatActivity {
    protected EndPointInterface endPoints;
    private ProgressDialog progressDialog;

    public void init() {
        endPoints = PoliticianApplication.getApp().getEndPoints();
    }

    public void fullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showProgressDialog(String title, String message) {
        dismissProgress();
        progressDialog = ProgressDialog.show(this, title, message);
    }

    /** Safe to call with no dialog shown, or more than once. */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showToastLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToastShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastBase(String message) {
        showToastShort(message);
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the message of the server's error body, if it has one. */
    void handleError(Response<?> response) {
        ErrorModel errorModel = ErrorHandlingUtility.parseError(response);
        if (errorModel != null && errorModel.getMessage() != null) {
            showToastLong(errorModel.getMessage());
        }
    }

    /** Screens that show server dates override this with their own formats. */
    public String parseDate(String date) {
        return date;
    }

    /** Every screen's toolbar shows its own toolbar_title, so the action bar leaves out the app's label. */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** The layout's tool_bar as the action bar, with the title and a back arrow that closes the screen. */
    protected Toolbar setUpToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return toolbar;
    }
}
