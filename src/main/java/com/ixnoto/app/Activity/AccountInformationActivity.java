/*
 * Shows the signed-in user's profile details for editing and sends the changes to the server.
 * onCreate fills the form from the session's user model and converts the stored date of birth from
 * the server's timestamp format to day/month/year for display. The date field is read-only and
 * changes only through DatePickerFragment, which writes straight into the shared static edDob
 * field. Saving checks gender, date of birth and name in that order, then builds a new UserModel
 * from the edits plus ids kept in the session and posts it. On success the session copy is
 * replaced and MyProfileActivity opens in place of this screen.
 */
package com.ixnoto.app.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.SessionUtility;
import com.ixnoto.app.model.UserModel;
import com.ixnoto.app.model.UserModelResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AccountInformationActivity extends BaseActivity {
  @BindView(R.id.male_button)
  RadioButton maleButton;
  @BindView(R.id.female_button)
  RadioButton femaleButton;
  @BindView(R.id.transgender_button)
  RadioButton transgenderButton;
  @BindView(R.id.gender_group)
  RadioGroup genderGroup;
  @BindView(R.id.user_name_input)
  EditText userNameTV;
  @BindView(R.id.about_me)
  EditText aboutMe;
  @BindView(R.id.user_email)
  EditText userEmail;
  /**
   * userDOB and edDob have no binding annotation, so onCreate looks them up itself with
   * findViewById.
   */
  ImageView userDOB;
  /**
   * Static so the static nested DatePickerFragment can write the picked date into it; it holds the
   * date as dd/MM/yyyy text, for example "05/01/1990".
   */
  static EditText edDob;
  @BindView(R.id.saveData)
  Button saveData;
  @BindView(R.id.account_info_ll)
  LinearLayout accountInfoll;
  /**
   * Holds "m", "f" or "t", set from the stored gender in onCreate and then by the gender group's
   * checked-change listener; the save handler sends this value as the gender.
   */
  String gender;

  SessionUtility sessionUtility;
  UserModel userModel;
  static String dob;


  /**
   * Wraps the base context with Calligraphy so the layouts inflated here get its font handling.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_information);
    ButterKnife.bind(this);
    Window window = getWindow();
    sessionUtility = new SessionUtility(this);
    // Looked up after ButterKnife.bind because this field is not part of the binding.
    edDob = (EditText) findViewById(R.id.date_of_birth);
    userDOB = (ImageView) findViewById(R.id.userdob);

    // Disabled so the date cannot be typed in; it changes only through the picker opened from the
    // userDOB icon, which keeps the text in a format parseDate can read.
    edDob.setEnabled(false);

    // The translucent-status flag is cleared and system-bar drawing is enabled because
    // setStatusBarColor takes effect only with these window flags.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.icon_color));
    }
        /*Toolbar settings*/
    Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Account Information");
    toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));

    // The toolbar's back arrow simply closes this screen without saving anything.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    /*set  data if any*/
    if (sessionUtility.getUserModel().getGender() != null) {
      // Gender codes are matched without regard to case; an unknown code leaves all three buttons
      // unchecked.
      if (sessionUtility.getUserModel().getGender().equalsIgnoreCase("m")) {
        maleButton.setChecked(true);
        gender = "m";
      } else if (sessionUtility.getUserModel().getGender().equalsIgnoreCase("f")) {
        femaleButton.setChecked(true);
        gender = "f";
      } else if (sessionUtility.getUserModel().getGender().equalsIgnoreCase("t")) {
        transgenderButton.setChecked(true);
        gender = "t";
      } else {
        maleButton.setChecked(false);
      }
    }

    // Name, about-me and email fall back to empty text when the session holds null for them.
    if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getName() != null) {
      userNameTV.setText(sessionUtility.getUserModel().getName());
    } else {
      userNameTV.setText("");
    }

    if (sessionUtility.getUserModel().getAboutMe() != null) {
      aboutMe.setText(sessionUtility.getUserModel().getAboutMe());
    } else {
      aboutMe.setText("");
    }

    if (sessionUtility.getUserModel().getEmail() != null) {
      userEmail.setText(sessionUtility.getUserModel().getEmail());
    } else {
      userEmail.setText("");
    }

    // The session keeps the date as "yyyy-MM-dd HH:mm:ss", and it is shown as "dd/MM/yyyy"; for
    // example "1990-01-05 00:00:00" is displayed as "05/01/1990".
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
    Date birthDate = null;
    String strDob = "";
    // With no stored date of birth, or one in another format, the field stays empty, and the save
    // handler then refuses to submit until a date is picked.
    if (sessionUtility.getUserModel().getDob() != null) {

      try {
        birthDate = dateFormat.parse(sessionUtility.getUserModel().getDob());
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (birthDate != null) {
        strDob = inputFormatter.format(birthDate);
      }

      edDob.setText(strDob);
    } else {
      edDob.setText("");
    }

    init();
    // Tapping the background layout hides the soft keyboard.
    accountInfoll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        hideKeyboard();
      }
    });

    userDOB.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showTruitonDatePickerDialog(v);
      }
    });

    // Maps the checked button id to the one-letter gender code that the save handler sends.
    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        if (i == R.id.male_button) {
          gender = "m";
        } else if (i == R.id.female_button) {
          gender = "f";
        } else if (i == R.id.transgender_button) {
          gender = "t";
        }
      }
    });

    /*Saving user data*/
    saveData.setOnClickListener(new View.OnClickListener() {
      // Each failed check shows a toast and returns before any request is built, so the server
      // receives only forms that have a gender, a date and a name.
      @Override public void onClick(View v) {

        // Accepts only one of the three known button ids, so an unchecked group (id -1) is
        // rejected.
        if (genderGroup.getCheckedRadioButtonId() == R.id.male_button
            || genderGroup.getCheckedRadioButtonId() == R.id.female_button
            || genderGroup.getCheckedRadioButtonId() == R.id.transgender_button) {
          Log.e("gender", "checked");
        } else {
          Toast.makeText(getApplicationContext(), "Please select gender", Toast.LENGTH_SHORT)
              .show();
          return;
        }

        if (edDob == null || edDob.getText().length() < 1) {
          Toast.makeText(getApplicationContext(), "Please select Date of Birth",
              Toast.LENGTH_SHORT).show();
          return;
        }

        if (userNameTV.getText().length() < 1) {
          Toast.makeText(AccountInformationActivity.this, "Please enter your name",
              Toast.LENGTH_SHORT).show();
          return;
        }

        // A fresh model is built instead of editing the session copy, so the session stays
        // unchanged unless the server confirms the update.
        UserModel userModel = new UserModel();
        userModel.setGender(gender);
        // The displayed dd/MM/yyyy text is turned back into the server's timestamp format by
        // parseDate.
        userModel.setDob(parseDate(edDob.getText().toString()));
        userModel.setName(userNameTV.getText().toString());
        userModel.setAboutMe(aboutMe.getText().toString());

        // State, party and Lok Sabha constituency ids are copied from the session so they go along
        // with the update; a missing state or constituency, or a party id of 0, is treated as
        // unset and left off.
        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getState() != null) {
          userModel.setStateId(
              PoliticianApplication.getApp().getSessionUtility().getUserModel().getState().getId());
        }

        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getPoliticalPartyId()
            != 0) {
          userModel.setPoliticalPartyId(PoliticianApplication.getApp()
              .getSessionUtility()
              .getUserModel()
              .getPoliticalPartyId());
        }

        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getLsConstituency()
            != null) {
          userModel.setLsConstituencyId(PoliticianApplication.getApp()
              .getSessionUtility()
              .getUserModel()
              .getLsConstituency()
              .getId());
        }

        // The request runs asynchronously through Retrofit, and its callbacks run on the main
        // thread, so they can update the UI directly.
        PoliticianApplication.getApp()
            .getEndPoints()
            .updateAccount(userModel)
            .enqueue(new Callback<UserModelResult>() {
              @Override
              public void onResponse(Call<UserModelResult> call, Response<UserModelResult> response) {
                // A non-success HTTP status is ignored without any message, and the user stays on
                // the form.
                if(response.isSuccessful()){

                  UserModelResult userModelResult = response.body();

                  Toast.makeText(AccountInformationActivity.this,"Account Information Updated",Toast.LENGTH_SHORT).show();
                    // The session model is replaced only when the response carries a user model,
                    // so a success with an empty body keeps the old session data.
                    if(userModelResult != null && userModelResult.getUserModel() != null){
                      PoliticianApplication.getApp().getSessionUtility().setUserDetail(userModelResult.getUserModel());
                    }
                    // The activity finishes after starting MyProfileActivity, so pressing back
                    // from the profile does not return to this form.
                    Intent intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                    startActivity(intent);
                    finish();

                }

              }

              // A network failure is only logged, and the form stays open for another try.
              @Override
              public void onFailure(Call<UserModelResult> call, Throwable t) {
                t.printStackTrace();
              }
            });
      }
    });
  }

  /**
   * Passes the current field text to the picker as "dateAsText", so the dialog opens on the date
   * already shown.
   */
  public void showTruitonDatePickerDialog(View v) {
    DialogFragment df = new DatePickerFragment();
    Bundle args = new Bundle();
    args.putString("dateAsText", edDob.getText().toString());
    df.setArguments(args);
    df.show(getSupportFragmentManager(), "datePicker");
  }

  /**
   * Static nested dialog fragment that has no reference to the activity instance; it reads the
   * starting date from its arguments and writes the result into the static edDob.
   */
  public static class DatePickerFragment extends DialogFragment
      implements DatePickerDialog.OnDateSetListener {

    /**
     * Parses the argument as dd/MM/yyyy and falls back to today when it is empty or cannot be
     * parsed, then opens a light-themed date picker on that day.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
      String dateAsText = getArguments().getString("dateAsText");

      Date d = new Date();
      Date dateOfDropDown = null;
      Calendar c = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

      try {
        try {
          dateOfDropDown = sdf.parse(dateAsText);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      } catch (android.net.ParseException e) {
        e.printStackTrace();
      }

      // Calendar.setTime gives year, month and day from the parsed date; for "05/01/1990" the
      // picker opens at year 1990, month 0 and day 5.
      if (dateOfDropDown != null) {
        c.setTime(dateOfDropDown);
      } else {
        c.setTime(d);
      }

      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      int day = c.get(Calendar.DAY_OF_MONTH);
      int hour = c.get(Calendar.HOUR_OF_DAY);
      int minute = c.get(Calendar.MINUTE);
      int second = c.get(Calendar.SECOND);
      c.add(Calendar.DAY_OF_MONTH, -6);
      Date minDate = c.getTime();
      long minLong = minDate.getTime();

      // Create a new instance of DatePickerDialog and return it
      DatePickerDialog datePickerDialog =
          new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);

      // The maximum date is the moment the dialog is created, so no future date of birth can be
      // picked.
      datePickerDialog.getDatePicker().setMaxDate(d.getTime());
      return datePickerDialog;
    }

    /**
     * Writes the chosen date into edDob as day/month/year without zero padding, for example
     * "5/1/1990"; SimpleDateFormat still reads this with dd/MM/yyyy because numeric fields accept
     * fewer digits.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

      Calendar todayDate = Calendar.getInstance();
      // DatePicker months start at 0, so January (0) becomes 1 for display.
      monthOfYear = monthOfYear + 1;

      edDob.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
    }
  }

  /**
   * Turns the displayed dd/MM/yyyy text into the server's "yyyy-MM-dd HH:mm:ss" form, with
   * midnight as the time; for example "05/01/1990" becomes "1990-01-05 00:00:00".
   */
  @Override public String parseDate(String dobDate) {
    DateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    Date birthDate = null;
    String strDobId = "";

    try {
      // Parsed in the device's default time zone, and formatted back in the same zone, so the
      // calendar day stays the same.
      birthDate = dateFormatter.parse(dobDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // Convert the displayed date into the server's format
    strDobId = fromServer.format(birthDate);

    return strDobId;
  }
}
