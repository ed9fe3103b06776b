package unnamed;

/**
 * Makes the reflection objects of references and renders a lambda's type as text
 * (kotlin.jvm.internal.ReflectionFactory without kotlin-reflect): a lambda is shown as the first
 * interface it implements, without the "kotlin.jvm.functions." prefix.
 */
public class ReflectionFactory {
   private static final String KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions.";

   public static String renderLambdaToString(FunctionBase lambda) {
      String result = lambda.getClass().getGenericInterfaces()[0].toString();
      return result.startsWith(KOTLIN_JVM_FUNCTIONS) ? result.substring(KOTLIN_JVM_FUNCTIONS.length()) : result;
   }
}
