/*
 * Pager adapter over a caller-supplied list of fragments. The page count and the page at each
 * position come straight from that list, so it must hold one fragment per page.
 * FragmentPagerAdapter keeps fragments it has already created in the FragmentManager, so changing
 * the list later does not replace pages that were already built.
 */
package app.ui.type;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TypeFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TypeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object o) {
        super.setPrimaryItem(container, position,o);
    }
}
