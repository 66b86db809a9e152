/*
 * Pages a ViewPager with fragments, batching each pager update into one FragmentTransaction.
 * instantiateItem and destroyItem queue add, attach or detach on a transaction opened lazily, and
 * finishUpdate commits it at once and clears it. The fragments and titles lists stay index-aligned
 * because addFragment appends to both, and getCount follows their size.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of framework fragments with their tab titles, in the order they are added. Each page's
 * fragment is added to the pager once, tagged with the pager id and position, and is detached and
 * attached again as it leaves and enters the pager's window.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Null between updates. It is opened by the first instantiateItem or destroyItem of an update
     * and committed and nulled in finishUpdate.
     */
    private FragmentTransaction transaction;

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // For example, pager id 7 and position 2 give "android:switcher:7:2". A fragment already
        // in the manager under that tag is attached again instead of being added a second time.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = fragments.get(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Runs the queued operations immediately rather than posting them. Allowing state loss
            // keeps the commit from throwing after the host's state was saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its object only when the fragment's root view is that very view instance.
        return ((Fragment) object).getView() == view;
    }
}
