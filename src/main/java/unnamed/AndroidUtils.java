/*
 * Collects unrelated static helpers for an Android app; each method works from its arguments and
 * from global holders such as AppContextHolder, Build.VERSION and the storage and weather
 * singletons. Several choose an API path by Build.VERSION.SDK_INT, for example for PendingIntent
 * flags, edge effects, version codes and theme colours. A few methods chain: getDocumentInfoSafe
 * routes a URI to getDocumentInfoFromProvider or queryDocumentInfo, mapToBundle fills through
 * putMapIntoBundle, getBoundingBox starts from findRootModifier, and isLandscapeStorageReady can
 * fall back to hasLandscapeOnExternalStorage. Layout positions and sizes travel packed in a long,
 * with x or width in the high 32 bits and y or height in the low 32 bits, and the geometry helpers
 * unpack them with shifts and masks. Coroutine scopes keep their job under the Constants2.IMAGE
 * key: withDefaultDispatcher adds one, isScopeActive reads it and cancelScopeJob needs it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.widget.EdgeEffect;

import androidx.credentials.exceptions.GetCredentialCustomException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.domerrors.DomError;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.internal.FrameworkClassParsingException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.Disk;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.storage.YoStorage;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * The class declares no fields; subclasses supply matches(int[]), and every other member is static
 * and needs no instance.
 */
