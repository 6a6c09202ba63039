/*
 * Maps objects to and from field-name maps by reflection. serialize walks the class and then each
 * superclass up to Object, putting every non-null field value, wrapped by ObjectWrapper, into a
 * TreeMap keyed by field name. deserialize makes the same walk over the target type: it creates a
 * new instance and fills each field whose name passes the source's b check. Checked reflection
 * exceptions pass through both paths as they are, via sneakyThrow.
 */
package org.sg.support;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.TreeMap;

public class ReflectiveObjectMapper implements JsonSerializer, JsonDeserializer {
   @Override
   public Object deserialize(Object source, Type type) {
      try {
         // Only an object whose class is exactly b is accepted, not a subclass; anything else
         // returns null. A null source throws NullPointerException here.
         if (!source.getClass().equals(org.json.alipay.b.class)) {
            return null;
         }

         org.json.alipay.b json = (org.json.alipay.b) source;
         // type must be a plain Class; a parameterized Type fails this cast, and the
         // ClassCastException is rethrown unchanged.
         Class current = (Class) type;
         // newInstance needs an accessible no-argument constructor; its failure propagates through
         // the catch below.
         Object result = current.newInstance();

         // getDeclaredFields returns only the current class's own fields, so walking up the
         // superclasses fills inherited private fields as well.
         while (!current.equals(Object.class)) {
            Field[] fields = current.getDeclaredFields();
            if (fields != null && fields.length > 0) {
               int count = fields.length;

               for (int i = 0; i < count; ++i) {
                  Field field = fields[i];
                  String name = field.getName();
                  Type genericType = field.getGenericType();
                  // A field whose name fails the check keeps whatever value the constructor gave
                  // it.
                  if (json.b(name)) {
                     field.setAccessible(true);
                     // The generic type, not the raw class, goes to ValueConverter2, so type
                     // arguments such as a List's element type are available to the conversion.
                     field.set(result, ValueConverter2.convert(json.a(name), genericType));
                  }
               }
            }

            current = current.getSuperclass();
         }

         return result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Reads one field for serialize. It returns null for a null field or owner, for the inner-class
    * outer reference this$0, and for a null value, so serialize leaves those entries out of the
    * map.
    */
   public static Object readField(Field field, Object owner) {
      try {
         if (field != null && owner != null) {
            if ("this$0".equals(field.getName())) {
               return null;
            } else {
               boolean accessible = field.isAccessible();
               field.setAccessible(true);
               Object value = field.get(owner);
               if (value == null) {
                  return null;
               }

               // Puts back the field's earlier accessibility before the value is wrapped.
               field.setAccessible(accessible);
               return ObjectWrapper.wrap(value);
            }
         } else {
            return null;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public Object serialize(Object source) {
      // A TreeMap keeps the keys sorted by name. If a subclass and a superclass declare the same
      // field name, the superclass value, read later, replaces the subclass one unless it is null.
      TreeMap map = new TreeMap();
      Class current = source.getClass();

      while(true) {
         Field[] fields = current.getDeclaredFields();
         // The check comes after getDeclaredFields but before the loop, so Object's own fields are
         // never read; a source of exact type Object yields an empty map.
         if (current.equals(Object.class)) {
            return map;
         }

         if (fields != null && fields.length > 0) {
            int count = fields.length;

            for(int i = 0; i < count; ++i) {
               Field field = fields[i];
               Object value = readField(field, source);
               if (value != null) {
                  map.put(field.getName(), value);
               }
            }
         }

         current = current.getSuperclass();
      }
   }

   @Override
   public boolean supports(Class<?> clazz) {
      // Claims every class, so this mapper accepts any type it is offered.
      return true;
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as itself. The declared
      // RuntimeException is never returned; it only lets callers write throw.
      throw (T) thrown;
   }
}
