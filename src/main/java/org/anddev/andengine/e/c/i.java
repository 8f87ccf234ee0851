/*
 * Turns an SVG path string into a flat list of Vector2 points, or wraps a list it is given.
 * parseNextCommand skips spaces and passes each other character to processCommand, which steps
 * past the command letter and calls a handler. Handlers read their arguments through parsePoint
 * and parseNumber, which share the index cursor and the tempPoint buffer, then move currentPoint
 * and append copies of it to points. Curves and arcs are flattened by helper calls that add points
 * using the segments count. Once parsing reaches the end of the string, computeBounds measures the
 * points and normalizePoints shifts them by the bounds; getTransformedPoints later maps them
 * through a transform.
 */
package org.anddev.andengine.e.c;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.e.c.b.a2.a;
import org.anddev.andengine.e.c.b.a2.b;

/**
 * Use this class to parse an SVG path.
 */
public class i {

	/**
	 * Raw list of Vector2. The list constructor stores the caller's list itself, and getPoints
	 * hands out this same list.
	 */
	private List points = new ArrayList();
	private int segments;

	/**
	 * Stays null until computeBounds runs with at least two points; getTransformedPoints
	 * dereferences it.
	 */
	private org.anddev.andengine.d.e.c bounds;
	/**
	 * Pen position, changed in place; relative commands add their offsets to it.
	 */
	private Vector2 currentPoint = new Vector2(0, 0);
	/**
	 * Control point of the last quadratic, kept so T and t can reflect it.
	 */
	private Vector2 quadControl;
	/**
	 * Second control point of the last cubic, kept so S and s can reflect it.
	 */
	private Vector2 cubicControl;
	/**
	 * Shared buffer: parsePoint returns it and getTransformedPoints reuses it, so values must be
	 * copied before the next read.
	 */
	private Vector2 tempPoint = new Vector2();
	private String pathData = "";
	/**
	 * Cursor into pathData, shared and moved by every parse method.
	 */
	private int index;
	/**
	 * M and Z are recorded as L, and m and z as l, so bare numbers after a moveto or close are
	 * drawn as line-to.
	 */
	private char lastCommand;
	private boolean closed;

	/**
	 * Parsing runs inside the constructor. parseNextCommand runs the commands one after another in
	 * a loop. Bounds are computed and points shifted only when the index lands exactly on the end
	 * of the string.
	 */
	public i(String path, int segments) {
		pathData = path;
		index = 0;
		this.segments = segments;
		parseNextCommand();
	}
	
	/**
	 * Instantiate using an existing set of points.
	 * @param points
	 * @param closed
	 */
	public i(List points, boolean closed) {
		this.points = points;
		this.closed = closed;
		// computeBounds must come first because normalizePoints reads bounds; with fewer than two
		// points both return early and bounds stays null.
		computeBounds();
		normalizePoints();
	}

	/**
	 * Reads "x,y" or "x y". Example from "10,20 L": '1' and '0' are collected, ',' parses x=10 and
	 * switches state to 1, '2' and '0' are collected, and the space parses y=20 and moves index
	 * onto 'L'.
	 */
	private Vector2 parsePoint() {

		String number = "";
		int state = 0;

		for (; index < pathData.length(); index++) {

			char c = pathData.charAt(index);

			// In state 0 a comma or a space after collected characters ends x; every other
			// character goes to the first branch.
			if (!((c == ',') || ((c == ' ') && (number != "") && state == 0))) {

				if ((state == 1) && (c == ' ') && (number != "")) {
					tempPoint.y = Float.parseFloat(number);
					// Steps past the space so the next read starts on the following token.
					index++;
					break;
				}
				number += c;

				// The last character of the string also ends y, since no separator follows it.
				if ((state == 1) && (index == pathData.length() - 1)) {
					tempPoint.y = Float.parseFloat(number);
					index++;
					break;
				}

			} else {
				tempPoint.x = Float.parseFloat(number);
				number = "";
				state = 1;
			}

		}

		// Any coordinate not reached before the string ends keeps its value from the previous
		// call, because tempPoint is reused.
		return tempPoint;

	}

