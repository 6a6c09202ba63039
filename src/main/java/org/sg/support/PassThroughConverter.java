/*
 * A serializer and deserializer that return the value unchanged in both directions.
 * TypeChecker.accepts decides which classes it handles.
 */
package org.sg.support;

import java.lang.reflect.Type;

public class PassThroughConverter implements JsonSerializer, JsonDeserializer {
   @Override
   public Object deserialize(Object value, Type type) {
      return value;
   }

   @Override
   public Object serialize(Object value) {
      return value;
   }

   @Override
   public boolean supports(Class<?> clazz) {
      return TypeChecker.accepts(clazz);
   }
}
