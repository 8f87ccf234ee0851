package org.anddev.andengine.e.b.a.a.a;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Triangulates a polygon by using the ear-clipping algorithm.</br>
 * Requirement: The Polygon has to be simple and not self overlapping.
 */
public final class a implements b {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	/** Number of reflex vertices found by the last classification. */
	private int reflexCount;

	// ===========================================================
	// Constructors
	// ===========================================================

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public List a(final List pPolygonVertices) {
		/* Allocate the return list. */
		final ArrayList<Vector2> resultVertices = new ArrayList<Vector2>();

		/* Copy the vertices to avoid editing 'pPolygonVertices'. */
		final ArrayList<Vector2> vertices = new ArrayList<Vector2>(pPolygonVertices.size());
		// Only the list is copied; the Vector2 objects are still shared with the caller.
		vertices.addAll(pPolygonVertices);

		/* Gotta love this Special case. ;-) */
		if(vertices.size() == 3) {
			// For exactly three vertices the caller's own Vector2 objects are returned, not copies
			// as in the clipping path.
			resultVertices.addAll(vertices);
			return resultVertices;
		} else {
			// With fewer than three vertices the loop never runs and an empty list is returned.
			while (vertices.size() >= 3) {
				// Types are recomputed on every pass because clipping removes vertices and b() may
				// reverse the list order.
				final int[] vertexTypes = this.b(vertices);
				final int vertexCount = vertices.size();

				// The scan restarts from index 0 after each clipped ear, and the list shrinks only
				// when an ear is found.
				for (int index = 0; index < vertexCount; index++) {
					if (this.a(vertices, index, vertexTypes)) {
						this.a(vertices, index, resultVertices);
						break;
					}
				}
			}
			return resultVertices;
		}
	}

	/**
	 * Clips the ear at pIndex. It emits triangle prev, tip, next, removes the tip, then drops
	 * neighbors that became collinear.
	 */
	private void a(final ArrayList pVertices, int pIndex, final ArrayList pResultVertices) {
		final int iprev = a((List) pVertices, pIndex);
		final int iNextNontr = b((List) pVertices, pIndex);

		// copy the ear to the triangle list unless it is degenerate
		if (!a(pVertices, iprev, pIndex, iNextNontr)) {
			// New vectors, so the output never shares objects with the working list.
			pResultVertices.add(new Vector2((Vector2) pVertices.get(iprev)));
			pResultVertices.add(new Vector2((Vector2) pVertices.get(pIndex)));
			pResultVertices.add(new Vector2((Vector2) pVertices.get(iNextNontr)));
		}

		// remove the tip of the ear and drop neighbors that became collinear
		pVertices.remove(pIndex);

		// After the removal pIndex names the old next vertex. If the tip was last, pIndex equals
		// the new size and the cleanup wraps it, e.g. tip 4 of 5 leaves 4 % 4 = 0.
		if (pVertices.size() >= 3)
			a(pVertices, pIndex);
	}

	/**
	 * True only when the orientation is exactly zero, so float coordinates must line up exactly.
	 */
	private static boolean a(final ArrayList pPolygonVertices, final int pIndex1, final int pIndex2, final int pIndex3) {
		final Vector2 a = (Vector2) pPolygonVertices.get(pIndex1);
		final Vector2 b = (Vector2) pPolygonVertices.get(pIndex2);
		final Vector2 c = (Vector2) pPolygonVertices.get(pIndex3);

		final int direction = b(a.x, a.y, b.x, b.y, c.x, c.y);

		return direction == 0;
	}

	/**
	 * Relies on the reflex count and types from the b() call on this same list state. With no
	 * reflex vertex every vertex passes.
	 */
	private boolean a(final ArrayList pPolygonVertices, final int pIndex, final int[] pVertexTypes) {
		boolean ear;

		if (this.reflexCount == 0) {
			ear = true; // polygon is convex, so every vertex is an ear
		} else {
			final Vector2 a = (Vector2) pPolygonVertices.get(a((List) pPolygonVertices, pIndex));
			final Vector2 b = (Vector2) pPolygonVertices.get(pIndex);
			final Vector2 c = (Vector2) pPolygonVertices.get(b((List) pPolygonVertices, pIndex));

			ear = !a(pPolygonVertices, pVertexTypes, a.x, a.y, b.x, b.y, c.x, c.y);
		}

		return ear;
	}

