/*
 * Creates ViewModels from a class, a KClassRef with extras, or a class with extras.
 */
package unnamed;

public interface ViewModelFactory2 {
    ViewModel create(Class javaClass);
    ViewModel createForKClass(KClassRef modelClass, CreationExtras extras);
    ViewModel createWithExtras(Class modelClass, CreationExtras extras);
}
