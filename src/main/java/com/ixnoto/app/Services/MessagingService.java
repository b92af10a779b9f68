/*
 * Turns each incoming push message into a system notification. onMessageReceived pulls the title,
 * content, click action, type id and an optional image URL from the data payload. It downloads the
 * image synchronously and hands everything to sendNotification. That method maps the click action
 * to an activity intent, gating several screens on the application's sign-in status, wraps the
 * intent in a one-shot pending intent and posts either a big-picture or a plain notification. A
 * per-instance counter supplies both the notification id and the pending intent request code.
 */
package com.ixnoto.app.Services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixnoto.app.Activity.ActivityVideoDetailView;
import com.ixnoto.app.Activity.ChatActivity;
import com.ixnoto.app.Activity.CheckforLive;
import com.ixnoto.app.Activity.EmailPhoneVerificationActivity;
import com.ixnoto.app.Activity.MainActivity;
import com.ixnoto.app.Activity.MyPeopleActvityOptimized;
import com.ixnoto.app.Activity.MyProfileActivity;
import com.ixnoto.app.Activity.NotificationActivity;
import com.ixnoto.app.Activity.PollsAndSurveyActivity;
import com.ixnoto.app.Activity.SendVideoMessageActivity;
import com.ixnoto.app.Activity.SocialFeedsActivity;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MessagingService extends FirebaseMessagingService  {

    /**
     * Log tag for the payload dump in onMessageReceived.
     */
    public static final String TAG = "MyFirebaseMsgService";
    Bitmap bitmap ;
    Random random = new Random();
    /**
     * The starting id is random in 1000..9998: nextInt(8999) yields 0..8998, and 1000 is added.
     */
    int notiId = random.nextInt(9999-1000)+1000;
    /**
     * Click-action keys, matched by exact, case-sensitive equals against the payload's clickAction
     * value.
     */
    String OPEN_ARTICLE_VIEW = "OPEN_ARTICLE_VIEW";
    String OPEN_POLL_ACTIVE = "OPEN_POLL_ACTIVE";
    String OPEN_USER_PROFILE = "OPEN_USER_PROFILE";
    String OPEN_APPLICATION = "OPEN_APPLICATION";
    String OPEN_LIVE_VIEW = "OPEN_LIVE_VIEW";
    String OPEN_CHAT_VIEW = "OPEN_CHAT_VIEW";
    String OPEN_SOCIAL_BUZZ_FB = "OPEN_SOCIAL_BUZZ_FB";
    String OPEN_SOCIAL_BUZZ_TWITTER = "OPEN_SOCIAL_BUZZ_TWITTER";
    String OPEN_SOCIAL_BUZZ_INSTAGRAM = "OPEN_SOCIAL_BUZZ_INSTAGRAM";
    String OPEN_SOCIAL_BUZZ_YOUTUBE = "OPEN_SOCIAL_BUZZ_YOUTUBE";
    String OPEN_VIDEO_MESSAGE_SCREEN = "OPEN_VIDEO_MESSAGE_SCREEN";
    String OPEN_VIDEO_MESSAGE_DETAIL = "OPEN_VIDEO_MESSAGE_DETAIL";
    String OPEN_PHONE_EMAIL_VERIFICATION = "OPEN_PHONE_EMAIL_VERIFICATION";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title="";
        String content="";
        String clickAction="";
        String typeId = "0";
        // Incremented before use so each message gets a new notification id and request code;
        // posting with a repeated id would replace the earlier notification.
        notiId++;
        bitmap = null;

        // With an empty data payload the defaults stand: clickAction is the empty string rather
        // than null, so the routing falls to its final else and opens MainActivity, with typeId
        // "0".
        if (remoteMessage.getData().size() > 0) {

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference.
            typeId = String.valueOf(remoteMessage.getData().get("typeId"));
            String mediaUrl = remoteMessage.getData().get("mediaUrl");
            title = remoteMessage.getData().get("title");
            content = remoteMessage.getData().get("content");
            clickAction = remoteMessage.getData().get("clickAction");
            // Downloads over the network on the calling thread, so the notification is not posted
            // until this returns; any failure leaves bitmap null.
            bitmap = getBitmapfromUrl(mediaUrl);

        }
        final String AnotherActivity = remoteMessage.getData().get("AnotherActivity");

        sendNotification(content, title,bitmap,AnotherActivity,typeId,clickAction);

    }


    /**
     * The else-if chain picks the activity for the click action, and an unrecognised or null
     * action opens MainActivity. For example, OPEN_SOCIAL_BUZZ_YOUTUBE opens SocialFeedsActivity
     * with SOCIAL_FLAG "YOUTUBE" and FROM_NOTIFICATION 1.
     */
    private void sendNotification(String messageBody,String title,Bitmap profilepic,String AnotherActivity,String typeId,String clickAction) {

        Intent intent=null;


        if(clickAction!=null) {
            if (clickAction.equals(OPEN_ARTICLE_VIEW)){
                intent = new Intent(this, MyPeopleActvityOptimized.class);
                intent.putExtra("ArticleId", typeId);
                intent.putExtra("FROM_NOTIFICATION",1);
            }else if(clickAction.equals(OPEN_POLL_ACTIVE)){
                // Signed-out users are sent to MainActivity instead of the requested screen. The
                // same check guards chat, video detail and video message, and it guards the
                // profile screen with NotificationActivity as the fallback.
                if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    intent = new Intent(this,MainActivity.class);
                }else {
                    intent = new Intent(this, PollsAndSurveyActivity.class);
                }
            }else if(clickAction.equals(OPEN_APPLICATION)){
                intent = new Intent(this, NotificationActivity.class);
            }else if(clickAction.equals(OPEN_CHAT_VIEW)){
                if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    intent = new Intent(this,MainActivity.class);
                }else {
                    intent = new Intent(this, ChatActivity.class);
                }
            }else if(clickAction.equals(OPEN_VIDEO_MESSAGE_DETAIL)){
                if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    intent = new Intent(this, MainActivity.class);
                }else{
                    intent = new Intent(this,ActivityVideoDetailView.class);
                    // typeId is parsed as an integer here, so a payload with typeId "42" passes 42
                    // as VIDEO_ID.
                    intent.putExtra("VIDEO_ID",Integer.valueOf(typeId));
                    intent.putExtra("VIDEO_TYPE",false);
                }

            }else if(clickAction.equals(OPEN_VIDEO_MESSAGE_SCREEN)){
                if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    intent = new Intent(this,MainActivity.class);
                }else {
                    intent = new Intent(this, SendVideoMessageActivity.class);
                }
            }else if(clickAction.equals(OPEN_USER_PROFILE)){
                if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    intent = new Intent(this, NotificationActivity.class);
                }else {
                    intent = new Intent(this, MyProfileActivity.class);
                }
            }else if(clickAction.equals(OPEN_LIVE_VIEW)){
                // Live, social feed and verification screens open without any sign-in check.
                intent = new Intent(getApplicationContext(), CheckforLive.class);
            }else if(clickAction.equals(OPEN_SOCIAL_BUZZ_FB)){
                intent = new Intent(getApplicationContext(), SocialFeedsActivity.class);
                intent.putExtra("FROM_NOTIFICATION",1);
                intent.putExtra("SOCIAL_FLAG","FB");
            }else if(clickAction.equals(OPEN_SOCIAL_BUZZ_TWITTER)){
                intent = new Intent(getApplicationContext(), SocialFeedsActivity.class);
                intent.putExtra("FROM_NOTIFICATION",1);
                intent.putExtra("SOCIAL_FLAG","TWITTER");
            }else if(clickAction.equals(OPEN_SOCIAL_BUZZ_INSTAGRAM)){
                intent = new Intent(getApplicationContext(), SocialFeedsActivity.class);
                intent.putExtra("FROM_NOTIFICATION",1);
                intent.putExtra("SOCIAL_FLAG","INSTAGRAM");
            }else if(clickAction.equals(OPEN_SOCIAL_BUZZ_YOUTUBE)){
                intent = new Intent(getApplicationContext(),SocialFeedsActivity.class);
                intent.putExtra("FROM_NOTIFICATION",1);
                intent.putExtra("SOCIAL_FLAG","YOUTUBE");

            }else if(clickAction.equals(OPEN_PHONE_EMAIL_VERIFICATION)){
                intent = new Intent(getApplicationContext(),EmailPhoneVerificationActivity.class);

            }
            else{
                intent = new Intent(this, MainActivity.class);
            }
        }else{
            intent = new Intent(this, MainActivity.class);
        }
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once; using notiId as the request code
        // keeps the intents of separate notifications apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notiId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Both branches build the same notification: icons, color, title, text, default sound and
        // auto-cancel on tap. Only the first adds a BigPictureStyle showing the downloaded image.
        if(profilepic!=null){
            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
            s.bigPicture(profilepic);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            android.support.v7.app.NotificationCompat.Builder notificationBuilder =(android.support.v7.app.NotificationCompat.Builder) new android.support.v7.app.NotificationCompat.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new))
                    .setSmallIcon(R.drawable.ic_bjp_icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setStyle(s)
                    .setColor(getResources().getColor(R.color.bjp))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(s)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Because notiId is the id, later messages add new notifications rather than replacing
            // this one.
            notificationManager.notify(notiId, notificationBuilder.build());
        }else if(profilepic==null){
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            android.support.v7.app.NotificationCompat.Builder notificationBuilder =(android.support.v7.app.NotificationCompat.Builder) new android.support.v7.app.NotificationCompat.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notification_icon_new))
                    .setSmallIcon(R.drawable.ic_bjp_icon)
                    .setColor(getResources().getColor(R.color.bjp))
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notiId, notificationBuilder.build());
        }

    }


    /**
     * Opens an HTTP connection to the URL, decodes the response body with BitmapFactory and
     * returns the result; decodeStream itself returns null when the bytes are not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            // Any exception, such as a null or malformed URL or a failed connection, is logged and
            // turned into null, which makes the caller post the plain notification.
            e.printStackTrace();
            return null;

        }
    }
}
