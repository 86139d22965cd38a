/*
 * Gives a view pager one grid fragment per row of CATEGORIES, with page position n showing row n.
 * The row index reaches the fragment only through its "category" argument. A tap on a grid cell
 * starts BackgroundChangeActivity with the whole row under "arr" and the tapped grid position
 * under "pos". pageCount comes from the caller and must not exceed CATEGORIES.length (5), or the
 * page lookup indexes past the array.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import jsn.backgraundchanger.BackgroundChangeActivity;
import jsn.backgraundchanger.R;

/**
 * One page per background category, in the order of Selectbackground's tabs.
 */
public class WallpaperPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Each row holds one category's drawable ids. For example, page 1 reads row 1, which holds
     * bg_beach_1 and bg_beach_2.
     */
    static final int[][] CATEGORIES = {
            {R.drawable.bg_mount_1, R.drawable.bg_mount_2},
            {R.drawable.bg_beach_1, R.drawable.bg_beach_2},
            {R.drawable.bg_nature_1, R.drawable.bg_nature_2},
            {R.drawable.bg_place_1, R.drawable.bg_place_2},
            {R.drawable.bg_seven_1, R.drawable.bg_seven_2}};

    /**
     * Returned as is by getCount. The caller picks it, and it is not checked against CATEGORIES.
     */
    private final int pageCount;

    public WallpaperPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // The position travels in the arguments bundle rather than a constructor field, because
        // the fragment framework rebuilds fragments through their no-argument constructor and
        // restores only the arguments.
        Bundle arguments = new Bundle();
        arguments.putInt("category", position);
        WallpaperPage page = new WallpaperPage();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * A grid of one category's backgrounds. A tap opens the editor on that background.
     */
    public static class WallpaperPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The backgrounds array is final so that the anonymous click listener below can
            // capture it.
            final int[] backgrounds = CATEGORIES[getArguments().getInt("category")];
            GridView grid = new GridView(getActivity());
            // Two columns, so each row of two backgrounds fills one line of the grid.
            grid.setNumColumns(2);
            grid.setAdapter(new FrameAdapter(getActivity(), backgrounds));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), BackgroundChangeActivity.class);
                    // The whole row is passed, not just the tapped drawable. "pos" is the grid
                    // position, which is 0 or 1 with two backgrounds per row.
                    intent.putExtra("arr", backgrounds);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
            return grid;
        }
    }
}
