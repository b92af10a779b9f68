/*
 * Points a JavaScript-enabled WebView at the WebURL extra and titles the toolbar with the Title
 * extra, as MainActivity's news cards supply them; the toolbar's back arrow finishes the screen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Shows the page at WebURL under the given title. */
public class ChatViewActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_view);
        setUpToolbar(getIntent().getStringExtra("Title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WebURL"));
    }
}
