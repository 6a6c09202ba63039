/*
 * Base class for property references that take one receiver and can be written as well as read.
 * The constructors pass the receiver and the owner, name, signature and flags metadata on to
 * MutablePropertyReference. Getter, setter and delegate queries go to the reflected
 * KMutableProperty1 built by computeReflected. Calling the reference as a function reads the
 * property for the given receiver.
 */
package org.sg.support;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutablePropertyReference2 extends MutablePropertyReference implements KMutableProperty1 {
   public MutablePropertyReference2() {
   }

   @SinceKotlin(
      version = "1.1"
   )
   public MutablePropertyReference2(Object receiver) {
      super(receiver);
   }

   @SinceKotlin(
      version = "1.4"
   )
   public MutablePropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public final KCallable computeReflected() {
      // Marked final, so subclasses cannot change how the reflected form is built. The casts in
      // the methods below depend on this factory returning a KMutableProperty1.
      return KotlinClassRefFactory.mutableProperty1(this);
   }

   @Override
   @SinceKotlin(
      version = "1.1"
   )
   public Object getDelegate(Object receiver) {
      return ((KMutableProperty1)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public KProperty1.Getter getGetter() {
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   @Override
   public KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   @Override
   public Object invoke(Object receiver) {
      // Function-call syntax maps to get, so invoking the reference reads the property of
      // receiver.
      return this.get(receiver);
   }
}