public abstract class AndroidUtils {
   /**
    * Normalises a GPU renderer string into a table key for one of four families (Mali or
    * Immortalis, Adreno, PowerVR, Tegra) and returns the matching triple in a new ValueBox. It
    * returns null when the family is unknown or the key is not in that family's table. The family
    * is chosen from the leading text of the raw string, and each family has its own cleanup steps
    * before the lookup.
    */
   public static ValueBox lookupGpuInfo(String gpuString) {
      Map<String, List<Object>> map;
      String key = gpuString;
      // The Mali/Immortalis test comes first and sends either prefix to the else branch at the
      // bottom; only the remaining strings are tested for Adreno, PowerVR and Tegra, in that
      // order.
      if (!StringSearch.startsWith(gpuString, "Mali-") && !StringSearch.startsWith(gpuString, "Immortalis-")) {
         if (StringSearch.startsWith(gpuString, "Adreno ")) {
            // Adreno names are cut down by these StringSearch steps so that the key can match the
            // number-only keys of the table below, such as "640".
            key = StringSearch.removePrefix(gpuString, "Adreno ");
            key = StringSearch.removeSubstring(key, "Adreno ");
            key = StringSearch.removeSubstring(key, "(TM) ");
            key = StringSearch.stripSpaces(key);
            key = StringSearch.removeSuffix(key, "L");
            // Keys are model numbers held as strings, and several keys share one triple (the 100
            // to 130 entries); any model not listed yields null at the lookup below.
            map = (Map<String, List<Object>>) CollectionUtils4.mapOfEntries(
               new ObjectPair[]{
                  new ObjectPair("100", CollectionUtils2.listOfTriple(2006, 0.133F, 1.2F)),
                  new ObjectPair("110", CollectionUtils2.listOfTriple(2006, 0.133F, 1.2F)),
                  new ObjectPair("120", CollectionUtils2.listOfTriple(2006, 0.133F, 1.2F)),
                  new ObjectPair("130", CollectionUtils2.listOfTriple(2006, 0.133F, 1.2F)),
                  new ObjectPair("200", CollectionUtils2.listOfTriple(2009, 0.245F, 3.92F)),
                  new ObjectPair("203", CollectionUtils2.listOfTriple(2012, 0.294F, 9.4F)),
                  new ObjectPair("205", CollectionUtils2.listOfTriple(2011, 0.266F, 8.51F)),
                  new ObjectPair("220", CollectionUtils2.listOfTriple(2011, 0.532F, 17.0F)),
                  new ObjectPair("225", CollectionUtils2.listOfTriple(2012, 0.8F, 25.6F)),
                  new ObjectPair("304", CollectionUtils2.listOfTriple(2014, 0.8F, 19.2F)),
                  new ObjectPair("305", CollectionUtils2.listOfTriple(2012, 0.8F, 21.6F)),
                  new ObjectPair("306", CollectionUtils2.listOfTriple(2013, 0.8F, 19.2F)),
                  new ObjectPair("308", CollectionUtils2.listOfTriple(2016, 1.0F, 24.0F)),
                  new ObjectPair("320", CollectionUtils2.listOfTriple(2012, 2.7F, 86.4F)),
                  new ObjectPair("330", CollectionUtils2.listOfTriple(2013, 4.624F, 147.9F)),
                  new ObjectPair("405", CollectionUtils2.listOfTriple(2015, 4.6F, 52.8F)),
                  new ObjectPair("418", CollectionUtils2.listOfTriple(2014, 4.6F, 153.6F)),
                  new ObjectPair("420", CollectionUtils2.listOfTriple(2013, 4.8F, 153.6F)),
                  new ObjectPair("430", CollectionUtils2.listOfTriple(2014, 6.6F, 332.8F)),
                  new ObjectPair("504", CollectionUtils2.listOfTriple(2018, 6.7F, 43.2F)),
                  new ObjectPair("505", CollectionUtils2.listOfTriple(2015, 6.7F, 43.2F)),
                  new ObjectPair("506", CollectionUtils2.listOfTriple(2017, 6.7F, 124.8F)),
                  new ObjectPair("508", CollectionUtils2.listOfTriple(2017, 6.7F, 166.4F)),
                  new ObjectPair("509", CollectionUtils2.listOfTriple(2017, 6.7F, 184.3F)),
                  new ObjectPair("510", CollectionUtils2.listOfTriple(2015, 6.7F, 153.6F)),
                  new ObjectPair("512", CollectionUtils2.listOfTriple(2017, 6.7F, 217.6F)),
                  new ObjectPair("530", CollectionUtils2.listOfTriple(2016, 8.1F, 334.3F)),
                  new ObjectPair("540", CollectionUtils2.listOfTriple(2016, 8.1F, 567.5F)),
                  new ObjectPair("605", CollectionUtils2.listOfTriple(2020, 8.1F, 273.0F)),
                  new ObjectPair("608", CollectionUtils2.listOfTriple(2019, 8.1F, 273.0F)),
                  new ObjectPair("610", CollectionUtils2.listOfTriple(2019, 8.1F, 273.0F)),
                  new ObjectPair("612", CollectionUtils2.listOfTriple(2019, 8.1F, 216.3F)),
                  new ObjectPair("615", CollectionUtils2.listOfTriple(2019, 8.1F, 358.4F)),
                  new ObjectPair("616", CollectionUtils2.listOfTriple(2019, 8.1F, 384.0F)),
                  new ObjectPair("618", CollectionUtils2.listOfTriple(2019, 8.1F, 422.4F)),
                  new ObjectPair("619", CollectionUtils2.listOfTriple(2019, 8.1F, 536.0F)),
                  new ObjectPair("620", CollectionUtils2.listOfTriple(2019, 8.1F, 576.0F)),
                  new ObjectPair("630", CollectionUtils2.listOfTriple(2019, 8.1F, 727.0F)),
                  new ObjectPair("640", CollectionUtils2.listOfTriple(2019, 9.4F, 1036.8F)),
                  new ObjectPair("642", CollectionUtils2.listOfTriple(2019, 9.4F, 906.6F)),
                  new ObjectPair("643", CollectionUtils2.listOfTriple(2019, 9.4F, 906.6F)),
                  new ObjectPair("650", CollectionUtils2.listOfTriple(2019, 14.0F, 1202.1F)),
                  new ObjectPair("660", CollectionUtils2.listOfTriple(2019, 14.0F, 1853.4F)),
                  new ObjectPair("675", CollectionUtils2.listOfTriple(2019, 14.0F, 1585.9F)),
                  new ObjectPair("680", CollectionUtils2.listOfTriple(2019, 14.0F, 1843.2F)),
                  new ObjectPair("685", CollectionUtils2.listOfTriple(2019, 14.0F, 1812.4F)),
                  new ObjectPair("690", CollectionUtils2.listOfTriple(2019, 14.0F, 2088.9F)),
                  new ObjectPair("702", CollectionUtils2.listOfTriple(2021, 22.0F, 2764.8F)),
                  new ObjectPair("730", CollectionUtils2.listOfTriple(2022, 22.0F, 2764.8F))
               }
            );
         } else if (StringSearch.startsWith(gpuString, "PowerVR")) {
            // PowerVR keys keep their series letters (SGX, GE, GM), so only the family word and
            // the word Rogue are removed, and each removal is followed by a trim so no space is
            // left at either end.
            key = StringSearch.removeSubstring(gpuString, "PowerVR");
            key = StringSearch.trimText(key).toString();
            key = StringSearch.removeSubstring(key, "Rogue");
            key = StringSearch.trimText(key).toString();
            map = (Map<String, List<Object>>) CollectionUtils4.mapOfEntries(
               new ObjectPair[]{
                  new ObjectPair("SGX520", CollectionUtils2.listOfTriple(2005, 0.1F, 0.8F)),
                  new ObjectPair("SGX530", CollectionUtils2.listOfTriple(2005, 0.2F, 1.6F)),
                  new ObjectPair("SGX531", CollectionUtils2.listOfTriple(2006, 0.2F, 1.6F)),
                  new ObjectPair("SGX535", CollectionUtils2.listOfTriple(2007, 0.4F, 1.6F)),
                  new ObjectPair("SGX540", CollectionUtils2.listOfTriple(2007, 0.4F, 3.2F)),
                  new ObjectPair("SGX545", CollectionUtils2.listOfTriple(2010, 0.4F, 3.2F)),
                  new ObjectPair("GE8100", CollectionUtils2.listOfTriple(2017, 0.65F, 10.4F)),
                  new ObjectPair("GE8200", CollectionUtils2.listOfTriple(2016, 1.3F, 10.4F)),
                  new ObjectPair("GE8300", CollectionUtils2.listOfTriple(2016, 2.6F, 20.8F)),
                  new ObjectPair("GE8310", CollectionUtils2.listOfTriple(2016, 2.6F, 20.8F)),
                  new ObjectPair("GE8430", CollectionUtils2.listOfTriple(2017, 5.2F, 83.2F)),
                  new ObjectPair("GE8320", CollectionUtils2.listOfTriple(2017, 2.6F, 41.6F)),
                  new ObjectPair("GE8325", CollectionUtils2.listOfTriple(2017, 2.6F, 41.6F)),
                  new ObjectPair("GE8340", CollectionUtils2.listOfTriple(2017, 2.6F, 83.2F)),
                  new ObjectPair("GE9000", CollectionUtils2.listOfTriple(2017, 0.65F, 10.4F)),
                  new ObjectPair("GE9100", CollectionUtils2.listOfTriple(2017, 1.3F, 10.4F)),
                  new ObjectPair("GE9115", CollectionUtils2.listOfTriple(2018, 1.3F, 20.8F)),
                  new ObjectPair("GE9210", CollectionUtils2.listOfTriple(2017, 2.6F, 20.8F)),
                  new ObjectPair("GE9215", CollectionUtils2.listOfTriple(2018, 2.6F, 20.8F)),
                  new ObjectPair("GE9420", CollectionUtils2.listOfTriple(2017, 2.6F, 20.8F)),
                  new ObjectPair("GM9220", CollectionUtils2.listOfTriple(2017, 2.6F, 41.6F)),
                  new ObjectPair("GM9240", CollectionUtils2.listOfTriple(2017, 2.6F, 83.2F))
               }
            );
         } else if (StringSearch.startsWith(gpuString, "NVIDIA Tegra")) {
            // Both the full prefix and any leftover family word are removed before the parenthesis
            // cut below, leaving keys such as "4", "K1" or "Xavier".
            key = StringSearch.removePrefix(gpuString, "NVIDIA Tegra");
            key = StringSearch.removeSubstring(key, "Tegra");
            // The "(" search starts at offset 6. When found, the "(" and everything after it are
            // cut, and the result is then trimmed.
            int subInd = StringSearch.indexOfFrom(key, 6, "(");
            key = subInd != -1 ? StringSearch.replaceRange(key, subInd, key.length(), "").toString() : key;
            key = StringSearch.trimText(key).toString();
            map = (Map<String, List<Object>>) CollectionUtils4.mapOfEntries(
               new ObjectPair[]{
                  new ObjectPair("2", CollectionUtils2.listOfTriple(2010, 1.6F, 4.8F)),
                  new ObjectPair("3", CollectionUtils2.listOfTriple(2011, 4.16F, 4.8F)),
                  new ObjectPair("4", CollectionUtils2.listOfTriple(2013, 2.688F, 97.0F)),
                  new ObjectPair("K1", CollectionUtils2.listOfTriple(2014, 3.8F, 365.0F)),
                  new ObjectPair("X1", CollectionUtils2.listOfTriple(2015, 16.0F, 512.0F)),
                  new ObjectPair("X2", CollectionUtils2.listOfTriple(2016, 23.4F, 750.0F)),
                  new ObjectPair("Xavier", CollectionUtils2.listOfTriple(2018, 22.0F, 845.0F)),
                  new ObjectPair("Orin", CollectionUtils2.listOfTriple(2022, 128.0F, 5320.0F))
               }
            );
         } else {
            // No other renderer string has a table, so the method returns null for it.
            map = null;
         }
      } else {
         // Both prefixes are removed as prefixes and again as substrings, and then spaces and a
         // trailing " MP" are dropped, so that the key can match plain model keys such as "G76" or
         // "T880".
         key = StringSearch.removePrefix(gpuString, "Mali-");
         key = StringSearch.removePrefix(key, "Immortalis-");
         key = StringSearch.removeSubstring(key, "Mali-");
         key = StringSearch.removeSubstring(key, "Immortalis-");
         key = StringSearch.stripSpaces(key);
         key = StringSearch.removeSuffix(key, " MP");
         map = (Map<String, List<Object>>) CollectionUtils4.mapOfEntries(
            new ObjectPair[]{
               new ObjectPair("55", CollectionUtils2.listOfTriple(2005, 0.1F, 5.0F)),
               new ObjectPair("110", CollectionUtils2.listOfTriple(2005, 0.1F, 5.0F)),
               new ObjectPair("200", CollectionUtils2.listOfTriple(2007, 0.2F, 5.0F)),
               new ObjectPair("300", CollectionUtils2.listOfTriple(2010, 0.5F, 5.0F)),
               new ObjectPair("400", CollectionUtils2.listOfTriple(2008, 0.5F, 5.4F)),
               new ObjectPair("450", CollectionUtils2.listOfTriple(2012, 2.6F, 11.9F)),
               new ObjectPair("470", CollectionUtils2.listOfTriple(2015, 0.65F, 20.8F)),
               new ObjectPair("T604", CollectionUtils2.listOfTriple(2010, 0.533F, 17.0F)),
               new ObjectPair("T658", CollectionUtils2.listOfTriple(2011, 0.533F, 17.0F)),
               new ObjectPair("T622", CollectionUtils2.listOfTriple(2013, 0.533F, 8.5F)),
               new ObjectPair("T624", CollectionUtils2.listOfTriple(2012, 0.533F, 19.2F)),
               new ObjectPair("T628", CollectionUtils2.listOfTriple(2012, 0.533F, 23.7F)),
               new ObjectPair("T678", CollectionUtils2.listOfTriple(2012, 0.533F, 23.7F)),
               new ObjectPair("T720", CollectionUtils2.listOfTriple(2013, 5.2F, 11.9F)),
               new ObjectPair("T760", CollectionUtils2.listOfTriple(2013, 10.4F, 26.2F)),
               new ObjectPair("T820", CollectionUtils2.listOfTriple(2015, 2.6F, 10.2F)),
               new ObjectPair("T830", CollectionUtils2.listOfTriple(2015, 2.6F, 32.3F)),
               new ObjectPair("T860", CollectionUtils2.listOfTriple(2015, 10.4F, 23.8F)),
               new ObjectPair("T880", CollectionUtils2.listOfTriple(2016, 13.6F, 34.0F)),
               new ObjectPair("G31", CollectionUtils2.listOfTriple(2018, 1.3F, 10.4F)),
               new ObjectPair("G51", CollectionUtils2.listOfTriple(2016, 3.9F, 10.4F)),
               new ObjectPair("G71", CollectionUtils2.listOfTriple(2016, 27.2F, 28.9F)),
               new ObjectPair("G52", CollectionUtils2.listOfTriple(2018, 6.8F, 40.8F)),
               new ObjectPair("G72", CollectionUtils2.listOfTriple(2017, 27.2F, 37.72F)),
               new ObjectPair("G76", CollectionUtils2.listOfTriple(2018, 27.2F, 57.6F)),
               new ObjectPair("G57", CollectionUtils2.listOfTriple(2019, 92.0F, 121.6F)),
               new ObjectPair("G77", CollectionUtils2.listOfTriple(2019, 92.0F, 108.76F)),
               new ObjectPair("G68", CollectionUtils2.listOfTriple(2020, 92.0F, 97.15F)),
               new ObjectPair("G78", CollectionUtils2.listOfTriple(2020, 92.0F, 97.15F)),
               new ObjectPair("G310", CollectionUtils2.listOfTriple(2021, 92.0F, 97.15F)),
               new ObjectPair("G510", CollectionUtils2.listOfTriple(2021, 92.0F, 97.15F)),
               new ObjectPair("G610", CollectionUtils2.listOfTriple(2021, 92.0F, 97.15F)),
               new ObjectPair("G710", CollectionUtils2.listOfTriple(2021, 92.0F, 164.8F)),
               new ObjectPair("G615", CollectionUtils2.listOfTriple(2022, 92.0F, 164.8F)),
               new ObjectPair("G715", CollectionUtils2.listOfTriple(2022, 92.0F, 164.8F))
            }
         );
      }

      // A null map (unknown family) and a missing key both fall through to the null return.
      if (map != null) {
         List<Object> propsMap = map.get(key);
         if (propsMap != null) {
            // The triple is unpacked by position: element 0 must be an Integer and elements 1 and
            // 2 must be Floats, or the casts throw. For key "640" in the Adreno table, (2019,
            // 9.4F, 1036.8F) gives pointerId 2019, offsetX 9.4 and offsetY 1036.8.
            ValueBox outValue = new ValueBox();
            outValue.pointerId = (Integer)propsMap.get(0);
            outValue.offsetX = (Float)propsMap.get(1);
            outValue.offsetY = (Float)propsMap.get(2);
            return outValue;
         }
      }

      return null;
   }