	private static boolean a(final ArrayList pPolygonVertices, final int[] pVertexTypes, final float pTriangleAX, final float pTriangleAY, final float pTriangleBX, final float pTriangleBY, final float pTriangleCX, final float pTriangleCY) {
		final int size = pPolygonVertices.size();

		for (int i = 0; i < size - 1; i++) {
			// check whether a reflex vertex lies within triangle abc
			if (pVertexTypes[i] == 1) {
				final Vector2 p = (Vector2) pPolygonVertices.get(i);

				final float px = p.x;
				final float py = p.y;

				final int abpOrientation = b(pTriangleAX, pTriangleAY, pTriangleBX, pTriangleBY, px, py);
				final int bcpOrientation = b(pTriangleBX, pTriangleBY, pTriangleCX, pTriangleCY, px, py);
				final int capOrientation = b(pTriangleCX, pTriangleCY, pTriangleAX, pTriangleAY, px, py);

				// if all three triangles abp, bcp and cap have the same
				// orientation, p is in the triangle with vertices a, b, c
				if ((abpOrientation > 0 && bcpOrientation > 0 && capOrientation > 0) || (abpOrientation <= 0 && bcpOrientation <= 0 && capOrientation <= 0)) {
					// A zero orientation joins the non-positive group, so a reflex vertex on an
					// edge counts as inside when the other two orientations are not positive.
					return true;
				}
			}
		}
		return false;
	}

	private static int b(final float pAX, final float pAY, final float pBX, final float pBY, final float pCX, final float pCY) {
		// Sign of the negated cross product (b-a)x(c-a). For a=(0,0), b=(1,0), c=(0,1) this gives
		// 0 - 1 + 0 = -1. A NaN from signum casts to 0.
		return (int) (Math.signum(0 + (pCY - pBY) * pAX + (pAY - pCY) * pBX + (pBY - pAY) * pCX));
	}

	private static boolean a(final float pAX, final float pAY, final float pBX, final float pBY, final float pCX, final float pCY) {
		// Collinear triples count as convex, since zero passes the test.
		return b(pAX, pAY, pBX, pBY, pCX, pCY) >= 0;
	}

	/**
	 * Shoelace sum, true when negative. The square (0,0),(0,1),(1,1),(1,0) sums to 0 - 1 - 1 + 0 =
	 * -2. Zero area gives false.
	 */
	private static boolean a(final ArrayList pPolygonVertices) {
		float area = 0;

		final int size = pPolygonVertices.size();
		for (int i = 0; i < size; i++) {
			final Vector2 a = (Vector2) pPolygonVertices.get(i);
			final Vector2 b = (Vector2) pPolygonVertices.get(b((List) pPolygonVertices, i));

			area += a.x * b.y - a.y * b.x;
		}

		return area < 0;
	}

	private static int b(final List pVertices, final int pIndex) {
		// The last index wraps to 0.
		return pIndex == pVertices.size() - 1 ? 0 : pIndex + 1;
	}

	private static int a(final List pVertices, final int pIndex) {
		// Index 0 wraps to size - 1.
		return pIndex == 0 ? pVertices.size() - 1 : pIndex - 1;
	}

	private static boolean b(final ArrayList pPolygonVertices, final int pIndex) {
		return a(pPolygonVertices, a((List) pPolygonVertices, pIndex), pIndex, b((List) pPolygonVertices, pIndex));
	}

	private static void a(final ArrayList pPolygonVertices, final int pIndex) {
		// pIndex may equal the size after a removal, and the modulo wraps it to 0.
		int index = pIndex % pPolygonVertices.size();
		// iprev is used only when nothing was removed, so it stays valid.
		int iprev = a((List) pPolygonVertices, index);

		if (b(pPolygonVertices, index)) {
			// the vertex became collinear with its neighbors, so drop it
			pPolygonVertices.remove(index);

			// A second removal needs more than three left, so at least three vertices remain after
			// it.
			if (pPolygonVertices.size() > 3) {
				// the previous vertex may have become collinear as well
				index = a((List) pPolygonVertices, index);
				if (b(pPolygonVertices, index)) {
					pPolygonVertices.remove(index);
				}
			}
		} else if (b(pPolygonVertices, iprev)) {
			// drop the previous vertex if it became collinear
			pPolygonVertices.remove(iprev);
		}
	}

	/**
	 * Puts the list into negative-shoelace order in place. It marks each vertex -1 for convex or 1
	 * for reflex and stores the reflex count in the field the ear test reads. Calls on one
	 * instance share that field.
	 */
	private int[] b(final ArrayList pPolygonVertices) {
		final int size = pPolygonVertices.size();

		final int[] vertexTypes = new int[size];
		this.reflexCount = 0;

		// Reversed before classifying so the types match the final order.
		if (!a(pPolygonVertices)) {
			Collections.reverse(pPolygonVertices);
		}

		for (int i = 0; i < size; i++) {
			final int iprev = a((List) pPolygonVertices, i);
			final int inext = b((List) pPolygonVertices, i);

			final Vector2 a = (Vector2) pPolygonVertices.get(iprev);
			final Vector2 b = (Vector2) pPolygonVertices.get(i);
			final Vector2 c = (Vector2) pPolygonVertices.get(inext);

			// In this order a convex corner has a non-negative orientation. In the square above,
			// (0,1) between (0,0) and (1,1) gives 1.
			final boolean left = a(a.x, a.y, b.x, b.y, c.x, c.y);

			if (left) {
				vertexTypes[i] = -1; // convex
			} else {
				vertexTypes[i] = 1; // reflex
				this.reflexCount++;
			}
		}

		return vertexTypes;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
