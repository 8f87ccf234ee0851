/*
 * Keeps the transform matrix parsed from an element's "transform" attribute against its parent's
 * matrix, and f() returns it.
 */
package org.anddev.andengine.e.c.a;

import org.anddev.andengine.e.c.k;
import org.xml.sax.Attributes;

public class j extends a {
    /**
     * Stays null until a(attr, parent) runs.
     */
    protected org.anddev.andengine.e.c.b.g.c g = null;

    public j(org.anddev.andengine.e.c.c scene) {
        super(scene);
    }

    public void a(Attributes attr, org.anddev.andengine.e.c.b.g.c parent) {
        // A missing attribute is passed to k as an empty string.
        this.g = (new k(org.anddev.andengine.g.j.a(attr, "transform", ""), parent)).getMatrix();
    }

    public org.anddev.andengine.e.c.b.g.c f() {
        return this.g;
    }
}
