/*
 * Font lookup in which every overload, whether by family alone or with style and weight, returns
 * null, so callers must handle a missing typeface or path.
 */
package org.sg.support;

import android.graphics.Typeface;

public class FontLoader {

    public Typeface fetchFont(String fontFamily, String fontStyle, String fontWeight) {return null;};

    public Typeface fetchFont(String fontFamily) { return null; }

    public String getFontPath(String fontFamily) {return null;};


    public String getFontPath(String fontFamily, String fontStyle, String fontWeight) {return null;};

}
