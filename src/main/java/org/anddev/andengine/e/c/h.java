/*
 * SAX handler that turns SVG elements into scene content. It keeps a stack of transforms seeded
 * with one initial entry: each g start pushes the transform its builder returns, each g end pops
 * it, and every shape builder receives the top of the stack, the innermost enclosing group's
 * transform. Elements are matched by localName, which SAX can leave empty unless the parser is
 * namespace-aware, as e configures it.
 */
package org.anddev.andengine.e.c;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.e.c.a.b;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class h extends DefaultHandler {
	private final List transforms = new ArrayList();
	private final c a;
	private a_2 callback;

	public h(final c scene, a_2 callback) {
		this.a = scene;
		this.transforms.add(new org.anddev.andengine.e.c.b.g.c());
		this.callback = callback;
	}

	private org.anddev.andengine.e.c.b.g.c a() {
		return (org.anddev.andengine.e.c.b.g.c) this.transforms
				.get(this.transforms.size() - 1);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		return;
	}

	@Override
	public void endDocument() throws SAXException {
		org.anddev.andengine.g.e.a("SVGParser2: endDocument(), callback: " + this.callback);
		super.endDocument();

		if (callback != null) {
			callback.a(this);
		}
		// The callback runs before loaded becomes true, so a listener reached through it still
		// sees the scene as not loaded.
		this.a.a(true);
	}

	@Override
	public void endElement(final String uri, final String localName,
			final String qName) {
		if (localName.equals("g"))
			this.transforms.remove(this.transforms.size() - 1);
	}

	@Override
	public void startDocument() throws SAXException {
		this.a.a(false);
		super.startDocument();
	}

	@Override
	public void startElement(final String uri, final String localName,
			final String qName, final Attributes attributes) {
		if (localName.equals("rect")) {
			new org.anddev.andengine.e.c.a.i(this.a).a(attributes, a());
		}
		if (localName.equals("circle")) {
			new b(this.a).a(attributes, a());
		}
		if (localName.equals("line")) {
			new org.anddev.andengine.e.c.a.e(this.a).a(attributes, a());
		}
		if (localName.equals("path")) {
			new org.anddev.andengine.e.c.a.f(this.a).a(attributes, a());
		}
		if (localName.equals("polyline")) {
			new org.anddev.andengine.e.c.a.g(this.a).a(attributes, a());
		}
		if (localName.equals("polygon")) {
			new org.anddev.andengine.e.c.a.h(this.a).a(attributes, a());
		}
		if (localName.equals("ellipse")) {
			new org.anddev.andengine.e.c.a.d(this.a).a(attributes, a());
		}
		if (localName.equals("level")) {
			new b_2(this.a).a(attributes);
		}
		// The group's builder gets the parent transform before its own result is pushed.
		if (localName.equals("g")) {
			final org.anddev.andengine.e.c.a.j g = new org.anddev.andengine.e.c.a.j(this.a);
			g.a(attributes, a());

			this.transforms.add(g.f());
		}
	}
}
