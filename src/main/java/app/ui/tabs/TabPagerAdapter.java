/*
 * Pager adapter that shows three fixed tabs by managing fragments directly through a
 * FragmentManager. During an update, instantiateItem and destroyItem record add, attach and detach
 * steps in one shared transaction, opened when first needed, and finishUpdate commits it at once.
 * Fragments are found again by a tag built from the container id and the position, so a detached
 * page is reattached rather than recreated. setPrimaryItem moves menu visibility and the
 * user-visible hint to the current page.
 */
package app.ui.tabs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;

/**
 * Three fixed pages, each an empty Fragment; page titles come from titleResIds by position.
 */
public class TabPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Open only from the first add, attach or detach of an update until finishUpdate; null
     * otherwise.
     */
    public FragmentTransaction fragmentTransaction = null;
    /**
     * The page most recently made primary, so that only it keeps its menu and visible hint turned
     * on.
     */
    public Fragment currentFragment = null;

    /**
     * Three entries to match getCount; a position outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in getPageTitle.
     */
    public int[] titleResIds;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        titleResIds = new int[]{R.string.title_category_course, R.string.title_category_experience, R.string.title_category_guide};
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page is matched to its view by comparing the fragment's root view.
        return ((Fragment) o).getView() == view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.instance.getString(titleResIds[position]);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (this.fragmentTransaction == null) {
            this.fragmentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = null;
        // The position serves as the item id, so each position maps to exactly one tag.
        long itemId = position;

        // Do we already have this fragment?
        String name = makeFragmentTag(container.getId(), itemId);
        fragment = fragmentManager.findFragmentByTag(name);

        if (fragment != null) {
            // Attach rather than add: destroyItem only detached this fragment, and the manager
            // still holds it and its state.
            fragmentTransaction.attach(fragment);
        } else {
            fragment = new Fragment();

            fragmentTransaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }

        // A fragment that is created or reattached off screen starts hidden from menus and marked
        // not visible; setPrimaryItem turns both on for the current page.
        if (fragment != currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        if (this.fragmentTransaction == null) {
            this.fragmentTransaction = fragmentManager.beginTransaction();
        }

        // Detach keeps the fragment in the manager under its tag, so instantiateItem can find it
        // and reattach it.
        this.fragmentTransaction.detach((Fragment) o);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fails early when the pager has no id, because the tags and the add calls depend on
        // container.getId().
        checkContainerId(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        Fragment fragment = (Fragment) o;

        if (fragment != this.currentFragment) {
            if (this.currentFragment != null) {
                this.currentFragment.setMenuVisibility(false);
                this.currentFragment.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (this.fragmentTransaction != null) {
            // Runs the recorded steps immediately instead of scheduling them, and allows state
            // loss so that a commit after the state is saved does not throw.
            this.fragmentTransaction.commitNowAllowingStateLoss();
            // Cleared so that the next update opens a new transaction.
            this.fragmentTransaction = null;
        }
    }

    @Override
    public void restoreState(@Nullable Parcelable parcelable, @Nullable ClassLoader classLoader) {
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    private void checkContainerId(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public static String makeFragmentTag(int viewId, long id) {
        // Example: container id 100 and position 2 give android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + id;
    }
}
