/*
 * Acts as the process-wide Application and, on start, stores itself in a static field, sets the
 * default font, creates the session helper, builds the Retrofit endpoint interface and starts
 * loading the FFmpeg binary. Beyond that it is an in-memory holder through which screens pass data
 * by getters and setters: booth, assembly, video and good-deeds results, a page count and the
 * localization string. Every request made through getEndPoints passes a header interceptor that
 * reads the login state at request time through the static instance.
 */
package com.ixnoto.app.Application;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ixnoto.app.EndPoints.EndPointInterface;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.SessionUtility;
import com.ixnoto.app.model.Booth.AssemblyModelResult;
import com.ixnoto.app.model.Booth.BoothModel;
import com.ixnoto.app.model.DynamicIdModel;
import com.ixnoto.app.model.GreenGoodDeedsModelResult;
import com.ixnoto.app.model.VideoModelListResult;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PoliticianApplication extends Application {
    private EndPointInterface endPoints;
    private SessionUtility sessionUtility;
    /**
     * Assigned in onCreate; getInstance and getApp both return it, and both give null before
     * onCreate has run.
     */
    private static PoliticianApplication instance;
    DynamicIdModel dynamicIdModel;
    BoothModel boothModel;
    AssemblyModelResult assemblyModelResult;
    FFmpeg ffmpeg;
    /**
     * Starts as an empty list, so getBoothModels is non-null until a caller sets null; the setter
     * stores the given list itself.
     */
    List<BoothModel> boothModels = new ArrayList<>();
    String localization;
    VideoModelListResult videoModelListResult;
    GreenGoodDeedsModelResult goodDeedsModelResult,goodDeedsPaginationModel,goodDeedsModelResultHindi,goodDeedsModelResultEnglish;

    public List<BoothModel> getBoothModels() {
        return boothModels;
    }

    public void setBoothModels(List<BoothModel> boothModels) {
        this.boothModels = boothModels;
    }

    public String getLocalization() {
        return localization;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    public static PoliticianApplication getInstance() {
        return instance;
    }
    public static void setInstance(PoliticianApplication instance) {
        PoliticianApplication.instance = instance;
    }

    public FFmpeg getFfmpeg() {
        return ffmpeg;
    }

    public  VideoModelListResult getVideoModelListResult() {
        return videoModelListResult;
    }

    public  void setVideoModelListResult(VideoModelListResult videoModelListResult) {
        this.videoModelListResult = videoModelListResult;
    }

    public GreenGoodDeedsModelResult getGoodDeedsModelResult() {
        return goodDeedsModelResult;
    }

    public void setGoodDeedsModelResult(GreenGoodDeedsModelResult goodDeedsModelResult) {
        this.goodDeedsModelResult = goodDeedsModelResult;
    }

    int pageCount;

    public GreenGoodDeedsModelResult getGoodDeedsPaginationModel() {
        return goodDeedsPaginationModel;
    }

    public void setGoodDeedsPaginationModel(GreenGoodDeedsModelResult goodDeedsPaginationModel) {
        this.goodDeedsPaginationModel = goodDeedsPaginationModel;
    }

    public GreenGoodDeedsModelResult getGoodDeedsModelResultHindi() {
        return goodDeedsModelResultHindi;
    }

    public void setGoodDeedsModelResultHindi(GreenGoodDeedsModelResult goodDeedsModelResultHindi) {
        this.goodDeedsModelResultHindi = goodDeedsModelResultHindi;
    }

    public GreenGoodDeedsModelResult getGoodDeedsModelResultEnglish() {
        return goodDeedsModelResultEnglish;
    }

    public void setGoodDeedsModelResultEnglish(GreenGoodDeedsModelResult goodDeedsModelResultEnglish) {
        this.goodDeedsModelResultEnglish = goodDeedsModelResultEnglish;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(this);
    }

    public BoothModel getBoothModel() {
        return boothModel;
    }

    public void setBoothModel(BoothModel boothModel) {
        this.boothModel = boothModel;
    }

    public AssemblyModelResult getAssemblyModelResult() {
        return assemblyModelResult;
    }

    public void setAssemblyModelResult(AssemblyModelResult assemblyModelResult) {
        this.assemblyModelResult = assemblyModelResult;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the interceptor built in initRetrofit reaches the session through this
        // static field on every request.
        instance = this;
        // A builder with nothing enabled yields a VM policy with no detections, and it replaces
        // the VM policy in place before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Poppins-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // The booth and assembly holders start as empty objects rather than null, so their getters
        // return usable instances before any screen sets them.
        boothModel = new BoothModel();
        assemblyModelResult = new AssemblyModelResult();
        sessionUtility = new SessionUtility(this);
        ffmpeg = FFmpeg.getInstance(this);
        initRetrofit();
        try {
            // Loading is asynchronous. Only success is logged, and the other callbacks just call
            // the defaults; an exception thrown by the call itself is caught below and logged as
            // an unsupported device.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    super.onFailure();
                }

                @Override
                public void onSuccess() {
                    super.onSuccess();
                    Log.w("onSuccess", "Successfully init");
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {
            // Handle if FFmpeg is not supported by device
            Log.w("App", "device not supported");
        }



    }

    public DynamicIdModel getDynamicIdModel() {
        return dynamicIdModel;
    }

    public void setDynamicIdModel(DynamicIdModel dynamicIdModel) {
        this.dynamicIdModel = dynamicIdModel;
    }

    public SessionUtility getSessionUtility(){
        return sessionUtility;
    }

    public EndPointInterface getEndPoints(){
        return endPoints;
    }

    public static PoliticianApplication getApp(){
        return instance;
    }

    /**
     * Builds the HTTP client and the endpoint interface. getEndPoints returns null until this has
     * run, and calling it again replaces the interface with a newly built one.
     */
    public void initRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // headers are not logged so the bearer token stays out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added before the logging interceptor, so the logged request is the rewritten one. The
        // token is read on every request, so logging in or out takes effect without rebuilding the
        // client.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                SessionUtility sessionUtility = instance.getSessionUtility();
                // Adds Authorization only while the session reports authenticated; header()
                // replaces any existing value of that name.
                if(sessionUtility.getAuthenticationStatus()){
                    builder.header("Authorization", "Bearer "+instance.getSessionUtility().getAuthTokenKey());
                }

                // Every request is sent with JSON Content-Type and Accept headers.
                builder.header("Content-Type","application/json");
                builder.header("Accept", "application/json");
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        });
        // Connecting and reading each give up after 40 seconds, and the call fails with an
        // exception.
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.addInterceptor(interceptor);
        // The base URL comes from the ixnoto.baseUrl system property when it is set, otherwise
        // from the built-in default; Retrofit requires it to end with a slash. Gson converts
        // request and response bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ixnoto.baseUrl", "https://api.campaign-app.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        endPoints = retrofit.create(EndPointInterface.class);
    }
}