	/**
	 * Collects characters until a comma or space follows at least one character, and leaves index
	 * on that separator. If the string ends before a separator, it returns what was collected, or
	 * 0 if nothing was.
	 */
	private float parseNumber() {

		String number = "";

		while (index < pathData.length()) {

			char c = pathData.charAt(index);

			if (((c == ',') || (c == ' ')) && (number != "")) {
				// The next call starts on this separator: a comma is dropped and a space is
				// collected, which Float.parseFloat ignores as leading whitespace.
				return Float.parseFloat(number);
			}

			if (c != ',') {
				number += c;
			}

			index++;

		}

		return (number.length() > 0) ? Float.parseFloat(number) : 0;

	}

	private boolean parseFlag() {
		// True only when the parsed value is exactly 1; "0" or any other value gives false.
		return (parseNumber() == 1);
	}

	/**
	 * Seeds the box from the first two points and then widens it. Example: (2,5), (8,1), (4,9)
	 * give x from 2 to 8 and y from 1 to 9, so the box is (2,1) with size 6 by 8.
	 */
	private void computeBounds() {

		if (!isValid()) {
			return;
		}

		float minX = Math.min(((Vector2) points.get(0)).x,
				((Vector2) points.get(1)).x);
		float maxX = Math.max(((Vector2) points.get(0)).x,
				((Vector2) points.get(1)).x);
		float minY = Math.min(((Vector2) points.get(0)).y,
				((Vector2) points.get(1)).y);
		float maxY = Math.max(((Vector2) points.get(0)).y,
				((Vector2) points.get(1)).y);

		for (int i = 2; i < points.size(); i++) {

			Vector2 p = (Vector2) points.get(i);
			minX = Math.min(minX, p.x);
			maxX = Math.max(maxX, p.x);
			minY = Math.min(minY, p.y);
			maxY = Math.max(maxY, p.y);
		}

		bounds = new org.anddev.andengine.d.c.d(minX, minY, (maxX - minX), (maxY - minY));

	}

	/**
	 * Shifts every point in place by bounds.A() and bounds.B(). With the list constructor this
	 * changes the caller's Vector2 objects too.
	 */
	private void normalizePoints() {

		if (!isValid()) {
			return;
		}

		for (int i = 0; i < points.size(); i++) {
			((Vector2) points.get(i)).x -= bounds.A();
			((Vector2) points.get(i)).y -= bounds.B();
		}

	}

