/*
 * Bitmap source of fixed size whose every pixel is Color.TRANSPARENT, built from an int array in
 * the Bitmap.Config it is given.
 */
package com.cyrovik.farmbreakout;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.anddev.andengine.opengl.c.a.a.a.b;
import org.anddev.andengine.opengl.c.f.a;

public class BlankBitmapSource extends a implements b {
	private final int width;
	private final int height;

	public BlankBitmapSource(final int pWidth, final int pHeight) {
		// Both prepended sizes default to 0.
		this(0, 0, pWidth, pHeight);
	}

	public BlankBitmapSource(final int pPrependedWidth, final int pPrependedHeight, final int pWidth, final int pHeight) {
		// The prepended sizes go to the superclass unchanged, and only width and height set the
		// bitmap size.
		super(pPrependedWidth, pPrependedHeight);
		this.width = pWidth;
		this.height = pHeight;
	}
	
	/**
	 * Return a Bitmap with same width and height and a transparent BG
	 */
	@Override
	public Bitmap a(final Bitmap.Config pBitmapConfig) {
		// Row-major layout: pixel (x, y) is at y*width + x, so in a 4 x 3 bitmap (1, 2) is index
		// 9. width*height must fit in an int.
		int [] pixels = new int[width*height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y*width + x] = Color.TRANSPARENT;
			}
		}
		// Bitmap.createBitmap throws when width or height is 0 or less.
		return Bitmap.createBitmap(pixels,width,height,pBitmapConfig);
	}

	@Override
	public int a() {
		return this.width;
	}

	@Override
	public int b() {
		return this.height;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.width + " x " + this.height + ")";
	}

}
