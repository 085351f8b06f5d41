// Stand-in for the ioxsvg B4A library (no registry serves it): renders an SVG asset with androidsvg.
package com.iox.ioxsvg;

import android.graphics.RectF;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.caverock.androidsvg.SVG;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** _initialize names an SVG asset; _vvv4 draws it scaled to the set width x height on a canvas. */
public class ioxsvg {
    private static final String FACTORY_PROPERTY = "javax.xml.parsers.SAXParserFactory";
    private BA ba;
    private String assetName;
    private int width;
    private int height;

    public String _initialize(BA ba, String assetName) {
        this.ba = ba;
        this.assetName = assetName;
        return "";
    }

    /** Sets the width. */
    public void _setvvvv0(int width) {
        this.width = width;
    }

    /** Sets the height. */
    public void _setvvvv5(int height) {
        this.height = height;
    }

    /** Draws the SVG onto c, scaled to width x height. */
    public String _vvv4(CanvasWrapper c) throws Exception {
        parse().renderToCanvas(c.getObject(), new RectF(0, 0, width, height));
        return "";
    }

    /**
     * Under the JDK, androidsvg's SAX parsing needs a namespace-aware factory; while parsing, the
     * factory property names NamespaceAwareFactory (Android itself ignores the property).
     */
    private SVG parse() throws Exception {
        String previous = System.getProperty(FACTORY_PROPERTY);
        System.setProperty(FACTORY_PROPERTY, NamespaceAwareFactory.class.getName());
        try {
            return SVG.getFromAsset(ba.context.getAssets(), assetName);
        } finally {
            if (previous == null) {
                System.clearProperty(FACTORY_PROPERTY);
            } else {
                System.setProperty(FACTORY_PROPERTY, previous);
            }
        }
    }

    /** The JDK's own SAX parser factory, namespace-aware unless told otherwise. */
    public static class NamespaceAwareFactory extends SAXParserFactory {
        private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

        public NamespaceAwareFactory() {
            setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            jdk.setNamespaceAware(isNamespaceAware());
            jdk.setValidating(isValidating());
            return jdk.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jdk.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jdk.getFeature(name);
        }
    }
}
