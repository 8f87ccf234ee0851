package org.anddev.andengine.e.c;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.e.c.b.a.b;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class e {

	final g b;
	private final c scene;
	h c;

	public e(final c scene, g listener) {
		this.scene = scene;
		this.b = listener;
	}

	/**
	 * Parses an SVG document into the scene.
	 * 
	 * @throws b
	 */
	public void a(final InputStream inputStream) throws b {
		// A ParserConfigurationException ends this call with nothing parsed and no listener call.
		try {
			final SAXParserFactory sf = SAXParserFactory.newInstance();
			sf.setNamespaceAware(true);
			final XMLReader xr = sf.newSAXParser().getXMLReader();
			// external entities are never resolved
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Each parse gets a fresh handler, stored before parsing so f can tell the current
			// handler from earlier ones.
			c = new h(this.scene, new f(this));
			xr.setContentHandler(c);
			xr.parse(new InputSource(new BufferedInputStream(inputStream)));

		} catch (final SAXException e) {
			throw new b(e);
		} catch (final ParserConfigurationException e) {
			// parser configuration errors are ignored
		} catch (final IOException e) {
			throw new b(e);
		} 
	}

	/**
	 * Load an SVG File from an Asset
	 * 
	 * @param asset
	 * @throws b
	 */
	public void a(final String asset) throws b {
		try (final InputStream in = this.scene.b_4.getAssets().open(asset)) {
			a(in);
		} catch (final IOException e) {
			// Only failures to open or close the asset are wrapped here, with the asset name.
			// Parse failures arrive already wrapped.
			throw new b("Could not load SVG File from asset: " + asset, e);
		}
	}

}