   /**
    * Reads the first row of a content-resolver query and classifies it by display name and MIME
    * type. A .yla name or the "application/yowindow" type sets hasValue; a .jpeg, .jpg or .png
    * name, or a type that DebugFlags3.isImageMime accepts, sets isLocked. Both flags can end up
    * set. The result is null when no rule matched, which includes a null cursor and a cursor with
    * no rows.
    */
   public static ValueBox2 queryDocumentInfo(Context context, Uri uri) {
      Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
      ValueBox2 outValue = new ValueBox2(1);
      boolean matched = false;
      String name = "";
      if (cursor != null) {
         if (cursor.moveToFirst()) {
            name = null;
            String mimeType = null;
            // Columns are looked up by name and may be absent (index -1); an absent column leaves
            // name or mimeType null, which the name checks and the equals test below accept.
            int metaInd = cursor.getColumnIndex("_display_name");
            if (metaInd != -1) {
               name = cursor.getString(metaInd);
            }

            metaInd = cursor.getColumnIndex("mime_type");
            if (metaInd != -1) {
               mimeType = cursor.getString(metaInd);
            }

            if (name != null && name.length() != 0) {
               // The name is lowered with the default locale before the suffix tests, so
               // "Photo.JPG" matches ".jpg".
               String lowerName = name.toLowerCase(Locale.getDefault());
               // Because of the else-if, a name that ends in .yla is never also treated as an
               // image by its name.
               if (StringUtil.endsWith(lowerName, ".yla", false)) {
                  outValue.hasValue = true;
                  matched = true;
               } else if (StringUtil.endsWith(lowerName, ".jpeg", false)
                  || StringUtil.endsWith(lowerName, ".jpg", false)
                  || StringUtil.endsWith(lowerName, ".png", false)) {
                  outValue.isLocked = true;
                  matched = true;
               }
            }

            // The MIME checks run regardless of the name checks, so a row can gain a flag from
            // either source.
            if ("application/yowindow".equals(mimeType)) {
               outValue.hasValue = true;
               matched = true;
            }

            if (DebugFlags3.isImageMime(mimeType)) {
               outValue.isLocked = true;
               matched = true;
            }
         }

         // Exceptions thrown by the query or by the cursor calls are not caught in this method;
         // getDocumentInfoSafe handles them.
         cursor.close();
      }

      if (!matched) {
         return null;
      }

      // value gets the display name, or "" when the row had no name but its MIME type matched.
      outValue.value = name != null ? name : "";
      return outValue;
   }

   /**
    * Classifies a DocumentsContract URI through SafDocumentFile. The result is null when the
    * document does not exist, has no display name, or is a file with no recognised extension. A
    * directory returns a box that carries only its name, with no flag set here. Unlike
    * queryDocumentInfo, this path does not use the MIME type to choose a flag.
    */
   public static ValueBox2 getDocumentInfoFromProvider(Context context, Uri uri) {
      SafDocumentFile df = new SafDocumentFile(context, uri);
      if (df.exists()) {
         ValueBox2 outValue = new ValueBox2(1);
         df.isDirectory();
         String displayName = df.getDisplayName();
         if (displayName != null) {
            outValue.value = displayName;
            "vnd.android.document/directory".equals(AnalyticsHolder.queryColumn(df.context, df.uri, "mime_type"));
            if (df.isDirectory()) {
               return outValue;
            }

            String name = (String)outValue.value;
            // The name is lowered with the default locale so that upper-case extensions match; the
            // first rule that matches returns at once, so at most one flag is set.
            String lowerName = name.toLowerCase(Locale.getDefault());
            if (StringUtil.endsWith(lowerName, ".yla", false)) {
               outValue.hasValue = true;
               return outValue;
            }

            if (StringUtil.endsWith(lowerName, ".jpeg", false)
               || StringUtil.endsWith(lowerName, ".jpg", false)
               || StringUtil.endsWith(lowerName, ".png", false)) {
               outValue.isLocked = true;
               return outValue;
            }
         }
      }

      return null;
   }