	/**
	 * Every letter case moves index past the letter before its handler reads arguments.
	 */
	private void processCommand(char command) {

		boolean processAgain = false;

		switch (command) {

		case 'A':
			index++;
			arcCommand();
			lastCommand = command;
			break;

		case 'C':
			index++;
			cubicCommand();
			lastCommand = command;
			break;

		case 'H':
			index++;
			absoluteHorizontal();
			lastCommand = command;
			break;

		case 'L':
			index++;
			absoluteLineCommand();
			lastCommand = command;
			break;

		case 'M':
			index++;
			absoluteLineTo();
			lastCommand = 'L';
			break;

		case 'Q':
			index++;
			quadCommand();
			lastCommand = command;
			break;

		case 'S':
			index++;
			smoothCubicTo();
			lastCommand = command;
			break;

		case 'T':
			index++;
			smoothQuadTo();
			lastCommand = command;
			break;

		case 'V':
			index++;
			absoluteVertical();
			lastCommand = command;
			break;

		case 'Z':
			index++;
			closePath();
			lastCommand = 'L';
			break;

		case 'a':
			index++;
			relativeArcTo();
			lastCommand = command;
			break;

		case 'c':
			index++;
			relativeCubicTo();
			lastCommand = command;
			break;

		case 'h':
			index++;
			relativeHorizontal();
			lastCommand = command;
			break;

		case 'l':
			index++;
			relativeLineCommand();
			lastCommand = command;
			break;

		case 'm':
			index++;
			relativeLineTo();
			lastCommand = 'l';
			break;

		case 'q':
			index++;
			relativeQuadCommand();
			lastCommand = command;
			break;

		case 's':
			index++;
			relativeSmoothCubicTo();
			lastCommand = command;
			break;

		case 't':
			index++;
			relativeSmoothQuadTo();
			lastCommand = command;
			break;

		case 'v':
			index++;
			relativeVertical();
			lastCommand = command;
			break;

		case 'z':
			index++;
			closePath();
			lastCommand = 'l';
			break;

		default:

			// a number without a command letter repeats the last command

			if (((index != pathData.length() - 1) && lastCommand != 'Z') || (lastCommand != 'z')) {
				// Steps back one character because the re-dispatched case steps forward again.
				// Example: in "L10,20 30,40" index rests on '3', goes back one, and case L moves
				// it onto '3' before reading 30,40.
				index--;
				processAgain = true;
			}

			break;

		} // switch process command

		if (processAgain) {
			processCommand(lastCommand);
		} else if (index == pathData.length()) {
			computeBounds();
			normalizePoints();
		}

	}

	/**
	 * Converts an endpoint arc to center form, flattens it through b.a, and leaves currentPoint at
	 * the arc's end. Example: o=(0,0), d=(4,0), angle 0, radii 1: x1'=-2 and y1'=0, lambda=4, so
	 * both radii grow to 2, frac=0, and the center is the midpoint (2,0).
	 */
	private void arcTo(Vector2 o, float radX, float radY, float angle,
			boolean largeArc, boolean sweep, Vector2 d) {

		float x1 = (o.x - d.x) / 2;
		float y1 = (o.y - d.y) / 2;

		float angle1RAD = org.anddev.andengine.g.h.b(angle % 360.0f);
		float cosAngle1 = (float) Math.cos(angle1RAD);
		float sinAngle1 = (float) Math.sin(angle1RAD);

		float x1Prime =  cosAngle1 * x1 + sinAngle1 * y1;
		float y1Prime = -sinAngle1 * x1 + cosAngle1 * y1;

		radX = Math.abs(radX);
		radY = Math.abs(radY);

		float radX2 = radX * radX;
		float radY2 = radY * radY;
		float x1Prime2 = x1Prime * x1Prime;
		float y1Prime2 = y1Prime * y1Prime;

		float lambda = (x1Prime2 / radX2) + (y1Prime2 / radY2);
		// Radii too small to reach the endpoint are scaled up by sqrt(lambda).
		if (lambda > 1) {
			radX = (float) (Math.sqrt(lambda) * radX);
			radY = (float) (Math.sqrt(lambda) * radY);
			radX2 = radX * radX;
			radY2 = radY * radY;
		}

		float frac = ((radX2 * radY2) - (radX2 * y1Prime2) - (radY2 * x1Prime2))
				/ ((radY2 * x1Prime2) + (radX2 * y1Prime2));
		// Rounding can push frac below zero; clamping keeps the square root real.
		if (frac < 0) {
			frac = 0;
		}
		// Equal largeArc and sweep flags put the center on one side of the chord, and unequal
		// flags put it on the other.
		int mult = (largeArc == sweep) ? -1 : 1;
		float coef = mult * (float) Math.sqrt(frac);
		float cxPrime = coef * ((radX * y1Prime) / radY);
		float cyPrime = coef * -((radY * x1Prime) / radX);

		Vector2 c = new Vector2(((o.x + d.x) / 2) + ((cosAngle1 * cxPrime) - (sinAngle1 * cyPrime)),
								(cosAngle1 * cyPrime) + (sinAngle1 * cxPrime) + ((o.y + d.y) / 2));

		float ux = (x1Prime - cxPrime) / radX;
		float uy = (y1Prime - cyPrime) / radY;
		float vx = (-x1Prime - cxPrime) / radX;
		float vy = (-y1Prime - cyPrime) / radY;

		float n1 = (float) Math.sqrt((ux * ux) + (uy * uy));
		mult = (uy < 0) ? -1 : 1;
		// acos only gives 0 to pi, so the sign of uy chooses the lower half.
		float startAngleDEG = mult * (float) Math.acos(ux / n1);
		startAngleDEG = org.anddev.andengine.g.h.a(startAngleDEG);

		float n2 = (float) Math.sqrt(((ux * ux) + (uy * uy))
				* ((vx * vx) + (vy * vy)));
		// The sign of the cross product u x v gives the turning direction.
		mult = ((ux * vy) - (vx * uy) < 0) ? -1 : 1;
		float sweepAngleDEG = mult * (float) Math.acos(((ux * vx) + (uy * vy))
				/ n2);
		sweepAngleDEG = org.anddev.andengine.g.h.a(sweepAngleDEG);

		// Makes the sweep sign follow the flag; for example 90 with sweep false becomes -270.
		if (!sweep && sweepAngleDEG > 0) {
			sweepAngleDEG -= 360;
		} else if (sweep && sweepAngleDEG < 0) {
			sweepAngleDEG += 360;
		}

		// Java's % keeps the sign, so both angles stay within (-360, 360).
		sweepAngleDEG = sweepAngleDEG % 360.0f;
		startAngleDEG = startAngleDEG % 360.0f;

		b.a(points, segments, c, radX, radY, angle1RAD,
				startAngleDEG, sweepAngleDEG);

		currentPoint.set(b.a(c, radX, radY, angle1RAD, startAngleDEG
				+ sweepAngleDEG));

	}

