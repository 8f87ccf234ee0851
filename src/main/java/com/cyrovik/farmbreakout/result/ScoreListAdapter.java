/*
 * Expandable list adapter that shows one group per ScoreBoard in entries and a fixed number of
 * children per group, set by the "UseScoreLoop" preference. getGroupView and getChildView store
 * the row view in the shared groupView and childView fields and post inflater and binder Runnables
 * through runOnUiThread; those Runnables then read and write the same fields. When called on the
 * UI thread, runOnUiThread runs the action at once, so the returned field holds the freshly bound
 * view.
 */
package com.cyrovik.farmbreakout.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.R;
import com.cyrovik.farmbreakout.MenuScene;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseExpandableListAdapter
{
	final GameActivity activity;

	final Context context;

	/**
	 * The single shared child row view: ChildRowInflater and getChildView set it, and
	 * ChildRowBinder and setChildTextColor act on whatever it holds.
	 */
	View childView;

	final int brownColor = Color.rgb(107, 66, 38);

	final int silverColor = Color.rgb(192, 192, 192);

	final int goldColor = Color.rgb(255, 185, 15);

	boolean downloading;

	View groupView;

	/**
	 * A raw list; every element is cast to ScoreBoard on read, so other element types fail in
	 * getEntry.
	 */
	private ArrayList entries = new ArrayList();

	final Typeface typeface;


	/**
	 * The context must be a GameActivity or the cast fails; the typeface is loaded from assets
	 * once per adapter.
	 */
	public ScoreListAdapter(Context c, MenuScene scene2)
	{
		this.context = c;
		activity = (GameActivity) this.context;
		typeface = Typeface.createFromAsset(activity.getAssets(),
											"fonts/half-cut-gothic.ttf");
	}


	/**
	 * Does nothing until a child view has been stored or inflated.
	 */
	final void setChildTextColor(int color)
	{
		if (childView != null)
		{
			//find all the text view in this child view
			final TextView playersView = (TextView) childView.findViewById(R.id.players);
			final TextView scoresView = (TextView) childView.findViewById(R.id.scores);

			//set all of them to this color
			playersView.setTextColor(color);
			scoresView.setTextColor(color);
		}
	}


	final void setGroupTextColor(int color)
	{
		if (groupView != null)
		{
			//find all the text view in this group view
			final TextView bestTextView = (TextView) groupView.findViewById(R.id.local_best_text);
			final TextView bestTimeView = (TextView) groupView.findViewById(R.id.local_best_time);

			//set all of them to this color
			bestTextView.setTextColor(color);
			bestTimeView.setTextColor(color);
		}
	}


	public ScoreBoard getEntry(int groupPosition)
	{
		return (ScoreBoard) entries.get(groupPosition);
	}


	/**
	 * childPosition is ignored, so getChild returns the same group board for every child.
	 */
	public ScoreBoard getEntry(int groupPosition, int childPosition)
	{
		return (ScoreBoard) entries.get(groupPosition);
	}


	/**
	 * Keeps the caller's list itself, so later changes to that list show up in this adapter.
	 */
	public void setEntries(ArrayList entries)
	{
		//use the given list
		this.entries = entries;
	}


	public void setDownloading(boolean isDownloading)
	{
		this.downloading = isDownloading;
	}


	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return getEntry(groupPosition, childPosition);
	}


	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}


	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
							 ViewGroup viewGroup)
	{
		// A recycled view is rebound in place; otherwise a new one is inflated before the binder
		// runs, since both are posted in that order.
		if (view != null)
		{
			childView = view;
		}
		else
		{
			activity.runOnUiThread(new ChildRowInflater(this));
		}

		//bind the childview to the row shown for each player's score
		activity.runOnUiThread(new ChildRowBinder(this, groupPosition, childPosition));

		return childView;
	}


	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Scoreloop mode always shows 25 rows and local mode 5, whatever the board holds;
		// ChildRowBinder renders missing downloaded entries as empty slots.
		return (activity.getGamePreferences().getBoolean("UseScoreLoop", false) ? 25 : 5);
	}


	@Override
	public Object getGroup(int groupPosition)
	{
		return getEntry(groupPosition);
	}


	@Override
	public int getGroupCount()
	{
		// An empty entries list gives no groups.
		return entries.size();
	}


	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}


	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup)
	{
		//get the current list-row for this group
		if (view != null)
		{
			groupView = view;
		}
		else
		{
			activity.runOnUiThread(new GroupRowInflater(this));
		}

		//bind all the views
		activity.runOnUiThread(new GroupRowBinder(this, groupPosition));

		return groupView;
	}


	@Override
	public boolean hasStableIds()
	{
		// Ids are simply positions (see getGroupId and getChildId), which the list treats as
		// stable.
		return true;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}
}
