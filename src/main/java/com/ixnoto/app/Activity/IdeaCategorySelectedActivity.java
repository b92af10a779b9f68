/*
 * Fills the idea category introduction from the starting Intent: Picasso loads IDEA_URL into the
 * poster, and IDEA_HEADER, IDEA_TITLE and IDEA_DESCRIPTION fill the text views. The submit button
 * starts SubmitYourIdea and passes IDEA_CATEGORY_ID on to it.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The introduction of one idea category: its poster, header, title and description; submit opens
 * SubmitYourIdea for the category.
 */
public class IdeaCategorySelectedActivity extends BaseActivity {

    @BindView(R.id.background_poster_image)
    ImageView backgroundPosterImage;
    @BindView(R.id.introduction_title)
    TextView introductionTitle;
    @BindView(R.id.idea_category_title)
    TextView categoryTitle;
    @BindView(R.id.submit_idea_button)
    LinearLayout submitButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_category_selected);
        // Binding after setContentView lets the four @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        setUpToolbar("Submit an idea");

        // The Intent is kept final so the click listener can read IDEA_CATEGORY_ID from it later.
        final Intent intent = getIntent();
        Picasso.with(this).load(intent.getStringExtra("IDEA_URL")).into(backgroundPosterImage);
        introductionTitle.setText(intent.getStringExtra("IDEA_HEADER"));
        categoryTitle.setText(intent.getStringExtra("IDEA_TITLE"));
        ((TextView) findViewById(R.id.idea_category_description)).setText(intent.getStringExtra("IDEA_DESCRIPTION"));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent submit = new Intent(getApplicationContext(), SubmitYourIdea.class);
                // When the starting Intent has no IDEA_CATEGORY_ID, 0 is passed on.
                submit.putExtra("IDEA_CATEGORY_ID", intent.getIntExtra("IDEA_CATEGORY_ID", 0));
                startActivity(submit);
            }
        });
    }
}
