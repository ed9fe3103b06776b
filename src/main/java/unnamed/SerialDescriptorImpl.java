/*
 * Describes a serialized type with a fixed number of elements whose names, optional flags and
 * annotations are filled in order by addElement. The name-to-index map is built only when the last
 * element is added; until then the name set is empty and every name lookup misses. Child
 * serializers, type-parameter descriptors and the hash code are produced lazily by
 * DescriptorInitializer with selectors 0, 1 and 2. equals compares the serial name, the type
 * parameters, the size and, for each element, the name and kind of its descriptor, not the element
 * names.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SerialDescriptorImpl implements TypeDescriptor, SerialDescriptorCore {
   public final GenericSerializer origin;
   public final int elementCount;
   public final List[] elementAnnotations;
   public final String[] elementNames;
   /**
    * Starts at -1 so the first addElement writes slot 0.
    */
   public int currentIndex;
   public Map indexByName;
   public final boolean[] elementOptional;
   public final String serialName;
   public final Lazy2 childSerializers;
   public final Lazy2 typeParameterDescriptors;
   public final Lazy2 hashCodeValue;

   public SerialDescriptorImpl(String serialName, GenericSerializer origin, int elementCount) {
      this.serialName = serialName;
      this.origin = origin;
      this.elementCount = elementCount;
      this.currentIndex = -1;
      // Each slot gets the placeholder string, so a slot that is never added still holds a
      // non-null name.
      String[] names = new String[elementCount];
      int i = 0;

      for(int length = names.length; i < length; ++i) {
         String placeholder = "[UNINITIALIZED]";
         names[i] = placeholder;
      }

      this.elementNames = names;
      int count = this.elementCount;
      this.elementAnnotations = new List[count];
      this.elementOptional = new boolean[count];
      this.indexByName = EmptyMap.INSTANCE;
      ThreadSafetyMode mode = ThreadSafetyMode.PUBLICATION;
      DescriptorInitializer childSerfn = new DescriptorInitializer(this, 0);
      this.childSerializers = AnalyticsHolder.lazy(mode, childSerfn);
      DescriptorInitializer typeParamsFn = new DescriptorInitializer(this, 1);
      this.typeParameterDescriptors = AnalyticsHolder.lazy(mode, typeParamsFn);
      DescriptorInitializer hashCodeFn = new DescriptorInitializer(this, 2);
      this.hashCodeValue = AnalyticsHolder.lazy(mode, hashCodeFn);
   }

   @Override
   public final String getName() {
      return this.serialName;
   }

   @Override
   public final Set getElementNameSet() {
      // Stays empty until the last element has been added.
      return this.indexByName.keySet();
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final int indexOfName(String name) {
      Integer index = (Integer)this.indexByName.get(name);
      // An unknown name, or any name looked up before the map is built, gives -3.
      return index != null ? index.intValue() : -3;
   }

   @Override
   public final int getSize() {
      return this.elementCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only a SerialDescriptorImpl can be equal; type parameters and element descriptors are
         // forced through their lazy values here.
         if (other instanceof SerialDescriptorImpl) {
            TypeDescriptor other1 = (TypeDescriptor)other;
            if (this.getName().equals(other1.getName())) {
               SerialDescriptorImpl other2 = (SerialDescriptorImpl)other;
               if (Arrays.equals((TypeDescriptor[])this.typeParameterDescriptors.getValue(), (TypeDescriptor[])other2.typeParameterDescriptors.getValue()) && this.getSize() == other1.getSize()) {
                  int size = this.getSize();
                  int i = 0;

                  while(true) {
                     if (i >= size) {
                        return true;
                     }

                     int next = i + 1;
                     // The loop stops at the first element whose descriptor name or kind differs,
                     // and equalsNullSafe lets null names or kinds compare.
                     if (!AppUtilsKt.equalsNullSafe(this.getElementType(i).getName(), other1.getElementType(i).getName()) || !AppUtilsKt.equalsNullSafe(this.getElementType(i).getKind(), other1.getElementType(i).getKind())) {
                        break;
                     }

                     i = next;
                  }
               }
            }
         }

         return false;
      }
   }

   @Override
   public final String getNameAt(int index) {
      return this.elementNames[index];
   }

   @Override
   public final List getAnnotationsAt(int index) {
      List annotations = this.elementAnnotations[index];
      // A missing annotation list comes back as the shared empty list; addElement always stores
      // null.
      return (annotations == null ? EmptyList.INSTANCE : annotations);
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public AppContainer getKind() {
      return IntConstantKind.PRIMARY;
   }

   @Override
   public TypeDescriptor getElementType(int index) {
      // The first call builds all child serializers through the lazy value.
      return ((ElementSerializer[])this.childSerializers.getValue())[index].getDescriptor();
   }

   @Override
   public int hashCode() {
      // The hash code is computed once and then served from the lazy value.
      return ((Number)this.hashCodeValue.getValue()).intValue();
   }

   @Override
   public final boolean isFlexibleAt(int index) {
      return this.elementOptional[index];
   }

   @Override
   public boolean isInline() {
      return false;
   }

   public final void addElement(String name, boolean isOptional) {
      // At most elementCount calls are allowed, since one more indexes past the arrays and throws
      // ArrayIndexOutOfBoundsException; with elementCount 2, the second call gives i = 1 and
      // builds the map.
      int i = this.currentIndex + 1;
      this.currentIndex = i;
      String[] names = this.elementNames;
      names[i] = name;
      this.elementOptional[i] = isOptional;
      this.elementAnnotations[i] = null;
      // once the last element is added, build the name-to-index lookup
      if (i == this.elementCount - 1) {
         HashMap map = new HashMap();
         int index = 0;

         for(int length = names.length; index < length; ++index) {
            String elementName = names[index];
            // With duplicate names, the later index overwrites the earlier one.
            map.put(elementName, index);
         }

         this.indexByName = map;
      }
   }

   @Override
   public String toString() {
      return AndroidUtils.formatNodePath(this);
   }

   // The SerialDescriptor names of the element lookups above.
   @Override
   public int getElementIndex(String name) {
      return indexOfName(name);
   }

   @Override
   public int getElementsCount() {
      return getSize();
   }

   @Override
   public String getElementName(int index) {
      return getNameAt(index);
   }

   @Override
   public List getElementAnnotations(int index) {
      return getAnnotationsAt(index);
   }

   @Override
   public boolean isElementOptional(int index) {
      return isFlexibleAt(index);
   }
}
