package melravik.branera;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages through the given fragments in the order they are passed.
 */
public class PagesAdapter extends FragmentPagerAdapter {

	private final Fragment[] pages;

	public PagesAdapter(FragmentManager fragmentManager, Fragment... pages) {
		super(fragmentManager);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		return pages[position];
	}

	@Override
	public int getCount() {
		return pages.length;
	}
}
