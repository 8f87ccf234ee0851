/*
 * Parses attribute strings into longs, vectors, vector lists and RGB arrays.
 */
package org.anddev.andengine.e.c.b.c;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.e.c.b.a2.d;

public final class a {
    public static final long[] a(String value) {
        // Comma-separated base-10 values; any non-numeric part throws NumberFormatException.
        String[] args = value.split(",");
        long[] longs = new long[args.length];
        for(int i = 0; i < args.length; i ++)
            longs[i] = Long.parseLong(args[i], 10);
        return longs;
    }

    public static final Vector2 b(String vector) {
        if(vector.length() != 0) {
            String[] elements = vector.split(",");
            // "3,4" gives (3,4), while "5" gives (5,5); with more than two parts only the first is
            // used.
            if(elements.length == 2)
                return new Vector2(Float.parseFloat(elements[0]), Float.parseFloat(elements[1]));
            else {
                float value = Float.parseFloat(elements[0]);
                return new Vector2(value, value);
            }
        } else return new Vector2(0.0F, 0.0F);
    }

    public static final List c(String value) {
        List vectors = new ArrayList();
        if(value.length() != 0) {
            // Space-separated vectors; empty input returns null, not an empty list.
            String[] elements = value.split(" ");
            for (String element : elements) vectors.add(b(element).cpy());
            return vectors;
        } else return null;
    }
    
    public static float[] d(String value) {
        float[] values = new float[3];
        // Expects "#rrggbb": "#ff8000" gives 1.0, about 0.502 and 0. A null value or "none" leaves
        // black zeros.
        if(value != null && !value.equals("none")) {
            values[0] = d.a(value.substring(1, 3));
            values[1] = d.a(value.substring(3, 5));
            values[2] = d.a(value.substring(5, 7));            
        }
        return values;
    }
}
