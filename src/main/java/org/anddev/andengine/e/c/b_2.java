package org.anddev.andengine.e.c;

import org.anddev.andengine.g.j;
import org.xml.sax.Attributes;

/**
 * Settings read from a "level" element, which register themselves with the scene once read.
 */
public class b_2 {
	private float g;
	private float f;
	private float e;
	private float d;
	private float c;
	private float b;
	private String i;
	private String h;
	protected final c a;
	private int j_2;

	public b_2(final c scene) {
		this.a = scene;
	}

	/**
	 * Getters do not follow attribute order: a() gives emeritus-percentage, b() emeritus-time, f()
	 * nightshift-time.
	 */
	public float a() {
		return this.g;
	}

	public void a(final Attributes attributes) {
		this.b = j.a(attributes, "nightshift-time", -1.0f);
		this.c = j.a(attributes, "nightshift-percentage", -1.0f);
		this.d = j.a(attributes, "jack-time", -1.0f);
		this.e = j.a(attributes, "jack-percentage", -1.0f);
		this.f = j.a(attributes, "emeritus-time", -1.0f);
		this.g = j.a(attributes, "emeritus-percentage", -1.0f);
		this.h = j.a(attributes, "direction", "Right");
		this.i = j.a(attributes, "theme", "field");
		this.j_2 = j.a(attributes, "fuel", 100);

		// Done last so the scene stores a fully filled object, later returned by its k().
		this.a.a(this);
	}

	public float b() {
		return this.f;
	}

	public float c() {
		return this.e;
	}

	public float d() {
		return this.d;
	}

	public float e() {
		return this.c;
	}

	public float f() {
		return this.b;
	}

	public String g() {
		return this.i;
	}

	public String h() {
		return this.h;
	}

	public int i() {
		return this.j_2;
	}
}
