/*
 * Fills the card's text views from the application's BoothModel in onCreate, then saves the card
 * once it has been laid out. The view is drawn into a bitmap and written as a PNG named after the
 * voter's ID card number, with a toast for the outcome.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.Booth.BoothModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The booth card of the voter in PoliticianApplication.getBoothModel(); once drawn, the card is
 * saved as an image under DCIM/DHV, where KnowYourBoothActivity lists the saved cards.
 */
public class ScreenShotActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);

        setUpToolbar("Your booth");

        final BoothModel boothModel = PoliticianApplication.getInstance().getBoothModel();
        ((TextView) findViewById(R.id.voter_name)).setText(boothModel.getName());
        ((TextView) findViewById(R.id.voter_relative)).setText(boothModel.getRelativeType() + " : " + boothModel.getRelativeName());
        ((TextView) findViewById(R.id.voter_serial_number)).setText("Serial number : " + boothModel.getSerialNumber());
        ((TextView) findViewById(R.id.voter_epic)).setText("EPIC number : " + boothModel.getIdCardNo());
        ((TextView) findViewById(R.id.voter_booth)).setText("Booth " + boothModel.getBoothNumber() + " : " + boothModel.getBoothName());

        final View card = findViewById(R.id.booth_card);
        // Posted so it runs after layout. In onCreate the card still has width and height 0, and
        // Bitmap.createBitmap throws for a zero size.
        card.post(new Runnable() {
            @Override
            public void run() {
                saveCard(card, boothModel.getIdCardNo());
            }
        });
    }

    private void saveCard(View card, String name) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1000 by 600 card needs 2,400,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/DHV/");
        // mkdirs returns false when the folder already exists, and its result is not checked; a
        // folder that cannot be made shows up as an IOException when the file is opened.
        directory.mkdirs();
        // try-with-resources closes the stream; a card for the same ID card number overwrites the
        // earlier file.
        try (FileOutputStream out = new FileOutputStream(new File(directory, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showToastShort("Your booth card has been saved");
        } catch (IOException e) {
            showToastShort("Unable to save your booth card");
        }
    }
}
