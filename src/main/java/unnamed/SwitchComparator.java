package unnamed;

import android.content.ComponentName;

import com.vk.id.internal.ipc.IPCClientBaseProvider;

import java.util.Comparator;

/**
 * One comparator class serving several orderings chosen by id. Id 0 orders by a chain of key
 * selectors. Id 3 defers to the IPC provider for component names. Every other id calls a
 * two-argument function and uses its numeric result.
 */
public final class SwitchComparator implements Comparator {
   public final int id;
   public final Object target;

   public SwitchComparator(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final int compare(Object first, Object second) {
      int id = this.id;
      Object target = this.target;
      switch(id) {
         case 0:
            // An empty selector array leaves result 0, so any two values compare as equal.
            ScopeInitializer[] selectors = (ScopeInitializer[])target;

            // The first selector giving a non-zero comparison decides the order.
            int result = 0;
            int index = 0;

            int comparison;
            for(int count = selectors.length; index < count; result = comparison) {
               ScopeInitializer selector = selectors[index];
               Comparable left = (Comparable)selector.invoke(first);
               Comparable right = (Comparable)selector.invoke(second);
               // Keys are compared with a helper that accepts null keys.
               comparison = CommenterJsonMapper.compareNullable(left, right);
               if (comparison != 0) {
                  result = comparison;
                  break;
               }

               ++index;
            }

            return result;
         case 1:
            // The function must return a Number; any other result fails the cast with
            // ClassCastException.
            return ((Number)((DispatchFunction)target).invoke(first, second)).intValue();
         case 2:
            return ((Number)((DispatchFunction)target).invoke(first, second)).intValue();
         case 3:
            return IPCClientBaseProvider.a((IPCClientBaseProvider)target, (ComponentName)first, (ComponentName)second);
         case 4:
            return ((Number)((BinaryFunction)target).invoke(first, second)).intValue();
         case 5:
            return ((Number)((OrderedSearch)target).invoke(first, second)).intValue();
         default:
            return ((Number)((DispatchingLambda2)target).invoke(first, second)).intValue();
      }
   }
}
