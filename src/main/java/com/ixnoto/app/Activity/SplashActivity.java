/*
 * Runs the splash screen and sends the user on to MainActivity. On later launches it waits 2000 ms
 * and moves on, showing the side images and the full two-line quote at once. On the first launch
 * it plays a song and runs a chain of animations, one listener starting the next: centerImage
 * shrinks, then leftImage shrinks, then rightImage fades in. When the fade ends the quote appears,
 * typed out on newer Android versions, and a tappable continueLayout appears. The PrefManager
 * first-launch flag picks the path, and it is cleared as soon as the first path is chosen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.PrefManager;
import com.ixnoto.app.Views.TypeWriter;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends BaseActivity {
    TypeWriter meraBharatMahanTV,meraBharatMahanTV1;
    PrefManager prefManager;
    TextView continuetext;
    /**
     * height, width and scalewidth are filled only on the first-launch path; scalewidth is read
     * again by MyAnimationListener, so it must be set before the first animation ends.
     */
    int height;
    int width;
    float scalewidth;
    LinearLayout continueLayout;

    boolean isReturnAnimation = true;
    Animation animFadein, animMoveLeft;
    MediaPlayer songMediaPlayer,typingMediaPlayer;
    Button check;
    ImageView leftModiIV,rightVivekaNandIV;
    ImageView leftImage,rightImage,centerImage;
    FrameLayout transitionsContainer;
    Handler handler = new Handler();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        setContentView(R.layout.activity_splash);
        leftModiIV = (ImageView)findViewById(R.id.image_for_left_namo);
        rightVivekaNandIV = (ImageView)findViewById(R.id.image_for_to_swami);

        centerImage = (ImageView)findViewById(R.id.image_for_left);
        leftImage = (ImageView)findViewById(R.id.image_for_top);
        rightImage = (ImageView)findViewById(R.id.image_for_right);
        continueLayout = (LinearLayout)findViewById(R.id.continue_layout);
        continuetext = (TextView)findViewById(R.id.continue_text);
        meraBharatMahanTV = (TypeWriter)findViewById(R.id.mera_bharat_mahan_text);
        meraBharatMahanTV1 = (TypeWriter)findViewById(R.id.mera_bharat_mahan_text1);

        prefManager = new PrefManager(this);
        // PrefManager decides the path: a returning user gets the short timed splash, and a
        // first-time user gets the animated intro.
        if(!prefManager.isFirstTimeLaunch()) {
            // The Handler is created on the main thread, so the Runnable runs there after 2000 ms,
            // unless the splash is left first (onDestroy drops it); finish() keeps the back button
            // from returning to the splash.
            handler.postDelayed(
                    new Runnable() {
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);


            // On this path the side images and the complete quote are shown at once, and nothing
            // is animated or played.
            leftModiIV.setVisibility(View.VISIBLE);
            rightVivekaNandIV.setVisibility(View.VISIBLE);
            meraBharatMahanTV.setText("\" देश हमें देता है सब कुछ");
            meraBharatMahanTV1.setText("हम भी तो कुछ देना सीखें\"");

        } else {
            // The flag is cleared before any animation starts, so leaving the app mid-intro still
            // skips the intro on the next launch.
            prefManager.setFirstTimeLaunch(false);
            leftImage.setVisibility(View.GONE);
              rightImage.setVisibility(View.GONE);
            centerImage.setVisibility(View.VISIBLE);
            playSareJahan();


            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            height = metrics.heightPixels;
            width = metrics.widthPixels;
            // The divisor sets where the pivots lie; for a 1080 px wide screen scalewidth is
            // 1080/3.5 ≈ 308.6 px.
            scalewidth =  width/3.5f;

            // Shrinks the image from full size to half in both axes around a pivot scalewidth
            // pixels left of its left edge and 2.5 view-heights above its top. Halving moves every
            // point halfway toward that pivot, so the image drifts up and to the left as it
            // shrinks.
            final ScaleAnimation scaleAnim =
                    new ScaleAnimation(
                            1, 0.5f,1, 0.5f,
                            Animation.ABSOLUTE, -1
                            * scalewidth, Animation.RELATIVE_TO_SELF,
                            -2.5f);
            scaleAnim.setDuration(3000);
            scaleAnim.setRepeatCount(0);
            scaleAnim
                    .setInterpolator(new AccelerateDecelerateInterpolator());

            // View animations do not change layout, so these fill flags keep the shrunken, shifted
            // image on screen after the animation ends instead of snapping back.
            scaleAnim.setFillAfter(true);
            scaleAnim.setFillBefore(true);
            scaleAnim.setFillEnabled(true);

            // MyAnimationListener starts the second stage when this one ends; the whole intro runs
            // through this chain of listeners.
            scaleAnim.setAnimationListener(new MyAnimationListener());

            // onCreate already runs on the UI thread, so runOnUiThread runs this block right away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    centerImage.startAnimation(scaleAnim);
                }
            });

            
        }


    }

    /**
     * Second link of the chain: when centerImage finishes, it shows leftImage and runs a matching
     * shrink on it.
     */
    private class MyAnimationListener implements Animation.AnimationListener {

        public MyAnimationListener(){

        }


        public void onAnimationEnd(Animation animation) {
            // leftImage was set to GONE in onCreate; it must be made visible first, or its
            // animation would not be seen.
            leftImage.setVisibility(View.VISIBLE);

            // Same half-size shrink, but the pivot lies 2.5 × scalewidth to the right of the
            // view's left edge (about 771 px on a 1080 px screen). leftImage therefore drifts up
            // and to the right while centerImage stays where its own fill left it.
            final ScaleAnimation scaleAnim =
                    new ScaleAnimation(
                            1, 0.5f,1, 0.5f,
                            Animation.ABSOLUTE,
                            scalewidth*2.5f, Animation.RELATIVE_TO_SELF,
                            -2.5f);
            scaleAnim.setDuration(3000);
            scaleAnim.setRepeatCount(0);
            scaleAnim
                    .setInterpolator(new AccelerateDecelerateInterpolator());

            scaleAnim.setFillAfter(true);
            scaleAnim.setFillBefore(true);
            scaleAnim.setFillEnabled(true);

            scaleAnim.setAnimationListener(new MyAnimationListenerNew());

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leftImage.startAnimation(scaleAnim);
                }
            });
        }

        public void onAnimationRepeat(Animation animation) {

        }

        public void onAnimationStart(Animation animation) {

        }

    }

    /**
     * Third link: when leftImage finishes, it reveals rightImage with the fade_in resource
     * animation.
     */
    private class MyAnimationListenerNew implements Animation.AnimationListener {

        public MyAnimationListenerNew(){

        }


        public void onAnimationEnd(Animation animation) {
            rightImage.setVisibility(View.VISIBLE);

            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fade_in);

            // FadeInAnimationListener is the last link and starts the quote and the continue
            // control.
            fadeIn.setAnimationListener(new FadeInAnimationListener());
            rightImage.startAnimation(fadeIn);
        }

        public void onAnimationRepeat(Animation animation) {

        }

        public void onAnimationStart(Animation animation) {

        }

    }


    /**
     * Plays the typewriter sound on a loop while the quote is being typed; it keeps playing until
     * the final typing callback, or onDestroy, calls release().
     */
    public void typewritesound() {
        typingMediaPlayer=MediaPlayer.create(this, R.raw.typewriter);
        typingMediaPlayer.setLooping(true);

        if (typingMediaPlayer != null) {
            typingMediaPlayer.start();
        } else {
            typingMediaPlayer.reset();
            try {
                typingMediaPlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            typingMediaPlayer.start();
        }

    }

    /**
     * Plays the song once, without looping, as the intro animations start.
     */
    public void playSareJahan() {
        songMediaPlayer=MediaPlayer.create(this, R.raw.sarre_jahan);

        if (songMediaPlayer != null) {
            songMediaPlayer.start();
        } else {
            songMediaPlayer.reset();
            try {
                songMediaPlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            songMediaPlayer.start();
        }

    }

    /**
     * Final stage: once rightImage has faded in, it shows the quote and wires continueLayout to
     * open MainActivity.
     */
    private class FadeInAnimationListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // On API 22 and lower the whole quote and continueLayout appear at once, with no
            // typing, no typing sound and no blinking.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                meraBharatMahanTV.setText("\" देश हमें देता है सब कुछ");
                meraBharatMahanTV1.setText("हम भी तो कुछ देना सीखें\"");
                continueLayout.setVisibility(View.VISIBLE);

            }else{


                // The opening quote mark and first syllable are set directly; the rest is appended
                // by the chained pause/type calls.
                meraBharatMahanTV.setText("\" दे");

                typewritesound();
                // Pauses are mostly 80 ms, with 180–200 ms gaps after word endings. The Runnable
                // passed to run holds the next step, so the second line begins only from that
                // callback.
                meraBharatMahanTV.pause(80)
                        .type("श ").pause(180).type("ह").pause(200).type("में ").pause(80).type("दे").pause(80).type("ता").pause(80)
                        .type(" है  ").pause(200).type("स").pause(80).type("ब ").pause(80).type("कु").pause(80).type("छ").pause(200)

                        .run(new Runnable() {
                            @Override
                            public void run() {
                                meraBharatMahanTV1.setEnabled(false);
                                meraBharatMahanTV1.pause(80).type("ह").pause(80).type("म ").pause(200).type("भी ").pause(80).type("तो ").pause(80).type("कु").pause(80)
                                        .type("छ ").pause(200).type("दे").pause(80).type("ना ").pause(80).type("सी").pause(80).type("खें \"").pause(200)
                                        .run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Both lines are complete at this point, so the
                                                // looping typing sound is stopped and released (as
                                                // onDestroy may have done already) and
                                                // continueLayout is revealed.
                                                typingMediaPlayer.release();
                                                continueLayout.setVisibility(View.VISIBLE);

                                                // Alpha runs 0→1 over 1000 ms and then reverses,
                                                // repeating forever, which makes the continue text
                                                // blink on a cycle of about 2 s.
                                                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                                                anim.setDuration(1000); //You can manage the blinking time with this parameter
                                                anim.setStartOffset(20);
                                                anim.setRepeatMode(Animation.REVERSE);
                                                anim.setRepeatCount(Animation.INFINITE);
                                                continuetext.startAnimation(anim);
                                            }
                                        });
                            }
                        });


            }

            // The click listener is attached as soon as the fade ends on both paths. On newer APIs
            // the layout stays invisible until typing finishes, so the tap only becomes available
            // then.
            continueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Leaving the splash drops the pending move to MainActivity and stops and releases the song and
     * the typing sound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (songMediaPlayer != null) {
            songMediaPlayer.release();
        }
        if (typingMediaPlayer != null) {
            typingMediaPlayer.release();
        }
    }

}
