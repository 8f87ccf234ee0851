/*
 * Abstract checked exception base with the usual no-argument, message-and-cause and cause
 * constructors.
 */
package org.anddev.andengine.e.c.b.a;

public abstract class a extends Exception {
    public a() { }

    public a(String message, Throwable cause) {
        super(message, cause);
    }

    public a(Throwable cause) {
        super(cause);
    }
}
