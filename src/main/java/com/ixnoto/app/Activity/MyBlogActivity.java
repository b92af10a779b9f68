/*
 * A tabbed page: the blog, or the group named by the extra GROUP (ABOUT_ME, AWARDS, DEPARTMENTS,
 * NEWS, VISION), each tab showing its article.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.AboutMeTabs.BooksTab;
import com.ixnoto.app.TabViews.AboutMeTabs.PhotoTab;
import com.ixnoto.app.TabViews.AboutMeTabs.ProfileBriefTab;
import com.ixnoto.app.TabViews.AboutMeTabs.ProfileDetailedTab;
import com.ixnoto.app.TabViews.AboutMeTabs.VideoTab;
import com.ixnoto.app.TabViews.AwardsAchievementsTabs.AwardsTab;
import com.ixnoto.app.TabViews.MyBlogTabs.BlogEconomicTab;
import com.ixnoto.app.TabViews.MyBlogTabs.BlogPhilosophyTab;
import com.ixnoto.app.TabViews.MyBlogTabs.BlogPoliticalTab;
import com.ixnoto.app.TabViews.MyBlogTabs.BlogSocialTab;
import com.ixnoto.app.TabViews.MyDepartmentsTabs.EnvironmentForestClimateChangeTab;
import com.ixnoto.app.TabViews.MyDepartmentsTabs.ScienceandTechnologyTab;
import com.ixnoto.app.TabViews.NewTabs.MyInterviewsTab;
import com.ixnoto.app.TabViews.NewTabs.NewsTab;
import com.ixnoto.app.TabViews.NewTabs.PressReleasesTab;
import com.ixnoto.app.TabViews.VisionTabs.ForDelhiTab;
import com.ixnoto.app.TabViews.VisionTabs.ForEducationTab;
import com.ixnoto.app.TabViews.VisionTabs.ForHealthTab;
import com.ixnoto.app.TabViews.VisionTabs.ForIndiaTab;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Which tab set appears is fixed once in onCreate from the GROUP extra; the pager adapter then
 * only reads the two arrays filled there.
 */
public class MyBlogActivity extends BaseActivity {

    @BindView(R.id.activity_title)
    TextView activityTitle;

    /**
     * Tab labels, index-matched to tabs: the adapter counts pages from tabs but reads labels from
     * here, so both arrays must have the same length or getPageTitle runs past the end.
     */
    String[] titles;
    /**
     * Fragment instances built once per onCreate; the pager hands out these same objects by
     * position.
     */
    Fragment[] tabs;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy before any layout is inflated, so font
        // attributes in this activity's layouts take effect.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_blog);
        ButterKnife.bind(this);

        // String.valueOf turns a missing extra into the text "null", so the switch below never
        // receives a null (which would throw), and a missing or unknown group falls to the default
        // blog tabs.
        String group = String.valueOf(getIntent().getStringExtra("GROUP"));
        String title;
        switch (group) {
            case "ABOUT_ME":
                title = "About Me";
                titles = new String[]{"In Brief", "In Detail", "Photos", "Videos", "Books"};
                tabs = new Fragment[]{new ProfileBriefTab(), new ProfileDetailedTab(), new PhotoTab(), new VideoTab(), new BooksTab()};
                break;
            case "AWARDS":
                title = "Awards & Achievements";
                titles = new String[]{"Awards"};
                tabs = new Fragment[]{new AwardsTab()};
                break;
            case "DEPARTMENTS":
                title = "My Departments";
                titles = new String[]{"Earth Sciences", "Environment, Forest & Climate Change", "Science & Technology"};
                // Written out in full because EarthScienceTab exists in both the departments and
                // the vision packages; the vision set below uses the other one.
                tabs = new Fragment[]{new com.ixnoto.app.TabViews.MyDepartmentsTabs.EarthScienceTab(), new EnvironmentForestClimateChangeTab(), new ScienceandTechnologyTab()};
                break;
            case "NEWS":
                title = "News";
                titles = new String[]{"News", "Press Releases", "Interviews"};
                tabs = new Fragment[]{new NewsTab(), new PressReleasesTab(), new MyInterviewsTab()};
                break;
            case "VISION":
                title = "My Vision";
                titles = new String[]{"For India", "For Delhi", "For Education", "For Health", "Earth Sciences"};
                tabs = new Fragment[]{new ForIndiaTab(), new ForDelhiTab(), new ForEducationTab(), new ForHealthTab(), new com.ixnoto.app.TabViews.VisionTabs.EarthScienceTab()};
                break;
            default:
                title = "My Blog";
                titles = new String[]{"Economic", "Philosophy", "Political", "Social"};
                tabs = new Fragment[]{new BlogEconomicTab(), new BlogPhilosophyTab(), new BlogPoliticalTab(), new BlogSocialTab()};
        }

        // The same title goes to the toolbar and to the page heading below it.
        setUpToolbar(title);
        activityTitle.setText(title);
        activityTitle.setTextColor(getResources().getColor(R.color.colorPrimary));

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // getItem is asked for a position only when the fragment manager holds no fragment for it,
        // and it returns the prebuilt instance rather than creating one.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // These labels become the tab texts once the TabLayout is linked to the pager just
                // below.
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
