/* Stand-in for CountryCodePicker (com.hbb20 2.x; only AndroidX builds are served): a text showing the one country code 91. */
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    private static final String DEFAULT_COUNTRY_CODE = "91";

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + DEFAULT_COUNTRY_CODE);
    }

    public String getDefaultCountryCode() {
        return DEFAULT_COUNTRY_CODE;
    }

    public String getSelectedCountryCode() {
        return DEFAULT_COUNTRY_CODE;
    }

    /** Only one country is offered, so the selection never changes. */
    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
    }
}