	private void quadTo(Vector2 o, Vector2 m, Vector2 d) {

		// Callers pass currentPoint itself as o, so flattening must run before currentPoint.set(d)
		// overwrites it.
		org.anddev.andengine.e.c.b.a2.c.a(points, segments, o, m, d);

		currentPoint.set(d);
		// A copy is stored because the smooth handlers change quadControl in place.
		quadControl = m.cpy();

	}

	private void cubicTo(Vector2 o, Vector2 m1, Vector2 m2, Vector2 d) {

		a.a(points, segments, o, m1, m2, d);

		currentPoint.set(d);
		cubicControl = m2.cpy();

	}

	private Vector2[] readPoints(int count) {
		Vector2[] p = new Vector2[count];
		for (int i = 0; i < p.length; i++) {
			// The copy is required because parsePoint returns the shared tempPoint; without it
			// every entry would be the same vector.
			p[i] = parsePoint().cpy();
		}
		return p;
	}

	private void parseNextCommand() {

		for (; index < pathData.length(); ) {

			char c = pathData.charAt(index);

			if (c == ' ') {

				index++;
				continue;
			} else {

				// processCommand must advance index, or this loop does not end.
				processCommand(c);
			}
		}
	}

	private void relativeLineTo() {
		currentPoint.add(parsePoint());
		// A copy is appended so later moves of currentPoint leave stored points unchanged.
		points.add(currentPoint.cpy());
	}

	private void absoluteLineTo() {
		currentPoint.set(parsePoint());
		points.add(currentPoint.cpy());
	}

	private void relativeLineCommand() {
		relativeLineTo();
	}

	private void absoluteLineCommand() {
		absoluteLineTo();
	}

	private void relativeHorizontal() {
		// Only x changes; y keeps the current value.
		currentPoint.set(currentPoint.x + parseNumber(), currentPoint.y);
		points.add(currentPoint.cpy());
	}

	private void absoluteHorizontal() {
		currentPoint.set(parseNumber(), currentPoint.y);
		points.add(currentPoint.cpy());
	}

