/*
 * Shared parser that turns JSON reader input into a PointF.
 */
package org.sg.support;

import android.graphics.PointF;

public final class PointFParser implements ValueParser {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF parse(ResourceCloseable jsonReader, float f) throws ReaderException {
        // The float argument goes to JsonParseUtils unchanged.
        return JsonParseUtils.parsePoint(jsonReader, f);
    }
}
