package statussaver.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;

public class StatusPagerAdapter extends m0_2 {

    public StatusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int c() {
        // Must equal the number of positions handled in d and k; any other position gets null from
        // both.
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        switch (position){
            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";
        }

        return null;
    }

    @Override
    public Fragment k(int position) {
        switch (position){
            case 0:
                return new PicturesFragment();
            case 1:
                return new VideosFragment();
        }

        return null;
    }
}