   /**
    * Parses the string and takes the provider path for document URIs and the plain query path for
    * any other URI, both with the application context from AppContextHolder. A SecurityException
    * is logged under the DocumentsApiUtils tag and an IllegalStateException is printed; both give
    * null. An IllegalArgumentException gives null on API 29 and above but is rethrown below it.
    * Any other exception propagates.
    */
   public static final ValueBox2 getDocumentInfoSafe(String uriString) {
      Uri uri = Uri.parse(uriString);

      try {
         return DocumentsContract.isDocumentUri(AppContextHolder.get(), uri)
            ? getDocumentInfoFromProvider(AppContextHolder.get(), uri)
            : queryDocumentInfo(AppContextHolder.get(), uri);
      } catch (SecurityException e) {
         e.printStackTrace();
         MpLoggerKt.printWithTag("DocumentsApiUtils", "getInfoSafe: error opening " + uri);
         MpLoggerKt.printWithTag("DocumentsApiUtils", "getInfoSafe: error " + e);
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         if (Build.VERSION.SDK_INT < 29) {
            throw e;
         }
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * On API 28 and above the long version code comes through AndroidApiCompat; older releases only
    * have the int versionCode, which is widened to long.
    */
   public static long getVersionCodeLong(PackageInfo info) {
      return Build.VERSION.SDK_INT >= 28 ? AndroidApiCompat.getLongVersionCode(info) : (long)info.versionCode;
   }

   /**
    * Combines four parts with the multiply-by-31 scheme: the descriptor name, the type-parameter
    * array, the ordered element names and the ordered element kinds. Descriptors with equal names,
    * parameters and element lists hash alike, and reordering the elements changes the result.
    */
   public static final int computeNodeHash(TypeDescriptor descriptor, TypeDescriptor[] typeParametersSerializers) {
      int hash = descriptor.getName().hashCode() * 31 + Arrays.hashCode(typeParametersSerializers);

      int remaining = descriptor.getElementsCount();
      int namesHash = 1;
      // remaining counts down while the element index counts up: with 3 elements, remaining 3, 2
      // and 1 read indices 0, 1 and 2. A null element name adds 0, as Arrays.hashCode does for a
      // null entry.
      while (remaining > 0) {
         TypeDescriptor element = descriptor.getElementType(descriptor.getElementsCount() - remaining);
         remaining--;
         String elementName = element.getName();
         namesHash = namesHash * 31 + (elementName != null ? elementName.hashCode() : 0);
      }

      // A second pass over the same elements hashes their kinds, again with null counting as 0.
      remaining = descriptor.getElementsCount();
      int kindsHash = 1;
      while (remaining > 0) {
         Object kind = descriptor.getElementType(descriptor.getElementsCount() - remaining).getKind();
         remaining--;
         kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
      }

      // The parts are folded as ((hash * 31 + namesHash) * 31 + kindsHash); int overflow wraps
      // silently, as in any Java hash.
      return (hash * 31 + namesHash) * 31 + kindsHash;
   }

   public static final void startWhenFlagged(Listenable listenable) {
      // The listenable must be an ItemKey or this cast throws. Only an attached node asks its
      // layout node to be laid out and drawn again.
      if (((ItemKey)listenable).isAttached()) {
         IndexChecker.requireLayoutNode((ItemKey)listenable).invalidate();
      }
   }

   /**
    * Looks up the job under the Constants2.IMAGE key of the scope's context; a scope with no job
    * counts as active, and otherwise the job's isActive decides.
    */
   public static final boolean isScopeActive(NpSource scope) {
      kotlinx.coroutines.Job jobContext = scope.getNp().get(Constants2.IMAGE);
      return jobContext != null ? jobContext.isActive() : true;
   }

   /**
    * Fills a fresh Bundle through putMapIntoBundle, so the same type rules apply and the same
    * Error is thrown for an unsupported value.
    */
   public static final Bundle mapToBundle(Map<String, ?> map) {
      Bundle bundle = new Bundle();
      putMapIntoBundle(map, bundle);
      return bundle;
   }

   /**
    * Accepts an existing directory as it is and rejects an existing non-directory with an
    * IOException. When the path is missing and mkdirs fails, only a warning is logged and the
    * method returns normally, so a normal return does not prove that the directory exists.
    */
   public static final void ensureDirectory(File directory) throws IOException {
      if (directory.exists()) {
         if (!directory.isDirectory()) {
            throw new IOException(directory + " is not a directory");
         }
      } else if (!directory.mkdirs()) {
         DebugLog.warningWithValue("Can't create ", directory);
      }
   }

   /**
    * Reads colours for the attributes in attrs from the given theme style and returns them in an
    * IntTriple. first comes from textColor on every API level; second comes from colorAccent and
    * third from textColorPrimary only on API 29 and above. getColor falls back to 0 when an
    * attribute has no value at that index.
    */
   public static final IntTriple readThemeColors(Context ctx, int themeRessId, int[] attrs) {
      TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(themeRessId, attrs);

      IntTriple result;
      try {
         result = new IntTriple();
         int sdkInt = Build.VERSION.SDK_INT;
         // Below API 29 this block is skipped, so second and third keep the values a new IntTriple
         // starts with.
         if (sdkInt >= 29) {
            if (sdkInt < 29) {
               throw new IllegalStateException("Check failed.");
            }

            // The loop runs up to getIndexCount and uses each position both as an index into attrs
            // and as the TypedArray index.
            int indexCount = typedArray.getIndexCount();
            for (int index = 0; index < indexCount; index++) {
               int attr = attrs[index];
               if (attr != android.R.attr.colorBackground) {
                  if (attr != android.R.attr.textColorPrimary) {
                     if (attr == android.R.attr.colorAccent) {
                        result.second = typedArray.getColor(index, 0);
                     }
                  } else {
                     result.third = typedArray.getColor(index, 0);
                  }
               } else {
                  typedArray.getColor(index, 0);
               }
            }
         }

         int indexCount = typedArray.getIndexCount();
         for (int index = 0; index < indexCount; index++) {
            // textColor is read on every API level, after the API 29 block.
            if (attrs[index] == android.R.attr.textColor) {
               result.first = typedArray.getColor(index, 0);
            }
         }
      } finally {
         // recycle runs in finally so that the TypedArray goes back to the framework even when a
         // read throws; the array must not be used after this.
         typedArray.recycle();
      }

      return result;
   }

   /**
    * The packed position holds x in the high 32 bits and y in the low 32 bits; vertical layouts
    * use y and horizontal ones use x. For example, packedPosition 0x0000000A00000014 gives 20 for
    * Vertical and 10 otherwise. The int cast keeps the sign, so a low half of 0xFFFFFFFF reads as
    * -1.
    */
   public static final int getOffsetAlongAxis(LazyLayoutItem item, Orientation orientation) {
      long offset;
      if (orientation == Orientation.Vertical) {
         offset = item.packedPosition & 4294967295L;
      } else {
         offset = item.packedPosition >> 32;
      }

      return (int)offset;
   }

   /**
    * On API 31 and above the result is whatever EdgeEffectCompat2.pull returns; below that, onPull
    * has no result, so the full deltaDistance is returned as if all of it were used.
    */
   public static float onPullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectCompat2.pull(edgeEffect, deltaDistance, displacement);
      } else {
         edgeEffect.onPull(deltaDistance, displacement);
         return deltaDistance;
      }
   }

