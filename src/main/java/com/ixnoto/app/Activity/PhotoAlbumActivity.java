/*
 * Declares the view fields of the album page, each tied by @BindView to an id in its layout. The
 * class overrides nothing, so it sets no layout and calls no ButterKnife.bind; these fields stay
 * null unless something binds them.
 */
package com.ixnoto.app.Activity;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnoto.app.R;
import com.ixnoto.app.Views.ResponsiveScrollView;

/** The album page's views, as its binding names them. Nothing starts it: albums open in MyPeopleActivity. */
public class PhotoAlbumActivity extends BaseActivity {
    @BindView(R.id.background_poster_image)
    ImageView backgroundPoster;
    @BindView(R.id.introduction_title)
    TextView introductionTitleTV;
    @BindView(R.id.introduction_vision_tv)
    WebView introductionTextView;
    @BindView(R.id.read_more_tv)
    TextView readmoreTextView;
    @BindView(R.id.nested_scrollview)
    ResponsiveScrollView nestedScrollView;
    @BindView(R.id.action_bar_ll)
    LinearLayout actionbarLL;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.dislike_icon)
    ImageView disLikeIcon;
    /**
     * The share view is typed as an ImageView, so binding fails unless the view with this id is
     * one.
     */
    @BindView(R.id.share_layout)
    ImageView shareIcon;
    @BindView(R.id.frame_fragment)
    FrameLayout playerLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.source)
    TextView sourceText;
}
