/*
 * Abstract hook that yields a ValueConverter for a type, its annotations and a client, or null.
 */
package org.sg.support;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public abstract class ConverterFactory {
  public @Nullable abstract  ValueConverter get(
      Type returnType, Annotation[] annotations, RestClient client);

}
