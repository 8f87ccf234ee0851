package com.cyrovik.farmbreakout.result;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrovik.farmbreakout.R;
import com.cyrovik.farmbreakout.MenuScene;

class GroupRowBinder implements Runnable
{
	final ScoreListAdapter adapter;

	private final int groupPosition;


	GroupRowBinder(ScoreListAdapter adapter, int groupPosition)
	{
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}


	@Override
	public void run()
	{
		// The -1 is ignored; this returns the group's board.
		final ScoreBoard board = adapter.getEntry(this.groupPosition, -1);

		//get all the views for this dropdown element
		RelativeLayout levelContainer;
		TextView levelsView;
		ImageView bestStarsView;
		TextView bestTextView;
		TextView bestTimeView;

		levelContainer = (RelativeLayout) adapter.groupView.findViewById(R.id.level);
		levelsView = (TextView) adapter.groupView.findViewById(R.id.levels);
		bestStarsView = (ImageView) adapter.groupView.findViewById(R.id.bestStars);
		bestTextView = (TextView) adapter.groupView.findViewById(R.id.local_best_text);
		bestTimeView = (TextView) adapter.groupView.findViewById(R.id.local_best_time);

		levelContainer.setBackgroundColor(Color.rgb(0, 89, 153));
		levelContainer.getBackground().setAlpha(200);

		//bind the views for this level-row
		levelsView.setText(adapter.getEntry(this.groupPosition).getSubtitle());
		levelsView.setTextColor(Color.BLACK);
		levelsView.setTypeface(adapter.typeface);

		bestTextView.setTextColor(Color.BLACK);
		bestTextView.setTypeface(adapter.typeface);

		bestTimeView.setTextColor(Color.BLACK);
		bestTimeView.setTypeface(adapter.typeface);

		// Entry 0 of the board supplies the personal best rank and score.
		final int bestRank = board.getRank(0);

		// Only a positive score is shown; 0 or below clears both texts.
		if (board.getScore(0) > 0)
		{
			//if the user has a local score
			//display his local best next to the local best score text
			bestTextView.setText("Personal Best: ");
			bestTimeView.setText(" " + MenuScene.formatTime(board.getScore(0)));
		}
		else
		{
			//otherwise set both to be empty
			bestTextView.setText("");
			bestTimeView.setText("");
		}

		if (bestRank == 3)
		{
			//display the appropriate star with appropriate color for text
			bestStarsView.setImageResource(R.drawable.star3);
			// Converts dp to pixels with rounding: 90 × 1.33 = 119.7, and adding 0.5 truncates to
			// 120. Star widths are 30, 60 and 90 dp.
			int dps = (int) (90 * adapter.activity.getResources().getDisplayMetrics().density
							 + 0.5f);
			bestStarsView.setMaxWidth(dps);
			// Runs after the texts were set black above, so the rank colour wins.
			adapter.setGroupTextColor(adapter.goldColor);
		}
		else if (bestRank == 2)
		{
			//display the appropriate star with appropriate color for text
			bestStarsView.setImageResource(R.drawable.star2);
			int dps = (int) (60 * adapter.activity.getResources().getDisplayMetrics().density
							 + 0.5f);
			bestStarsView.setMaxWidth(dps);
			adapter.setGroupTextColor(adapter.silverColor);
		}
		else if (bestRank == 1)
		{
			//display the appropriate star with appropriate color for text
			bestStarsView.setImageResource(R.drawable.star);
			int dps = (int) (30 * adapter.activity.getResources().getDisplayMetrics().density
							 + 0.5f);
			bestStarsView.setMaxWidth(dps);
			adapter.setGroupTextColor(adapter.brownColor);
		}
		else
		{
			bestStarsView.setImageDrawable(null);
			adapter.setGroupTextColor(Color.BLACK);
		}

		// Made visible even when no star image is set.
		bestStarsView.setVisibility(View.VISIBLE);
	}
}
