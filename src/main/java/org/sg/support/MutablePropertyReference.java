/*
 * Abstract base for mutable Kotlin property references; each constructor only forwards its
 * receiver, or its receiver, owner, name, signature and flags, to PropertyReferenceBase.
 */
package org.sg.support;

import kotlin.SinceKotlin;
import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyReference extends PropertyReferenceBase implements KMutableProperty {
   public MutablePropertyReference() {
   }

   @SinceKotlin(
      version = "1.1"
   )
   public MutablePropertyReference(Object receiver) {
      super(receiver);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
