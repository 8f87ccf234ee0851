/*
 * Inflates a fresh group row layout into the adapter's shared groupView field; getGroupView posts
 * it when no recycled view is supplied.
 */
package com.cyrovik.farmbreakout.result;

import android.view.LayoutInflater;

import com.cyrovik.farmbreakout.R;

class GroupRowInflater implements Runnable
{
	final ScoreListAdapter adapter;


	GroupRowInflater(ScoreListAdapter adapter)
	{this.adapter = adapter;}


	@Override
	public void run()
	{
		adapter.groupView = LayoutInflater.from(adapter.context)
										  .inflate(R.layout.listrow_group, null);
	}
}
