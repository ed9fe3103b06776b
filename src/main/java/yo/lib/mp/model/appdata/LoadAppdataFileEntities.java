/*
 * Reads every row of appdata_files as path and expiration-string pairs on the default execution
 * scope, and keeps them in a list that callers read through getEntities once the task has
 * finished.
 */
package yo.lib.mp.model.appdata;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArenaComponents;
import unnamed.LocalDataDao;
import unnamed.SkiScriptProvider;
import unnamed.DispatchFunction;
import unnamed.ExecutionScope;
import unnamed.KeyedFetchTask;
import unnamed.NumberFormats;
import unnamed.ResponseCache;
import unnamed.CallbackAdapter2;
import unnamed.ScopedExecutionTask;
import unnamed.StringPair;

public final class LoadAppdataFileEntities extends ScopedExecutionTask {
   /**
    * Filled by doRun; the list is empty until the task has run, so reading it earlier gives no
    * records.
    */
   private final List<StringPair> entities;

   public LoadAppdataFileEntities() {
      super(ExecutionScope.DEFAULT);
      this.entities = new ArrayList<>();
   }

   @Override
   public void doRun() {
      LocalDataDao handlerZero = ((ArenaComponents)SkiScriptProvider.get()).handlerZero;
      DispatchFunction dispatcher = new DispatchFunction(0);
      String[] tables = new String[]{"appdata_files"};
      ResponseCache cache = handlerZero.driver;
      CallbackAdapter2 rowMapper = new CallbackAdapter2(dispatcher, 8);

      // The query result is copied row by row into the list held by this task, so it stays
      // readable after the fetch.
      for (StringPair entity : (List<StringPair>)(new KeyedFetchTask(
            -1086636032,
            tables,
            cache,
            "AppdataFiles.sq",
            "getAll",
            "SELECT appdata_files.file_path, appdata_files.expiration_gmt\nFROM appdata_files",
            rowMapper
         ))
         .executeAsList()) {
         this.entities.add(entity);
      }
   }

   public final List<StringPair> getEntities() {
      return this.entities;
   }
}
