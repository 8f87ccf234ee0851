/*
 * Fills one child row of the expandable score list with a rank number, player name, time and star
 * image for one entry of a group's board. The data comes from the local board when the
 * "UseScoreLoop" preference is false, and from the board's downloaded Scoreloop Score entries when
 * it is true. ScoreListAdapter.getChildView posts it to the UI thread, after ChildRowInflater when
 * no recycled view exists. It writes into the adapter's shared childView field rather than a view
 * of its own, so it binds whatever view that field holds when it runs; adapter.setChildTextColor
 * reads the same field.
 */
package com.cyrovik.farmbreakout.result;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrovik.farmbreakout.R;
import com.cyrovik.farmbreakout.MenuScene;
import com.scoreloop.client.android.core.model.Score;

import java.util.List;

class ChildRowBinder implements Runnable
{
	final ScoreListAdapter adapter;

	private final int childPosition;

	private final int groupPosition;


	ChildRowBinder(ScoreListAdapter adapter, int groupPosition, int childPosition)
	{
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}


	@SuppressWarnings("MagicNumber")
	@Override
	public void run()
	{
		// Defaults: a nonzero score with an empty stored name shows "Unknown ", and a zero score
		// with an empty name shows "-".
		String player = "Unknown ";
		String score = "";

		// getEntry ignores its second argument and returns the whole group's board; childPosition
		// then indexes into that board.
		final ScoreBoard board = adapter.getEntry(groupPosition, -1);
		TextView playersView;
		ImageView starsView;
		TextView scoresView;
		RelativeLayout scoreContainer;

		playersView = (TextView) adapter.childView.findViewById(R.id.players);
		starsView = (ImageView) adapter.childView.findViewById(R.id.stars);
		scoresView = (TextView) adapter.childView.findViewById(R.id.scores);
		scoreContainer = (RelativeLayout) adapter.childView.findViewById(R.id.scoreContainer);

		//bind non-scoreloop scores
		if (!adapter.activity.getGamePreferences().getBoolean("UseScoreLoop", false))
		{
			// A zero score marks an empty slot with a blank time, but a stored name still replaces
			// "-" because the name check runs afterwards; for example, score 0 with name "Ann"
			// shows "Ann".
			if (board.getScore(childPosition) != 0)
			{
				score = MenuScene.formatTime(board.getScore(childPosition));
			}
			else
			{
				player = "-";
			}

			if (!board.getName(childPosition).equals(""))
			{
				player = board.getName(childPosition);
			}

			// Names of 31 characters or more are cut to their first 25; names of 26 to 30
			// characters are kept whole.
			if (player.length() > 30)
			{
				player = player.substring(0, 25);
			}

			playersView.setVisibility(View.VISIBLE);
			// The shown rank is one-based, so childPosition 0 displays as "1. ".
			playersView.setText((Integer.toString(childPosition + 1)) + ". " + player);
			playersView.setTextColor(Color.BLACK);
			playersView.setTypeface(adapter.typeface);

			// Rank 0 clears the star, and ranks 1 to 3 pick a star and a text colour; any other
			// rank leaves the image and colours from the view's previous binding.
			if (board.getRank(childPosition) == 0)
			{
				//set all the text to be black
				starsView.setImageDrawable(null);
				// setChildTextColor recolours both the players and scores text, but the scores
				// text is set back to black below, so in local mode only the player name keeps the
				// rank colour.
				adapter.setChildTextColor(Color.BLACK);
			}
			else if (board.getRank(childPosition) == 3)
			{
				starsView.setImageResource(R.drawable.star3);

				adapter.setChildTextColor(adapter.goldColor);
			}
			else if (board.getRank(childPosition) == 2)
			{
				starsView.setImageResource(R.drawable.star2);

				adapter.setChildTextColor(adapter.silverColor);
			}
			else if (board.getRank(childPosition) == 1)
			{
				starsView.setImageResource(R.drawable.star);

				adapter.setChildTextColor(adapter.brownColor);
			}

			scoresView.setText(score);
			scoresView.setTextColor(Color.BLACK);
			scoresView.setTypeface(adapter.typeface);
		}
		else
		{
			// While downloading, only the placeholder text and black colour are set; stars, scores
			// and visibility keep their previous state.
			if (adapter.downloading)
			{
				playersView.setText((Integer.toString(childPosition + 1))
									+ ". Downloading score...");
				adapter.setChildTextColor(Color.BLACK);
			}
			else
			{
				List entries = board.getEntries();
				Score mScore;

				// When fewer entries were downloaded than this row's index, a Score with result
				// 0.0 and no user is used, so the row renders as an empty "-" slot.
				if (entries.size() < childPosition + 1)
				{
					mScore = new Score(0.0, null);
				}
				else
				{
					mScore = (Score) entries.get(childPosition);
				}

				playersView.setVisibility(View.VISIBLE);

				// getUser is read only for a nonzero result, so the user-less zero Score never
				// reaches getDisplayName.
				if (mScore.getResult().doubleValue() != 0)
				{
					playersView.setText((Integer.toString(childPosition + 1)) + ". "
										+ mScore.getUser().getDisplayName() + " ");
				}
				else
				{
					playersView.setText((Integer.toString(childPosition + 1)) + ". -");
				}

				// In this mode the score's level chooses the star and colour, in the same way rank
				// does for local scores.
				if (mScore.getLevel().intValue() == 0)
				{
					//set all the text to be black
					starsView.setImageDrawable(null);
					adapter.setChildTextColor(Color.BLACK);
				}
				else if (mScore.getLevel().intValue() == 3)
				{
					starsView.setImageResource(R.drawable.star3);
					adapter.setChildTextColor(adapter.goldColor);
				}
				else if (mScore.getLevel().intValue() == 2)
				{
					starsView.setImageResource(R.drawable.star2);
					adapter.setChildTextColor(adapter.silverColor);
				}
				else if (mScore.getLevel().intValue() == 1)
				{
					starsView.setImageResource(R.drawable.star);
					adapter.setChildTextColor(adapter.brownColor);
				}

				if (mScore.getResult().doubleValue() != 0)
				{
					// formatTime takes a float, so the double result is narrowed before
					// formatting.
					scoresView.setText(MenuScene
											   .formatTime((float) mScore.getResult().doubleValue()));
				}
				else
				{
					scoresView.setText("");
				}

				scoresView.setTypeface(adapter.typeface);
			}

			playersView.setTypeface(adapter.typeface);
		}

		//Set the background of this row's textviews
		playersView.setBackgroundColor(Color.rgb(0, 89, 153));
		// Both views get the same opaque blue first; the alpha set below is then applied to that
		// new background drawable.
		scoreContainer.setBackgroundColor(Color.rgb(0, 89, 153));

		//set alternating colors
		if (childPosition % 2 == 0)
		{
			// Even positions (shown ranks 1, 3, 5) get alpha 180 and odd positions get 220, so
			// alternate rows shade differently.
			playersView.getBackground().setAlpha(180);
			scoreContainer.getBackground().setAlpha(180);
		}
		else
		{
			playersView.getBackground().setAlpha(220);
			scoreContainer.getBackground().setAlpha(220);
		}
	}
}
