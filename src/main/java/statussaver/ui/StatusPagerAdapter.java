/*
 * Supplies the two tabs of a view pager: position 0 gives the PICTURES title and a new
 * PicturesFragment, position 1 the VIDEOS title and a new VideosFragment. Any other position gets
 * null, but getCount limits positions to 0 and 1.
 */
package statussaver.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StatusPagerAdapter extends FragmentPagerAdapter {

    public StatusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";
        }

        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new PicturesFragment();
            case 1:
                return new VideosFragment();
        }

        return null;
    }
}
