/*
 * Splits a data source's items into fixed-size pages. getCount reads the total from
 * dataSource.buffer.code. loadPage returns a page's start index with a list of GridItemSpan(1)
 * placeholders sized to that page, reusing the previous list when the size matches. getItemValue
 * evaluates the span function of the range that contains an index. pageSize must be set to a
 * positive value before loadPage or pageOf are used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PagedItemList {
   public final ScopeBlock dataSource;
   public final ArrayList pageBounds;
   public final ArrayList cache;
   public List items;
   public int pageSize;

   public PagedItemList(ScopeBlock dataSource) {
      super();
      this.dataSource = dataSource;
      ArrayList boundsList = new ArrayList();
      boundsList.add(new PageBounds(0, 0));
      this.pageBounds = boundsList;
      this.cache = new ArrayList();
      this.items = EmptyList.INSTANCE;
   }

   public final IndexedList loadPage(int page) {
      int startIndex = page * this.pageSize;
      int count = this.getCount() - startIndex;
      int pageSize = this.pageSize;
      // The size is clipped to the items left and floored at 0. For example, 25 items with
      // pageSize 10 give 5 for page 2 and 0 for page 3.
      if (pageSize > count) {
         pageSize = count;
      }

      if (pageSize < 0) {
         pageSize = 0;
      }

      List packedItems;
      // The list is reused when its size already matches, so consecutive pages of equal size
      // return the same instance.
      if (pageSize == this.items.size()) {
         packedItems = this.items;
      } else {
         ArrayList list = new ArrayList(pageSize);

         for(int i = 0; i < pageSize; ++i) {
            list.add(new GridItemSpan(1L));
         }

         this.items = list;
         packedItems = this.items;
      }

      return new IndexedList(startIndex, packedItems);
   }

   
   public final int pageOf(int index) {
      // An empty source always maps to page 0. An index at or past the count is rejected through
      // Preconditions2. For example, index 23 with pageSize 10 is page 2.
      if (this.getCount() <= 0) {
         return 0;
      }
      if (index >= this.getCount()) {
         Preconditions2.throwIllegalArgument("ItemIndex > total count");
      }

      return index / this.pageSize;
   }

   public final int getCount() {
      return this.dataSource.buffer.code;
   }

   public final int getItemValue(int index) {
      SourceRange range = this.dataSource.buffer.getRange(index);
      BinaryFunction scopeBlock = (BinaryFunction) range.source.function;
      BinaryFunction scope = scopeBlock;
      // The index is made local to its range before the range's function is called, and the span's
      // packed value is truncated to int.
      return (int) ((GridItemSpan) scope.invoke(SpanScope.INSTANCE, index - range.startIndex)).packedValue;
   }
}
