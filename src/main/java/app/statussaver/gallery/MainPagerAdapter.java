/*
 * Supplies a two-page pager. Page 0 is a pictures grid and page 1 a videos grid. Each page is
 * built fresh when the FragmentPagerAdapter asks for it, with a matching tab title.
 */
package app.statussaver.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 get null, but getCount keeps the pager from asking for
        // them.
        switch (position) {
            case 0:
                return new PicturesFragment();
            case 1:
                return new VideosFragment();
            default:
                return null;
        }
    }
}
