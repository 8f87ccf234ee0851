/*
 * Holds fixed tuning data as static arrays, grouping private arrays into public tables of four
 * entries each. Some tables hold null in certain slots, so a reader must check a slot before
 * indexing into it.
 */
package com.cyrovik.farmbreakout.data;

public class LevelTuning {
	private static final float[] colorBrown = new float[]{0.141176471f,0.094117647f,0.031372549f};
	private static final float[] colorBlue = new float[]{0.109803922f,0.525490196f,0.933333333f};
	private static final float[] fadeSteps = new float[]{1.f, 0.517647059f, 0.054901961f};
	
	private static final int[] offsetsA = new int[]{0, 0, 0, 350};
	private static final int[] distancesA = new int[] {0, 480, 480, 480};
	private static final float[] scalesA = new float[] {0.f, 0.5f, 1.f, 2.f, 2.f};
	private static final float[] sizesA = new float[] {4.f};
	private static final float[] scalesB = new float[] {0.f, -0.2f, -2.f, -4.f, -4.f};

	private static final int[] offsetsB = new int[] {0,110,120, 210};
	private static final int[] distancesB = new int[] {0, 480, 480, 480};
	private static final float[] scalesC = new float[] {0.f, 0.5f, 1.f, 2.f, 2.f};
	private static final float[] sizesB = new float[] {4.f};
	private static final float[] scalesD = new float[] {0.f, -0.2f, -2.f, -4.f, -4.f};

	private static final int[] offsetsC = new int[] {0};

	private static final int[] offsetsD = new int[] {0, 0, -90, -500, 12};

	private static final int[] offsetsE = new int[] {0, 0, -90, -500, 12};

	private static final int[] offsetsF = new int[] {0,110,120, 210};
	
	// Initialization from the arrays listed above
	public static final float[][] colorTable = new float[][]{ colorBlue, colorBlue, colorBrown, fadeSteps };
	/**
	 * Slot 2 holds a one-element array while the other slots hold four elements each.
	 */
	public static final int[][] offsetsByLevel = new int[][]{ offsetsA, offsetsB, offsetsC, offsetsF };
	/**
	 * Slots 0 and 2 are null here and in distancesByLevel, scaleTable and scaleSpeedTable;
	 * offsetsD and offsetsE are separate arrays with equal contents.
	 */
	public static final int[][] offsetsByTier = new int[][] { null, offsetsD, null, offsetsE };
	public static final int[][] distancesByLevel = new int[][] { null, distancesA, null, distancesB };
	/**
	 * Holds each of the values 1 to 4 exactly once.
	 */
	public static final int[] tierOrder = new int[] { 2, 3, 1, 4 };
	/**
	 * Slot 2 of this table and of scaleSpeedTable holds a one-element array, unlike the
	 * five-element arrays in slots 1 and 3.
	 */
	public static final float[][] scaleTable = new float[][] { null, scalesA, sizesA, scalesC };
	public static final float[][] scaleSpeedTable = new float[][] { null, scalesB, sizesB, scalesD };
	public static final boolean[] flags = new boolean[] { true, false, true, false };
}
