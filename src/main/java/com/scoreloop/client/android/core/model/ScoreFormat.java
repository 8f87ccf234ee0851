/*
 * Enum of score format and symbol names, with a lookup that returns null for an unknown name.
 */
package com.scoreloop.client.android.core.model;

enum ScoreFormat {
	DefaultFormat, LevelAndModeFormat, LevelOnlyFormat, ModeOnlyFormat, NoLevelFormat, ScoresAndLevelFormat, ScoresOnlyFormat, ResultTimeConversion, LevelSymbol, ModeSymbol, ResultSymbol, MinorResultSymbol, Separator;

	public static ScoreFormat fromString(String name) {
		ScoreFormat format = null;
		try {
			// A name that does not exactly match a constant, such as "defaultformat", gives null
			// here; a null name is not caught.
			format = Enum.valueOf(ScoreFormat.class, name);
		} catch (IllegalArgumentException e) {
			// unknown names yield null
		}
		return format;
	}
}
