package org.anddev.andengine.e.c.b.a;

/**
 * Concrete checked exception that passes message and cause straight to its base.
 */
public class b extends a {
    public b() { }

    public b(String message, Throwable cause) {
        super(message, cause);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
