/*
 * Scene whose pages are all added as children at construction, with the standard alpha blend
 * factors and b(0.0f). showPage restacks one page and attaches a 0.5 s delay followed by a 1.5 s
 * modifier from 1 to 0. hideAll calls R() and b(0.0f) on every page.
 */
package com.cyrovik.farmbreakout;

import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.a.a;
import org.anddev.andengine.d.f.d;

public class PageScene extends a
{
	private Stack pages;
	
	public PageScene(d... pages) {
		this.pages = new Stack();
		for (int i = 0; i < pages.length; i++) {
			this.pages.add(pages[i]);	
			pages[i].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			d(pages[i]);
			pages[i].b(0.0f);
		}
	}
	
	// Moves the page to the top and fades it out after a short delay
	private void stackPage(d page) {
		page.R();
		page.b(1.0f);
		this.a(page, N() - 1);
		page.a(createPageEffect());
	}
	
	private org.anddev.andengine.d.a.g createPageEffect() {
		return new org.anddev.andengine.d.a.n(
				new DelayModifier(0.5f), 
				new org.anddev.andengine.d.a.a(1.5f, 1.0f, 0.0f));
	}

	public void showPage(int index) {
		// Indexes at or above the size are ignored, while a negative index throws from Stack.get.
		if (index < pages.size()) {
			stackPage((d)pages.get(index));
		}
	}
	
	public void hideAll() {
		int sz = pages.size();
		for (int i = 0; i < sz; i++) {
			d page = (d)pages.get(i);
			page.R();
			page.b(0.0f);
		}
	}
}
