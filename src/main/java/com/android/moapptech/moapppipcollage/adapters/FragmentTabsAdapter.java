package com.android.moapptech.moapppipcollage.adapters;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds fragments and titles in two lists kept the same length by addFragment.
 */
public class FragmentTabsAdapter extends r {

	private final List<i> fragments = new ArrayList<i>();
	private final List<String> titles = new ArrayList<String>();

	public FragmentTabsAdapter(n fm) {
		super(fm);
	}

	@Override
	public i a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}

	public void addFragment(i fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}

	@Override
	public CharSequence c(int position) {
		// Titles are stored but never returned, so tabs show no page titles.
		return null;
	}
}