	private void relativeVertical() {
		currentPoint.set(currentPoint.x, currentPoint.y + parseNumber());
		points.add(currentPoint.cpy());
	}

	private void absoluteVertical() {
		currentPoint.set(currentPoint.x, parseNumber());
		points.add(currentPoint.cpy());
	}

	private void relativeCubicTo() {
		Vector2[] ctrlPoints = new Vector2[3];
		// The array is allocated only for its length, then replaced. Each read point is an offset
		// that add() turns into an absolute point in place, all measured from the start point.
		// Example: at (10,10), "c1,2 3,4 5,6" gives (11,12), (13,14), (15,16).
		ctrlPoints = readPoints(ctrlPoints.length);
		cubicTo(currentPoint, ctrlPoints[0].add(currentPoint),
				ctrlPoints[1].add(currentPoint), ctrlPoints[2]
						.add(currentPoint));
	}

	private void cubicCommand() {
		Vector2[] ctrlPoints = new Vector2[3];
		ctrlPoints = readPoints(ctrlPoints.length);
		cubicTo(currentPoint, ctrlPoints[0], ctrlPoints[1], ctrlPoints[2]);
	}

	private void relativeSmoothCubicTo() {
		// After a cubic, the old control is reflected through currentPoint (2p - c): control (8,4)
		// at current (10,10) becomes (12,16). Otherwise the control equals the current point.
		if (!((lastCommand == 'c') || (lastCommand == 'C')
				|| (lastCommand == 's') || (lastCommand == 'S'))) {
			cubicControl = currentPoint.cpy();
		} else {
			cubicControl.sub(currentPoint);
			cubicControl.mul(-1);
			cubicControl.add(currentPoint);
		}

		Vector2[] ctrlPoints = new Vector2[2];
		ctrlPoints = readPoints(ctrlPoints.length);
		// The reflected control is already absolute, so only the two points read are offset.
		cubicTo(currentPoint, cubicControl, ctrlPoints[0].add(currentPoint),
				ctrlPoints[1].add(currentPoint));
	}

	private void smoothCubicTo() {
		if (!((lastCommand == 'c') || (lastCommand == 'C')
				|| (lastCommand == 's') || (lastCommand == 'S'))) {
			cubicControl = currentPoint.cpy();
		} else {
			cubicControl.sub(currentPoint);
			cubicControl.mul(-1);
			cubicControl.add(currentPoint);
		}

		Vector2[] ctrlPoints = new Vector2[2];
		ctrlPoints = readPoints(ctrlPoints.length);
		cubicTo(currentPoint, cubicControl, ctrlPoints[0], ctrlPoints[1]);
	}

	private void relativeQuadCommand() {
		Vector2[] ctrlPoints = new Vector2[2];
		ctrlPoints = readPoints(ctrlPoints.length);
		quadTo(currentPoint, ctrlPoints[0].add(currentPoint), ctrlPoints[1]
				.add(currentPoint));
	}

	private void quadCommand() {
		Vector2[] ctrlPoints = new Vector2[2];
		ctrlPoints = readPoints(ctrlPoints.length);
		quadTo(currentPoint, ctrlPoints[0], ctrlPoints[1]);
	}

	private void relativeSmoothQuadTo() {
		// Same reflection rule as the cubic case, applied to quadControl after q, Q, t or T.
		if (!((lastCommand == 'q') || (lastCommand == 'Q')
				|| (lastCommand == 't') || (lastCommand == 'T'))) {
			quadControl = currentPoint.cpy();
		} else {
			quadControl.sub(currentPoint);
			quadControl.mul(-1);
			quadControl.add(currentPoint);
		}

		// The single point read is the end point; for the relative form add() turns tempPoint into
		// absolute coordinates in place.
		Vector2 ctrlPoint = parsePoint();
		quadTo(currentPoint, quadControl, ctrlPoint.add(currentPoint));
	}

