// Stand-in for the AndEngine engine's MathUtils (obfuscated g.h): angles, random numbers, distances, rotations.
package org.anddev.andengine.g;

import java.util.Random;

public class h {
	private static final Random RANDOM = new Random();

	/** A random direction: -1 or 1. */
	public static int a() {
		return RANDOM.nextBoolean() ? 1 : -1;
	}

	/** Radians to degrees. */
	public static float a(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}

	/** Degrees to radians. */
	public static float b(final float pDeg) {
		return (float) Math.toRadians(pDeg);
	}

	/** A random int from min to max, both included. */
	public static int a(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	/** A random float from min to max. */
	public static float a(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	/** Distance between two points. */
	public static float a(final float pX1, final float pY1, final float pX2, final float pY2) {
		return (float) Math.hypot(pX2 - pX1, pY2 - pY1);
	}

	/** The next power of two at or above the value. */
	public static int b(final int pValue) {
		int n = 1;
		while (n < pValue) {
			n <<= 1;
		}
		return n;
	}

	/** Rotates x,y pairs in place by degrees around a centre. */
	public static float[] a(final float[] pVertices, final float pRotation, final float pCX, final float pCY) {
		if (pRotation != 0) {
			final double rad = Math.toRadians(pRotation);
			final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			for (int i = 0; i + 1 < pVertices.length; i += 2) {
				final float dx = pVertices[i] - pCX, dy = pVertices[i + 1] - pCY;
				pVertices[i] = pCX + dx * cos - dy * sin;
				pVertices[i + 1] = pCY + dx * sin + dy * cos;
			}
		}
		return pVertices;
	}

	/** Scales x,y pairs in place around one centre, then rotates them around another. */
	public static float[] a(final float[] pVertices, final float pRotation, final float pRCX, final float pRCY,
			final float pScaleX, final float pScaleY, final float pSCX, final float pSCY) {
		for (int i = 0; i + 1 < pVertices.length; i += 2) {
			pVertices[i] = pSCX + (pVertices[i] - pSCX) * pScaleX;
			pVertices[i + 1] = pSCY + (pVertices[i + 1] - pSCY) * pScaleY;
		}
		return a(pVertices, pRotation, pRCX, pRCY);
	}
}
