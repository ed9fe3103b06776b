package unnamed;

/**
 * A function of nine arguments, the composable form: the value, six ints, the composer and the changed flags.
 */
public interface NineArgFunction extends Function1Base {
   Object invoke(Object value, Integer a1, Integer a2, Integer a3, Integer a4, Integer a5, Integer a6, Object composer, Integer changed);
}