   /**
    * Math.round rounds halves up: 1.5 becomes 2 and -1.5 becomes -1, so a rect from -1.5 to 1.5
    * becomes -1 to 2.
    */
   public static final IntBounds roundToIntRect(Rect2 rect) {
      return new IntBounds(
         Math.round(rect.left),
         Math.round(rect.top),
         Math.round(rect.right),
         Math.round(rect.bottom)
      );
   }

   /**
    * Builds "Name@hash" from the class name and the identity hash, so the object's own hashCode
    * and toString are never called. Anonymous classes use the full binary name because their
    * simple name is empty. The hash is lower-case hex padded to seven digits: an identity hash of
    * 255 gives "Foo@00000ff".
    */
   public static final String toIdentityString(Object target) {
      String simpleName = target.getClass().isAnonymousClass()
         ? target.getClass().getName()
         : target.getClass().getSimpleName();
      Object[] args = new Object[]{System.identityHashCode(target)};
      String hash = String.format("%07x", Arrays.copyOf(args, args.length));
      return simpleName + '@' + hash;
   }

   /**
    * The PrintWriter is flushed before the StringWriter is read so that no buffered text is lost;
    * the result is the whole trace, with causes, in the form printStackTrace writes it.
    */
   public static String stackTraceToString(Throwable throwable) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      throwable.printStackTrace(printWriter);
      printWriter.flush();
      return stringWriter.toString();
   }

   /**
    * Creates a mutable state seeded with initialValue, builds a MultiStateCoroutine from the
    * strategy, the upstream taken from the LazyImpl wrapper, that state and the initial value, and
    * starts it in a context formed from the scope. It returns a StateFlowAdapter that pairs the
    * state with the running coroutine.
    */
   public static final StateFlowAdapter shareInLazy(
      FlowCollectorWrapper2 flow, CoroutineScopeImpl scope, WhileSubscribedStrategy sharingStarted, Float initialValue
   ) {
      ChannelDefaults defaultValue = AsyncResult.DEFAULTS;
      LazyImpl config = new LazyImpl(15, flow, EmptyContext.INSTANCE);
      MutableStateFlowImpl state = AppUtilsKt.wrapValue(initialValue);
      // The LazyImpl is read back as the extra context to add (secondary) and as the flow to
      // collect (primary); the casts fail if the wrapper holds other types.
      CoroutineContext flowContext = (CoroutineContext)config.secondary;
      DataFlow collectToFun = (DataFlow)config.primary;
      // The start mode is DEFAULT when the strategy equals TextStyles.STYLE_PRIMARY and
      // UNDISPATCHED for any other strategy; UNDISPATCHED runs the body on the caller's thread up
      // to its first suspension.
      CoroutineStart start = sharingStarted.equals(TextStyles.STYLE_PRIMARY) ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED;
      MultiStateCoroutine newContext = new MultiStateCoroutine(sharingStarted, collectToFun, state, initialValue, null, 3);
      // The scope's context and the flow context are merged here to form the context of the new
      // coroutine.
      CoroutineContext realContext = JsonErrors.newCoroutineContext(scope, flowContext);
      LoggingErrorHandler coroutine;
      if (start == CoroutineStart.LAZY) {
         coroutine = new LazyCoroutine(realContext, newContext);
      } else {
         coroutine = new LoggingErrorHandler(realContext, true);
      }

      // The coroutine is passed as its own receiver, and the MultiStateCoroutine is the block it
      // runs.
      coroutine.startCoroutineMode(start, coroutine, newContext);
      return new StateFlowAdapter(state, coroutine);
   }

   /**
    * Renders the descriptor as its name followed by its element entries in parentheses, joined
    * with ", ", where each entry comes from the MultiActionFunction built on the descriptor. With
    * the name "P" and two elements the result has the shape "P(a, b)", where a and b are those
    * entries.
    */
   public static final String formatNodePath(TypeDescriptor descriptor) {
      return CollectionUtils.joinToString(Platform.rangeOf(0, descriptor.getElementsCount()),
         ", ",
         descriptor.getName() + "(",
         ")", new MultiActionFunction(descriptor, 16), 24
      );
   }

   /**
    * Builds one TextHolder per weather source id: "default" first, then every id in
    * WeatherRequestCache.forecastSources (fallbackSources when AnalyticsAsserts.debugLogged is
    * set), then "nws" when requested. With two listed sources and the flag true, the result has
    * four entries.
    */
   public static ArrayList<TextHolder> buildProviderList(boolean includeNationalWeatherService) {
      String[] forecastProviders = WeatherRequestCache.forecastSources;
      if (AnalyticsAsserts.debugLogged) {
         forecastProviders = WeatherRequestCache.fallbackSources;
      }

      ArrayList<String> sources = new ArrayList<>();
      sources.add("default");
      for (int i = 0; i < forecastProviders.length; i++) {
         sources.add(forecastProviders[i]);
      }

      if (includeNationalWeatherService) {
         sources.add("nws");
      }

      ArrayList<TextHolder> result = new ArrayList<>(sources.size());
      int size = sources.size();
      for (int index = 0; index < size; index++) {
         String source = sources.get(index);
         // A source with no mapping gets an empty hint rather than null.
         String mappedSource = WeatherRequestCache.getMappedSource(source);
         if (mappedSource == null) {
            mappedSource = "";
         }

         TextHolder holder = new TextHolder();
         // Only this one id gets a fixed title; every other holder keeps the title it was created
         // with.
         if (source.equals("foreca-nowcasting")) {
            holder.title = "By Foreca";
         }

         holder.description = source;
         holder.hint = mappedSource;
         // Entry 0 is always the "default" id, and its hint is replaced by the translated word
         // "Default".
         if (index == 0) {
            holder.hint = LocaleManager.translate("Default");
         }

         result.add(holder);
      }

      return result;
   }

   /**
    * Copies each entry by its runtime type; String, Boolean, Double, Integer and Parcelable are
    * supported. Any other value, including null, a Long or a Float, throws an Error that names the
    * value, and the entries copied before it stay in the bundle. Boxed Double and Integer values
    * are unboxed through Number.
    */
   public static final void putMapIntoBundle(Map<String, ?> map, Bundle bundle) {
      for (String key : map.keySet()) {
         Object value = map.get(key);
         if (value instanceof String) {
            bundle.putString(key, (String)value);
         } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean)value);
         } else if (value instanceof Double) {
            bundle.putDouble(key, ((Number)value).doubleValue());
         } else if (value instanceof Integer) {
            bundle.putInt(key, ((Number)value).intValue());
         } else {
            if (!(value instanceof Parcelable)) {
               throw new Error(value + " type NOT supported");
            }

            bundle.putParcelable(key, (Parcelable)value);
         }
      }
   }

   /**
    * Wraps the context in a scope and adds a fresh Job when nothing sits under the
    * Constants2.IMAGE key, so cancelScopeJob can always cancel the result; an existing job is kept
    * as it is.
    */
   public static final CoroutineScopeImpl withDefaultDispatcher(CoroutineContext context) {
      return new CoroutineScopeImpl(
         context.get(Constants2.IMAGE) == null
            ? context.plus(kotlinx.coroutines.JobKt.Job(null))
            : context
      );
   }

   /**
    * Stores the raw float bits in the high 32 bits and the flags in the low bits, bit 0 for
    * firstFlag and bit 1 for secondFlag. For example, 1.0f has bits 0x3F800000, so (1.0f, true,
    * false) gives 0x3F80000000000001 and (1.0f, true, true) gives 0x3F80000000000003. Because &
    * binds before |, the mask applies only to the second flag term.
    */
   public static final long packFlagsAndFloat(float value, boolean firstFlag, boolean secondFlag) {
      return (long)Float.floatToRawIntBits(value) << 32 | (long)(firstFlag ? 1 : 0) | (long)(secondFlag ? 2 : 0) & 4294967295L;
   }

   /**
    * A SupervisorJob keeps a failing child from cancelling the scope or its other children, and
    * the main dispatcher's immediate variant runs work at once, without posting, when the caller
    * is already on the main thread.
    */
   public static final CoroutineScopeImpl createDefaultScope() {
      kotlinx.coroutines.CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
      kotlinx.coroutines.CoroutineDispatcher defaultEntry = DefaultStyles2.defaultStyle;
      CoroutineContext context = supervisor.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate());
      return new CoroutineScopeImpl(context);
   }

   /**
    * Attaches suppressed to exception and skips the call when both are the same object, because
    * Throwable.addSuppressed rejects self-suppression. A null AndroidSdkVersion.sdkInt, or API 19
    * and above, uses the direct call; below that the reflected method from SuppressedMethodHolder
    * is used, and nothing happens when that method is null.
    */
   public static void addSuppressedSafely(Throwable exception, Throwable suppressed) {
      try {
         if (exception != suppressed) {
            Integer sdkInt = AndroidSdkVersion.sdkInt;
            // A null sdkInt means the version is unknown, and it is treated like API 19 or above.
            boolean useNative = sdkInt != null ? sdkInt >= 19 : true;
            if (useNative) {
               exception.addSuppressed(suppressed);
               return;
            }

            Method addSuppressedMethod = SuppressedMethodHolder.addSuppressed;
            if (addSuppressedMethod != null) {
               addSuppressedMethod.invoke(exception, suppressed);
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the original throwable itself, checked or not, including an
         // InvocationTargetException from the reflected call.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Two bundles describe the same page when their PAGE and PAGE_SIZE extras match, with a missing
    * extra read as -1. A null bundle equals one with neither extra set: null against {PAGE=-1} is
    * true, and null against {PAGE=0} is false. Two nulls are equal through the identity check.
    */
   public static boolean isSamePageBundle(Bundle bundle, Bundle other) {
      boolean same;
      if (bundle == other) {
         same = true;
      } else {
         if (bundle == null) {
            // other cannot be null here, because two nulls were already caught by the identity
            // check.
            same = other.getInt("android.media.browse.extra.PAGE", -1) == -1 && other.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
            return same;
         }

         if (other == null) {
            same = bundle.getInt("android.media.browse.extra.PAGE", -1) == -1 && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
         } else {
            same = bundle.getInt("android.media.browse.extra.PAGE", -1) == other.getInt("android.media.browse.extra.PAGE", -1)
               && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == other.getInt("android.media.browse.extra.PAGE_SIZE", -1);
         }
      }

      return same;
   }

   /**
    * With a parent, the parent supplies the bounding box of these coordinates with clipping on.
    * Without one, these coordinates are the root, and the rect spans from (0, 0) to their size,
    * whose width is in the high 32 bits and height in the low 32 bits.
    */
   public static final Rect2 getRootBounds(Coordinates coordinates) {
      Coordinates parentLayoutCoordinates = coordinates.getParentLayoutCoordinates();
      return parentLayoutCoordinates != null
         ? parentLayoutCoordinates.localBoundingBoxOf(coordinates, true)
         : new Rect2(0.0F, 0.0F, (float)((int)(coordinates.getSize() >> 32)), (float)((int)(coordinates.getSize() & 4294967295L)));
   }

   /**
    * Measures the coordinates within the root found by findRootModifier and, when clipBounds is
    * set, clamps each edge into the root's size. It then maps the four corners to window space and
    * takes their extremes. It returns Rect2.ZERO when the width or height, after any clamping, is
    * zero.
    */
   public static final Rect2 getBoundingBox(Coordinates coordinates, boolean clipBounds) {
      Coordinates root = findRootModifier(coordinates);
      float boundsWidth = (float)((int)(root.getSize() >> 32));
      float boundsHeight = (float)((int)(root.getSize() & 4294967295L));
      Rect2 bounds = root.localBoundingBoxOf(coordinates, clipBounds);
      float topLeftX = bounds.left;
      // Example with root width 100 and clipBounds on: a left edge of -20 becomes 0 and a right
      // edge of 130 becomes 100.
      if (clipBounds) {
         if (topLeftX < 0.0F) {
            topLeftX = 0.0F;
         }

         if (topLeftX > boundsWidth) {
            topLeftX = boundsWidth;
         }
      }

      float topLeftY = bounds.top;
      if (clipBounds) {
         if (topLeftY < 0.0F) {
            topLeftY = 0.0F;
         }

         if (topLeftY > boundsHeight) {
            topLeftY = boundsHeight;
         }
      }

      float bottomRightX = bounds.right;
      if (clipBounds) {
         if (bottomRightX < 0.0F) {
            bottomRightX = 0.0F;
         }

         if (bottomRightX > boundsWidth) {
            bottomRightX = boundsWidth;
         }
      }

      float bottomRightY = bounds.bottom;
      if (clipBounds) {
         if (bottomRightY < 0.0F) {
            bottomRightY = 0.0F;
         }

         if (bottomRightY > boundsHeight) {
            bottomRightY = boundsHeight;
         }
      }

      // A box clamped to a line or a point, such as one lying wholly left of the root (left -50
      // and right -10 both become 0), ends here as ZERO.
      if (topLeftX != bottomRightX && topLeftY != bottomRightY) {
         // Each corner is packed as float bits, x high and y low, for localToWindow; all four are
         // mapped because a rotation or mirror along the path can move any corner to any side.
         long topLeft = root.localToWindow((long)Float.floatToRawIntBits(topLeftX) << 32 | (long)Float.floatToRawIntBits(topLeftY) & 4294967295L);
         long topRight = root.localToWindow((long)Float.floatToRawIntBits(bottomRightX) << 32 | (long)Float.floatToRawIntBits(topLeftY) & 4294967295L);
         long bottomRight = root.localToWindow((long)Float.floatToRawIntBits(bottomRightX) << 32 | (long)Float.floatToRawIntBits(bottomRightY) & 4294967295L);
         long bottomLeft = root.localToWindow((long)Float.floatToRawIntBits(topLeftX) << 32 | (long)Float.floatToRawIntBits(bottomRightY) & 4294967295L);
         // left and right are the min and max of the four window x values, and top and bottom are
         // the min and max of the four y values, which gives the axis-aligned box around the
         // mapped shape.
         float left = Math.min(
            Float.intBitsToFloat((int)(topLeft >> 32)),
            Math.min(
               Float.intBitsToFloat((int)(topRight >> 32)),
               Math.min(Float.intBitsToFloat((int)(bottomLeft >> 32)), Float.intBitsToFloat((int)(bottomRight >> 32)))
            )
         );
         float right = Math.max(
            Float.intBitsToFloat((int)(topLeft >> 32)),
            Math.max(
               Float.intBitsToFloat((int)(topRight >> 32)),
               Math.max(Float.intBitsToFloat((int)(bottomLeft >> 32)), Float.intBitsToFloat((int)(bottomRight >> 32)))
            )
         );
         float top = Math.min(
            Float.intBitsToFloat((int)(topLeft & 4294967295L)),
            Math.min(
               Float.intBitsToFloat((int)(topRight & 4294967295L)),
               Math.min(Float.intBitsToFloat((int)(bottomLeft & 4294967295L)), Float.intBitsToFloat((int)(bottomRight & 4294967295L)))
            )
         );
         float bottom = Math.max(
            Float.intBitsToFloat((int)(topLeft & 4294967295L)),
            Math.max(
               Float.intBitsToFloat((int)(topRight & 4294967295L)),
               Math.max(Float.intBitsToFloat((int)(bottomLeft & 4294967295L)), Float.intBitsToFloat((int)(bottomRight & 4294967295L)))
            )
         );
         return new Rect2(left, top, right, bottom);
      } else {
         return Rect2.ZERO;
      }
   }

   /**
    * Returns a new RealBufferedSink around the given sink on every call.
    */
   public static final RealBufferedSink createNodeWrapper(Sink2 appContext) {
      return new RealBufferedSink(appContext);
   }

   /**
    * Returns a new RealSource around the given source on every call.
    */
   public static final RealSource createTreeWrapper(Source2 appContext) {
      return new RealSource(appContext);
   }

   public static final LandscapeLoader createLandscapeTask(LandscapeContext landscapeContext, String landscapeId) {
      if (!StringUtil.startsWith(landscapeId, "#", false)) {
         String id = landscapeId;
         if (StringUtil.startsWith(landscapeId, "/", false)) {
            id = "file://".concat(landscapeId);
         } else if (StringSearch.indexOfSubstring(landscapeId, "://", 0, 6) == -1) {
            LandscapeLoadTask task = new LandscapeLoadTask(landscapeContext, landscapeId);
            // The task name includes the id, so each LandscapeLoadTask can be told apart by the id
            // it loads.
            task.setName("LandscapeClassLoadTask, landscapeId=".concat(landscapeId));
            return task;
         }

         return new PhotoLandscapeLoadTask(landscapeContext, id);
      }

      CrashlyticsReporter.setCustomKeyString("landscapeId", landscapeId);
      ThrowHelpers.throwIllegalArgument("unexpected landscape id");
      return null;
   }

   /**
    * Cancels the job under the Constants2.IMAGE key with the given cause; a scope without a job
    * goes to ThrowHelpers.throwIllegalStateToString with the scope in the message. Scopes made by
    * withDefaultDispatcher always carry a job.
    */
   public static final void cancelScopeJob(NpSource scope, CancellationException cause) {
      kotlinx.coroutines.Job job = scope.getNp().get(Constants2.IMAGE);
      if (job != null) {
         job.cancel(cause);
         return;
      }

      ThrowHelpers.throwIllegalStateToString(scope, "Scope cannot be cancelled because it does not have a job: ");
   }

   /**
    * Returns false while the landscape storage is not initialized. Once it is, the result is true
    * at once when the storage permission is granted and the landscape_moved_to_storage flag is
    * still false; otherwise the result comes from scanning external storage with
    * hasLandscapeOnExternalStorage.
    */
   public static boolean isLandscapeStorageReady() {
      if (YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
         if (Services.secondaryService.isGranted(PermissionType.STORAGE)) {
            int storageVersion = SessionPrefs.version;
            if (!GarbageMonitor.getBoolean("landscape_moved_to_storage", false)) {
               return true;
            }
         }

         return hasLandscapeOnExternalStorage();
      }

      return false;
   }

   /**
    * Accepts 1 or more; 0 or a negative level goes to ThrowHelpers.throwIllegalArgumentToString
    * with the value in the message.
    */
   public static final void requireParallelism(int parallelism) {
      if (parallelism >= 1) {
         return;
      }

      ThrowHelpers.throwIllegalArgumentToString(StringConcat.appendInt(parallelism, "Expected positive parallelism level, but got "));
   }

   /**
    * Skips null and prints an IOException from close instead of rethrowing it; unchecked
    * exceptions from close still propagate.
    */
   public static final void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   public static final Object executeInContext(BinaryFunction block, Continuation2 completion) {
      // The new coroutine scope reuses the completion's context and reports to that completion
      // (coroutineScope: the block runs at once in the caller's frame).
      return AbstractState.runScoped(block, completion);
   }

   /**
    * Turns a serialized credential error type into a GetCredentialException. Each known
    * ".../TYPE_..." string yields a GetPublicKeyCredentialDomException whose DomErrorInfo carries
    * the matching error type and the message; TYPE_UNKNOWN_ERROR uses the no-argument
    * DomErrorInfo. Any other string throws FrameworkClassParsingException inside the try and comes
    * back as a GetCredentialCustomException that holds the original type and message.
    */
   public static GetCredentialException mapDomExceptionType(String type, String msg) {
      try {
         // The prototype only selects the kind of exception createDomException builds; because it
         // is always the get variant here, every match becomes a
         // GetPublicKeyCredentialDomException, which the final cast relies on.
         GetPublicKeyCredentialDomException prototype = new GetPublicKeyCredentialDomException(new DomErrorInfo(), null);
         Exception exception;
         if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_ABORT_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_CONSTRAINT_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_DATA_CLONE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_DATA_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_ENCODING_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_INVALID_STATE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NAMESPACE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NETWORK_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NOT_ALLOWED_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NOT_FOUND_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NOT_READABLE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_OPERATION_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_OPT_OUT_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_READ_ONLY_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_SECURITY_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_SYNTAX_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_TIMEOUT_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR")) {
            exception = createDomException(new DomErrorInfo(), msg, prototype);
         } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR")) {
            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_VERSION_ERROR"), msg, prototype);
         } else {
            // The last known type is tested in negated form, so any unmatched string leaves
            // through the parsing exception.
            if (!type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
               throw new FrameworkClassParsingException();
            }

            exception = createDomException(new DomErrorInfo("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), msg, prototype);
         }

         return (GetCredentialException)exception;
      } catch (FrameworkClassParsingException e) {
         return new GetCredentialCustomException(type, msg);
      }
   }

   /**
    * A DOM exception of the prototype's kind carrying the given error and message; a prototype of
    * another kind cannot be rebuilt and fails as a parsing error.
    */
   private static Exception createDomException(DomError domError, String msg, Exception prototype) throws FrameworkClassParsingException {
      if (prototype instanceof GetPublicKeyCredentialDomException) {
         return new GetPublicKeyCredentialDomException(domError, msg);
      }

      if (prototype instanceof CreatePublicKeyCredentialDomException) {
         return new CreatePublicKeyCredentialDomException(domError, msg);
      }

      throw new FrameworkClassParsingException();
   }

   /**
    * Resolves filesDir/datastore/name through the application context, so the result does not
    * depend on which context is passed; "user.pb" gives filesDir/datastore/user.pb. The directory
    * is not created here.
    */
   public static final File getDataStoreFile(Context context, String name) {
      return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
   }

   /**
    * Missing files are skipped; an existing file or directory is removed recursively, and a failed
    * deletion only logs a warning.
    */
   public static final void deleteFileOrLog(File file) {
      if (file.exists() && !FileUtils.deleteRecursively(file)) {
         DebugLog.warningWithValue("Can't delete ", file);
      }
   }

   /**
    * Scans the direct children of the storage directory given by Disk.getStorageDirPath(6) and
    * returns true at the first child that is either a directory for which
    * ViewBridge.findLandscapeDescriptor returns non-null or whose name ends in "yla". A null
    * listing or no match gives false.
    */
   public static boolean hasLandscapeOnExternalStorage() {
      FileEntry[] children = new FileEntry(Disk.getStorageDirPath(6)).listChildren();
      if (children != null) {
         for (FileEntry child : children) {
            // && binds before ||, so the name test alone is enough, even for a directory without a
            // descriptor.
            if (child.getFile().isDirectory() && ViewBridge.findLandscapeDescriptor(child.getFile()) != null || StringUtil.endsWith(child.getName(), "yla", false)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Binary-searches paragraphs, sorted by character range, for the one whose [startIndex,
    * endIndex) holds index. Out-of-range input is logged and never thrown: an index past the last
    * end is logged first, and a failed search logs its result with the paragraph list and returns
    * the negative -(insertion point + 1).
    */
   public static final int findParagraphIndex(int index, List paragraphs) {
      int lastEnd = ((ParagraphInfo)CollectionUtils.last(paragraphs)).endIndex;
      if (index > ((ParagraphInfo)CollectionUtils.last(paragraphs)).endIndex) {
         Logger4.log("Index " + index + " should be less or equal than last line's end " + lastEnd);
      }

      // binary search by character range
      int low = 0;
      int high = paragraphs.size() - 1;
      int foundParagraphIndex;
      while (true) {
         if (low > high) {
            foundParagraphIndex = -(low + 1);
            break;
         }

         // + binds before >>>, so this is (low + high) >>> 1, and the unsigned shift keeps the
         // midpoint right even if the sum overflows int.
         int mid = low + high >>> 1;
         ParagraphInfo paragraph = (ParagraphInfo)paragraphs.get(mid);
         // 1 means the paragraph lies after index, -1 means it ends at or before index, and 0
         // means index is inside it; the end is exclusive. With paragraphs [0,5) and [5,12), index
         // 7 first tests mid 0 (end 5 <= 7, so go right), then tests mid 1 and returns 1; index 12
         // ends with low 2 and yields -3.
         int result = paragraph.startIndex > index ? 1 : (paragraph.endIndex <= index ? -1 : 0);
         if (result < 0) {
            low = mid + 1;
         } else if (result > 0) {
            high = mid - 1;
         } else {
            foundParagraphIndex = mid;
            break;
         }
      }

      // A non-negative result is always in range here; a negative one falls through to the log and
      // is returned unchanged.
      if (foundParagraphIndex >= 0 && foundParagraphIndex < paragraphs.size()) {
         return foundParagraphIndex;
      }

      Logger4.log(
         StringBuilders.of(foundParagraphIndex, "Found paragraph index ", " should be in range [0, ")
            .append(paragraphs.size())
            .append(").\nDebug info: index=")
            .append(index)
            .append(", paragraphs=[")
            .append(CollectionUtils.joinToString(paragraphs, null, null, null, new OneTapDispatcher2(9), 31))
            .append(']')
            .toString()
      );
      return foundParagraphIndex;
   }

   /**
    * Runs the same search as findParagraphIndex, but over line ranges [startLineIndex,
    * endLineIndex) and without logging; a miss returns -(insertion point + 1), for example -1 for
    * a line before the first paragraph.
    */
   public static final int binarySearchParagraph(int index, List paragraphs) {
      int low = 0;
      int high = paragraphs.size() - 1;
      while (low <= high) {
         int mid = low + high >>> 1;
         ParagraphInfo paragraph = (ParagraphInfo)paragraphs.get(mid);
         int result = paragraph.startLineIndex > index ? 1 : (paragraph.endLineIndex <= index ? -1 : 0);
         if (result < 0) {
            low = mid + 1;
         } else if (result > 0) {
            high = mid - 1;
         } else {
            return mid;
         }
      }

      return -(low + 1);
   }

   /**
    * First climbs the parent layout coordinates to the topmost one. If that is a NodeCoordinates,
    * the method follows its next links and returns the last node in the chain; otherwise it
    * returns the topmost coordinates as they are.
    */
   public static final Coordinates findRootModifier(Coordinates coordinates) {
      Coordinates current = coordinates;
      Coordinates parent = current.getParentLayoutCoordinates();
      while (parent != null) {
         current = parent;
         parent = current.getParentLayoutCoordinates();
      }

      NodeCoordinates node = current instanceof NodeCoordinates ? (NodeCoordinates)current : null;
      if (node == null) {
         return current;
      }

      NodeCoordinates next = node.next;
      while (next != null) {
         node = next;
         next = node.next;
      }

      return node;
   }

   /**
    * On API 31 and above FLAG_IMMUTABLE is added to the caller's flags, because Android 12
    * requires every PendingIntent to state its mutability; below that the flags pass unchanged.
    * The five-argument getActivity passes a null options Bundle.
    */
   public static final PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
      if (Build.VERSION.SDK_INT >= 31) {
         flags |= PendingIntent.FLAG_IMMUTABLE;
      }

      return PendingIntent.getActivity(context, requestCode, intent, flags, null);
   }

   /**
    * Applies the same flag rule as getActivityPendingIntent, for broadcasts.
    */
   public static final PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
      if (Build.VERSION.SDK_INT >= 31) {
         flags |= PendingIntent.FLAG_IMMUTABLE;
      }

      return PendingIntent.getBroadcast(context, requestCode, intent, flags);
   }

   /**
    * The stretch distance exists only from API 31 on; earlier releases report 0.
    */
   public static float getEdgeDistance(EdgeEffect edgeEffect) {
      return Build.VERSION.SDK_INT >= 31 ? EdgeEffectCompat2.getDistance(edgeEffect) : 0.0F;
   }

   /**
    * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, or returns
    * null when the resource gives no drawable. The drawable must report a positive intrinsic width
    * and height, because Bitmap.createBitmap rejects sizes of zero or less.
    */
   public static final Bitmap drawableToBitmap(Context ctx, int drawable) {
      Drawable image = androidx.core.content.ContextCompat.getDrawable(ctx, drawable);
      if (image == null) {
         return null;
      }

      Bitmap bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(), image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // A Drawable's bounds start as an empty rect, so they must be set to the canvas size before
      // draw, or nothing is drawn.
      image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      image.draw(canvas);
      return bitmap;
   }

   public abstract boolean matches(int[] values);

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** Loads the coroutine dispatchers before a scope is made on them: the main one is read here. */
   public static void initialize() {
      java.util.Objects.requireNonNull(MainDispatcherLoader.MAIN_DISPATCHER);
   }

    /** Empties a state model's values (AbstractState.clear), as Initializer's default case calls it. */
    public static void invalidateNode(StateModel model) {
        AbstractState.clear(model);
    }
}
