/*
 * Turns one method argument into the request body. apply rejects a null argument, runs the
 * converter and stores the resulting RequestBody on the builder. Failures are reported as
 * parameter errors tied to the method and the argument position.
 */
package org.sg.support;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

/** Pulls parameter values into the request body. */

public final class BodyParameterHandler extends ParameterHandler {
    public final Method method;
    public final int parameterIndex;
    public final Converter converter;

    public BodyParameterHandler(Method method, int parameterIndex, Converter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        if (value == null) {
            throw RetrofitErrors.parameterError(method, parameterIndex,
                    "Body parameter value must not be null.");
        }
        RequestBody body;
        try {
            // The converter's result is cast, so a converter that returns anything other than a
            // RequestBody fails here with ClassCastException.
            body = (RequestBody) converter.convert(value);
        } catch (IOException e) {
            throw RetrofitErrors.parameterErrorWithCause(method, e, parameterIndex, "Unable to convert " + value + " to RequestBody");
        }
        builder.body = body;
    }
}
