package unnamed;

import java.io.Serializable;

/**
 * The base of the classes that lambdas compile to (kotlin.jvm.internal.Lambda): it keeps the
 * arity, and its text form is the function type it implements.
 */
public abstract class FunctionBase2 implements ArityFunction, Serializable {
   private final int arity;

   public FunctionBase2(int arity) {
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      java.lang.reflect.Type[] interfaces = getClass().getGenericInterfaces();
      if (interfaces.length == 0) {
         return getClass().getName();
      }
      String result = interfaces[0].toString();
      return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
   }
}
