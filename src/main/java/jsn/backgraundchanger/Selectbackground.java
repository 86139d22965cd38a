/*
 * Lets the user pick a background from five categories shown as tabs over a swipeable pager.
 * WallpaperPagerAdapter is given the tab count, so adding or removing a tab changes the page count
 * with it. Tabs and pages are kept in step both ways: a page change moves the selected tab, and
 * selecting a tab moves the pager. A Facebook banner is loaded into the screen and destroyed in
 * onDestroy.
 */
package jsn.backgraundchanger;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.PhotoAdsHelper;
import unnamed.WallpaperPagerAdapter;

/**
 * Activity for selecting the image to set as background
 */
public class Selectbackground extends FragmentActivity {

    ImageView backButton;

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, without calling the superclass handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectbackground);
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                finish();

            }
        });
        PhotoAdsHelper.loadFacebookBanner(Selectbackground.this, (RelativeLayout) findViewById(R.id.adViewContainer_Banner));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tab order sets page order: the pager's position n matches the nth tab added here.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.mount));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.beach));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.nature));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.place));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.seven));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Built after all tabs are added so getTabCount returns the full count of five.
        final WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the page at the tapped tab's position.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the shared banner ad, if one was created, before the activity is torn down.
        if (PhotoAdsHelper.bannerAd != null) {
            PhotoAdsHelper.bannerAd.destroy();
        }
        super.onDestroy();
    }

}
