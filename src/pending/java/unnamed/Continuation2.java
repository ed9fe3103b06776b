package unnamed;

/**
 * A continuation (kotlin.coroutines.Continuation): the context it runs in, and resumeWith, which
 * takes the result of the suspended call (a value, or a failure wrapped as ResultUtils makes it).
 */
public interface Continuation2 {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
