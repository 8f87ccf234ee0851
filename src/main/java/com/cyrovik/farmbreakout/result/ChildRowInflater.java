/*
 * Inflates fresh child and group row layouts into the adapter's shared childView and groupView
 * fields, replacing whatever views they held.
 */
package com.cyrovik.farmbreakout.result;

import android.view.LayoutInflater;

import com.cyrovik.farmbreakout.R;

class ChildRowInflater implements Runnable
{
	final ScoreListAdapter adapter;


	ChildRowInflater(ScoreListAdapter adapter)
	{this.adapter = adapter;}


	@Override
	public void run()
	{
		adapter.childView = LayoutInflater.from(adapter.context).inflate(R.layout.listrow, null);
		adapter.groupView = LayoutInflater.from(adapter.context).inflate(R.layout.listrow_group,
																		 null);
	}
}