	private void smoothQuadTo() {
		if (!((lastCommand == 'q') || (lastCommand == 'Q')
				|| (lastCommand == 't') || (lastCommand == 'T'))) {
			quadControl = currentPoint.cpy();
		} else {
			quadControl.sub(currentPoint);
			quadControl.mul(-1);
			quadControl.add(currentPoint);
		}

		Vector2 ctrlPoint = parsePoint();
		quadTo(currentPoint, quadControl, ctrlPoint);
	}

	private void relativeArcTo() {
		// Java evaluates arguments left to right, so the values are read in order: radius x,
		// radius y, rotation, large-arc flag, sweep flag, then end point.
		arcTo(currentPoint, parseNumber(), parseNumber(), parseNumber(),
				parseFlag(), parseFlag(),
				parsePoint().add(currentPoint));
	}

	private void arcCommand() {
		arcTo(currentPoint, parseNumber(), parseNumber(), parseNumber(),
				parseFlag(), parseFlag(), parsePoint());
	}

	private void closePath() {
		// After a curve command, the last appended point is removed before closing.
		if ((lastCommand == 'C') || (lastCommand == 'c') || (lastCommand == 'S')
				|| (lastCommand == 's') || (lastCommand == 'Q')
				|| (lastCommand == 'q') || (lastCommand == 'T')
				|| (lastCommand == 't')) {
			points.remove(points.size() - 1);
		}

		closed = true;
		// Jumping index to the end stops parsing, so nothing after a close is read, and
		// processCommand then computes bounds.
		index = pathData.length();
	}

	public org.anddev.andengine.d.e.c getBounds() {
		return bounds;
	}
	
	public Vector2[] getTransformedPointsArray(org.anddev.andengine.e.c.b.g.c transform) {
		return (Vector2[]) getTransformedPoints(transform).toArray(new Vector2[points.size()]);
	}

	public List getTransformedPoints(org.anddev.andengine.e.c.b.g.c t) {

		List result = new ArrayList();

		// The half sizes from bounds.g() and bounds.c() go through the transform and are scaled by
		// 1/32 to form the offset p.
		float[] p = org.anddev.andengine.e.c.b.a2.d.a(t, new float[] {bounds.g() * 0.5f, bounds.c() * 0.5f });

		p[0] /= 32.0f;
		p[1] /= 32.0f;

		for (int i = 0; i < points.size(); i++) {

			// Each point is copied into tempPoint, so the stored points are not changed.
			tempPoint.set((Vector2) points.get(i));
			org.anddev.andengine.e.c.b.a2.d.a(t, tempPoint);

			// Example: a transformed point (64,32) with p = (1,0.5) becomes (2,1) - (1,0.5) =
			// (1,0.5).
			tempPoint.x = tempPoint.x / 32.0f - p[0];
			tempPoint.y = tempPoint.y / 32.0f - p[1];

			org.anddev.andengine.e.c.b.a2.d.a(
					org.anddev.andengine.g.h.a(org.anddev.andengine.e.c.b.a2.d.a(tempPoint),
							-t.c(), 0, 0), tempPoint);

			// The copy is needed because tempPoint is overwritten on the next pass.
			result.add(tempPoint.cpy());
		}

		return result;

	}
	
	public Vector2[] getPointsArray() {
		return (Vector2[]) points.toArray(new Vector2[points.size()]);
	}
	
	public List getPoints() {
		// Returns the live list, so edits change this object's points.
		return points;
	}
	
	public List getTransformedPathData(org.anddev.andengine.e.c.b.g.c t) {
		return new org.anddev.andengine.e.b.a.a.a.a().a(
				getTransformedPoints(t));
	}

	public List getPathData() {
		return new org.anddev.andengine.e.b.a.a.a.a().a(
				getPoints());
	}

	public boolean isValid() {
		// computeBounds and normalizePoints do nothing below two points.
		return points.size() >= 2;
	}

	public boolean isClosed() {
		return closed;
	}
}
