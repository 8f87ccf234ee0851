/*
 * Static holder for the engine and four textures, plus factories that build labels, dialogs,
 * dual-button scenes and Scoreloop name dialogs from them. The setters must run before the
 * factories, or null fields are passed to the constructors. It also owns the single progressDialog
 * that NameRequestObserver dismisses.
 */
package com.cyrovik.farmbreakout.result;

import android.app.ProgressDialog;

import com.cyrovik.farmbreakout.GameActivity;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

public class UiFactory
{
	private static org.anddev.andengine.c.a.b engine;

	private static org.anddev.andengine.opengl.c.e.c altTexture;

	private static org.anddev.andengine.opengl.c.e.c iconTexture;

	private static org.anddev.andengine.opengl.c.e.c mainTexture;

	private static org.anddev.andengine.opengl.c.e.c tileTexture;

	/**
	 * Replaced by each showProgressDialog call, so an earlier dialog still showing is no longer
	 * reachable from here.
	 */
	static ProgressDialog progressDialog;


	public static ButtonStrip createLabel(String name, String title, org.anddev.andengine.opengl.b.a font)
	{
		return new ButtonStrip(engine, name, title, font, mainTexture, altTexture);
	}


	public static NameDialog createDefaultNameDialog(GameActivity activity)
	{
		return createNameDialog("Choose your display name", activity);
	}


	/**
	 * Builds a new UserController with its own NameRequestObserver on each call, and prefills the
	 * dialog with the current session user's display name.
	 */
	public static NameDialog createNameDialog(String msg, GameActivity activity)
	{
		final User user = Session.getCurrentSession().getUser();
		final UserController controller = new UserController(new NameRequestObserver(activity));

		return new NameDialog(activity, "Scoreloop", msg, user.getDisplayName(),
													 new LoginSubmitListener(user, controller, activity), new NoOpCancelListener());
	}


	public static DialogScene createDialog(org.anddev.andengine.opengl.c.e.c frame, String name,
										 org.anddev.andengine.opengl.c.e.c... contents)
	{
		// mainTexture is passed ahead of the caller's frame texture, so setMainTexture must have
		// run first.
		return new DialogScene(engine, mainTexture, frame, name, contents);
	}


	public static org.anddev.andengine.opengl.c.e.c getMainTexture()
	{
		return mainTexture;
	}


	public static void setEngine(org.anddev.andengine.c.a.b engine)
	{
		UiFactory.engine = engine;
	}


	public static void setMainTexture(org.anddev.andengine.opengl.c.e.c mainTexture)
	{
		UiFactory.mainTexture = mainTexture;
	}


	public static DualButtonScene createDualButtonScene(String name, String title,
														org.anddev.andengine.opengl.b.a font)
	{
		// mainTexture, tileTexture and iconTexture arrive in DualButtonScene as the background,
		// left button and right button, so all three setters and setEngine must run first.
		return new DualButtonScene(engine, name, title, font, mainTexture, tileTexture,
				   iconTexture);
	}


	public static org.anddev.andengine.opengl.c.e.c getAltTexture()
	{
		return altTexture;
	}


	public static void setAltTexture(org.anddev.andengine.opengl.c.e.c altTexture)
	{
		UiFactory.altTexture = altTexture;
	}


	public static void setTileTexture(org.anddev.andengine.opengl.c.e.c tileTexture)
	{
		UiFactory.tileTexture = tileTexture;
	}


	public static void setIconTexture(org.anddev.andengine.opengl.c.e.c iconTexture)
	{
		UiFactory.iconTexture = iconTexture;
	}


	public static void showProgressDialog(String title, GameActivity activity)
	{
		// The activity serves as both the dialog's Context and the GameActivity whose input
		// GameProgressDialog.show turns off.
		progressDialog = new GameProgressDialog(activity, activity);
		progressDialog.setTitle(title);
		progressDialog.show();
	}
}
