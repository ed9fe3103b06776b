/*
 * Lists store and distribution channel identifiers as plain enum constants, with no extra data.
 */
package unnamed;

public enum StoreType {
   PLAY_STORE,
   APPSTORE,
   BETA,
   FIREBASE,
   SAMSUNG_APPS,
   AMAZON,
   APPLAND,
   HUAWEI,
   XIAOMI,
   NASHSTORE,
   RUSTORE,
   RUSTORE_BETA,
   RUSTORE_TV,
   RUMARKET,
   APPBAZAR,
   SBER,
   SBER_PORTAL,
   YAOS;
}
