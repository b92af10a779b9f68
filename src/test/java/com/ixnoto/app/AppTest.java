package com.ixnoto.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.model.UserModelResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** Starts the stand-in server for a test class and points the app at it, as the settings do. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ixnoto.baseUrl", server.baseUrl());
        System.setProperty("ixnoto.pusherHost", "127.0.0.1");
        System.setProperty("ixnoto.pusherPort", String.valueOf(server.pusherPort()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    protected static PoliticianApplication app() {
        return PoliticianApplication.getApp();
    }

    /** Points the app at a closed port, as with no connection, or back at the stand-in server. */
    protected static void connected(boolean connected) {
        System.setProperty("ixnoto.baseUrl", connected ? server.baseUrl() : "http://127.0.0.1:1/");
        app().initRetrofit();
    }

    /** Runs the main looper until the condition holds (network answers come from OkHttp's threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** An account made on the server and kept in the session, as after log-in. */
    protected static void signIn(String name, String phone, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "users")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        app().getSessionUtility().setAuthTokenKey(new JsonParser().parse(json).getAsJsonObject()
                .getAsJsonObject("data").get("access_token").getAsString());
        app().getSessionUtility().setAuthenticationStatus(true);
        UserModelResult profile = app().getEndPoints().getUserProfile().execute().body();
        app().getSessionUtility().setUserDetail(profile.getUserModel());
    }
}
