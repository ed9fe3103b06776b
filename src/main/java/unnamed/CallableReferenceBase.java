package unnamed;

import java.io.Serializable;

/**
 * A reference to a callable (kotlin.jvm.internal.CallableReference): its receiver (NO_RECEIVER for
 * an unbound one), owner class, name, JVM signature and whether it is top-level. The reflected
 * callable is computed on first use and kept.
 */
public abstract class CallableReferenceBase implements ReflectedCallable, Serializable {
   public static final Object NO_RECEIVER = new Object();

   protected final Object receiver;
   private final Class owner;
   private final String name;
   private final String signature;
   private final boolean isTopLevel;
   private transient ReflectedCallable reflected;

   public CallableReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   public abstract ReflectedCallable computeReflected();

   public ReflectedCallable getReflected() {
      ReflectedCallable result = this.reflected;
      if (result == null) {
         result = computeReflected();
         this.reflected = result;
      }
      return result;
   }

   @Override
   public String getName() {
      return this.name;
   }
}
