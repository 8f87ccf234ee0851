/*
 * Parses an SVG transform list such as "translate(10,20) scale(2)" into _matrix. skipSpaces and
 * processTransform call each other, so the constructor consumes the whole string by recursion
 * before handing the matrix to transform.a. processTransform picks the function from its first
 * letter, skips the name and the '(' by a fixed count, and the parse method reads arguments up to
 * ')' and applies them to _matrix through the d.a, b.a and a.a helpers.
 */
package org.anddev.andengine.e.c;

import org.anddev.andengine.e.c.b.g.a;
import org.anddev.andengine.e.c.b.g.b;
import org.anddev.andengine.e.c.b.g.c;
import org.anddev.andengine.e.c.b.g.d;

public class k {

	private c _matrix;
	/**
	 * Cursor into _input, shared by every parse step.
	 */
	private int _pos = 0;
	private String _input = "";

	/**
	 * Instantiate empty.
	 */
	public k() {
		_matrix = new c();
	}
	
	/**
	 * Instantiate with input and parse it; the parsed matrix is then passed to the given transform.
	 * @param input
	 * @param transform
	 */
	public k(String input, c transform) {
		_input = input;
		_matrix = new c();
		// Parses the entire input before the matrix is handed over.
		skipSpaces();
		transform.a(_matrix);
	}

	private void processTransform(char c) {

		switch (c) {

		case 'r':
			// "rotate(" is 7 characters, so _pos lands on the first argument.
			_pos += 7;
			parseRotate();
			break;

		case 's':

			// Only "scale" has 'e' at offset 4; other names starting with s are skipped.
			if (_input.charAt(_pos + 4) == 'e') {
				_pos += 6;
				parseScale();
			} else {
				skipUnsupported();
			}

			break;

		case 'm':
			_pos += 7;
			parseMatrix();
			break;

		case 't':
			// "translate(" is 10 characters.
			_pos += 10;
			parseTranslate();
			break;

		default:
			// Separators between transforms, and any other character, are stepped over.
			_pos++;
			break;

		}

		// Moves on to the next transform; the rest of the input is parsed inside this call.
		skipSpaces();

	}

	private void skipSpaces() {

		for (; _pos < _input.length();) {

			char c = _input.charAt(_pos);

			if (c != ' ') {
				processTransform(c);
				break;
			} else {
				_pos++;
			}

		}

	}

	private void parseTranslate() {

		float[] args = parseArguments();

		if (args.length == 1) {
			// With one argument the y offset is 0.
			d.a(_matrix, args[0], 0f);
		} else {
			d.a(_matrix, args[0], args[1]);
		}

	}

	private void parseRotate() {

		float[] args = parseArguments();

		if (args.length == 1) {
			a.a(_matrix, args[0], 0f, 0f);
		} else {
			a.a(_matrix, args[0], args[1], args[2]);
		}

	}

	private void parseScale() {

		float[] args = parseArguments();

		if (args.length == 1) {
			// With one argument both axes use the same factor.
			b.a(_matrix, args[0], args[0]);
		} else {
			b.a(_matrix, args[0], args[1]);
		}

	}

	private void parseMatrix() {

		float[] m = parseArguments();

		float translateX = m[4];
		float translateY = m[5];

		// Reads matrix(a b c d e f) as m[0..5]. A negative determinant m0*m3 - m2*m1 negates both
		// scales. Example: matrix(0 1 -1 0 0 0) gives determinant 1, both scales 1, and angle
		// -atan2(-1,0) = pi/2.
		int mult = ((m[0] * m[3]) - (m[2] * m[1]) < 0) ? -1 : 1;
		float scaleX = mult * (float) Math.sqrt((m[0] * m[0]) + (m[2] * m[2]));
		float scaleY = mult * (float) Math.sqrt((m[1] * m[1]) + (m[3] * m[3]));
		float skewX = (float) -Math.atan2(m[2] / scaleX, m[0] / scaleX);

		// Applied in this order: d.a with the translation, b.a with the scales, then a.a with the
		// angle.
		d.a(_matrix, translateX, translateY);
		b.a(_matrix, scaleX, scaleY);
		a.a(_matrix, org.anddev.andengine.g.h.a(skewX),
				0f, 0f);

	}

	private void skipUnsupported() {

		// Drops an unsupported function by moving past its closing ')'.
		for (; _pos < _input.length();) {

			if (_input.charAt(_pos) == ')') {

				_pos++;
				break;

			} else {
				_pos++;
			}

		}

	}

	private float[] parseArguments() {

		String arguments = "";

		// Collects characters up to ')' and consumes the ')' itself.
		for (; _pos < _input.length();) {

			char c = _input.charAt(_pos);

			if (c != ')') {
				arguments += c;
				_pos++;
			} else {
				_pos++;
				break;
			}

		}

		String[] arrayArgs;

		// Splits on commas if any are present, otherwise on single spaces. "10, 20" parses because
		// parseFloat ignores surrounding whitespace, but a double space gives an empty token that
		// throws NumberFormatException.
		if (arguments.indexOf(',') != -1) {
			arrayArgs = arguments.split(",");
		} else {
			arrayArgs = arguments.split(" ");
		}

		float[] args = new float[arrayArgs.length];

		for (int i = 0; i < arrayArgs.length; i++) {
			args[i] = Float.parseFloat(arrayArgs[i]);
		}

		return args;

	}

	public c getMatrix() {
		return _matrix;
	}

}
