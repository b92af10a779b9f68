/*
 * Has no layout of its own. On creation it asks the server whether a live stream is running,
 * routes the user on, and finishes itself in every successful case. A YouTube source opens
 * VideoPlayerActivity with the video id under VIDEO_ID. Any other source opens ChatViewActivity on
 * a fixed web page. A false status shows a toast and opens MainActivity. A non-2xx response or a
 * network failure shows its message and closes this screen, going back to where it was opened.
 */
package com.ixnoto.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.model.YouTubeModelResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckforLive extends BaseActivity {

    boolean isFBORYOUTUBE = false;
    String youTubeID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkForLive();
    }

    private void checkForLive() {
        PoliticianApplication.getApp().getEndPoints().getLiveVideoID()
                .enqueue(new Callback<YouTubeModelResult>() {
                    @Override
                    public void onResponse(Call<YouTubeModelResult> call, Response<YouTubeModelResult> response) {
                        if(response.isSuccessful()){

                            YouTubeModelResult model = response.body();

                            if(model.getStatus()){

                                // CHECK WHAT KIND OF SOURCE IS THIS
                                if(model.getYouTubeModel().getSOURCE().equals("YOUTUBE")){

                                    youTubeID = model.getYouTubeModel().getID();

                                    // START VIDEO PLAYER ACTIVITY
                                    Intent intent = new Intent(getApplicationContext(),
                                            VideoPlayerActivity.class);
                                    intent.putExtra("VIDEO_ID",youTubeID);
                                    startActivity(intent);
                                    // finish after startActivity removes this routing screen from
                                    // the back stack, so Back from the player does not return to
                                    // an empty screen.
                                    finish();
                                }
                                else{

                                    // open FB live web view
                                    Intent i = new Intent(getApplicationContext(), ChatViewActivity.class);
                                    i.putExtra("Title", "Live ");
                                    i.putExtra("WebURL","http://app.politician.example/fblive");
                                    startActivity(i);
                                    finish();
                                }

                            }
                            else{

                                // showToastLong comes from BaseActivity; the toast is shown before
                                // MainActivity opens.
                                showToastLong( "No live streaming available");

                                // START MAIN ACTIVITY HERE
                                Intent intent = new Intent(getApplicationContext(),
                                        MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            handleError(response);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<YouTubeModelResult> call, Throwable t) {
                        t.printStackTrace();
                        showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                        finish();
                    }
                });

    }
}
