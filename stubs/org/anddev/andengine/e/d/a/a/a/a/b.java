// Stand-in for the AndEngine texture-packer extension's TexturePackLoader (obfuscated e.d.a.a.a.a.b): reads a sheet's XML from the assets.
package org.anddev.andengine.e.d.a.a.a.a;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class b {
	private final String base;

	public b(final Context pContext, final String pAssetBasePath) {
		this.base = pAssetBasePath;
	}

	/**
	 * loadFromAsset: the texture is the sheet image named by "file" (beside the XML); each
	 * "textureregion" gives a region by its "id" from its x, y, width and height.
	 */
	public a_2 a(final Context pContext, final String pAsset) throws org.anddev.andengine.e.d.a.a.a.a.a.a {
		final h library = new h();
		final org.anddev.andengine.opengl.c.a.a.a_2[] texture = new org.anddev.andengine.opengl.c.a.a.a_2[1];
		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			final InputStream in = pContext.getAssets().open(this.base + pAsset);
			try {
				factory.newSAXParser().parse(in, new DefaultHandler() {
					@Override
					public void startElement(final String pUri, final String pLocalName, final String pQName, final Attributes pAttributes) {
						if (pLocalName.equals("texture")) {
							final String file = b.this.base + pAttributes.getValue("", "file");
							final org.anddev.andengine.opengl.c.a.a.a.a source = new org.anddev.andengine.opengl.c.a.a.a.a(pContext, file);
							// Default texture options are always used here, while AndEngine's
							// parser reads the sheet's filter and wrap attributes for them.
							texture[0] = new org.anddev.andengine.opengl.c.a.a.a_2(source.a(), source.b());
							texture[0].a(source, 0, 0);
						} else if (pLocalName.equals("textureregion")) {
							// The region's rotated and trimmed attributes are ignored here, though
							// AndEngine's TexturePackTextureRegion keeps them.
							final i region = new i(texture[0], Integer.parseInt(pAttributes.getValue("", "x")), Integer.parseInt(pAttributes.getValue("", "y")),
									Integer.parseInt(pAttributes.getValue("", "width")), Integer.parseInt(pAttributes.getValue("", "height")));
							region.setSource(texture[0] + ":" + pAttributes.getValue("", "src"));
							library.regions.put(Integer.parseInt(pAttributes.getValue("", "id")), region);
						}
					}
				});
			} finally {
				in.close();
			}
		} catch (final java.io.IOException | org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e) {
			throw new org.anddev.andengine.e.d.a.a.a.a.a.a(e);
		}
		return new a_2(texture[0], library);
	}
}
