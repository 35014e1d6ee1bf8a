/*
 * Provides read-only access to a SQLite food database that ships as an XOR-encoded asset.
 * ensureDatabaseCopied copies and decodes the asset to a fixed path when no readable database is
 * found there. openDatabase must then run before any query method, since they all use the
 * 'database' field it sets. The queries read the additive table es and the nutrient tables
 * vitamines, microelements and macroelements, returning Cursors or lists of strings.
 * deleteDatabaseFiles removes the database file and its companion files from the same path.
 */
package com.dalviza.converterandhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FoodDatabaseHelper extends SQLiteOpenHelper {

   /**
    * Set only by openDatabase; every query method dereferences it, so calling one before
    * openDatabase throws NullPointerException.
    */
   private SQLiteDatabase database;
   private static String databaseName = "FoodDB";
   /**
    * Every file operation here joins this directory with databaseName, so both must agree with
    * where the copy is written.
    */
   private static String databasePath = "/data/data/com.dalviza.vandrj.converterandhelper/databases/";

   private final Context context;

   public FoodDatabaseHelper(Context context) {
      super(context, databaseName, null, 1);
      this.context = context;
   }

   @Override
   public synchronized void close() {
      // The handle from openDatabase is separate from the helper's own, so it is closed here
      // before super.close().
      if (database != null) {
         database.close();
      }
      super.close();
   }

   /**
    * Left empty because the tables come from the copied asset, not from SQL run here.
    */
   @Override
   public void onCreate(SQLiteDatabase db) {
   }

   /**
    * Empty because the helper's version is fixed at 1, so no upgrade path is defined.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   // bytes past the end of the key are all XORed with the key's first byte
   static byte[] xor(byte[] input, byte[] key) {
      // The output has the input's length; for example, with a 3-byte key and a 5-byte input,
      // bytes 0 to 2 use key[0] to key[2] and bytes 3 and 4 both use key[0]. An empty key with a
      // non-empty input throws ArrayIndexOutOfBoundsException.
      byte[] output = new byte[input.length];
      // The index only advances and never wraps, which is why later bytes fall back to key[0].
      int secretKeyIndex = 0;
      for (int i = 0; i < output.length; i++) {
         if (secretKeyIndex < key.length) {
            output[i] = (byte) ((input[i]) ^ key[secretKeyIndex++]);
         } else {
            output[i] = (byte) ((input[i]) ^ key[0]);
         }
      }
      return output;
   }

   /**
    * Static so it can run without an instance; each delete has its own try, and File.delete
    * returns false rather than throwing when a file is absent.
    */
   public static void deleteDatabaseFiles() {
      try {
         new File(databasePath + databaseName).delete();
      } catch (Exception e) {
         e.printStackTrace();
      }
      try {
         // Also removes the "-journal" and "_repair_dump" companion files beside the main file.
         new File(databasePath + databaseName + "-journal").delete();
      } catch (Exception e) {
      }
      try {
         new File(databasePath + databaseName + "_repair_dump").delete();
      } catch (Exception e) {
      }
   }

   private boolean databaseExists() {
      SQLiteDatabase checkDatabase = null;

      try {
         // Opening read-only tests for a usable file; a missing or unreadable one raises
         // SQLiteException, which leaves checkDatabase null and yields false.
         checkDatabase = SQLiteDatabase.openDatabase(databasePath + databaseName, null,
               SQLiteDatabase.OPEN_READONLY);
      } catch (SQLiteException sqle) {
         //database does not exist
      }

      if (checkDatabase != null) {
         // Closed at once because only the result of the open matters here.
         checkDatabase.close();
      }

      return checkDatabase != null;
   }

   // the bundled database asset is XOR-encoded with this key
   private void copyDatabaseFromAssets() throws IOException {
      String key = "XOR_KEY_PLACEHOLDER";

      int length;
      // Reassigned to the xor result on each pass, so the next read fills that new array; xor
      // restarts at key index 0 for every chunk.
      byte[] bytes = new byte[1024];
      InputStream inputStream = context.getAssets().open(databaseName);
      OutputStream outputStream = new FileOutputStream(databasePath + databaseName);

      // read returns -1 at end of stream, and the loop also stops if a read returns 0.
      while ((length = inputStream.read(bytes)) > 0) {
         bytes = xor(bytes, key.getBytes());
         // xor decodes the whole 1024-byte buffer, but only the first 'length' bytes are written,
         // so the final short chunk writes no stale bytes.
         outputStream.write(bytes, 0, length);
      }

      outputStream.flush();
      outputStream.close();
      inputStream.close();
   }

   public void ensureDatabaseCopied() {
      if (!databaseExists()) {
         // Opens, or creates, the helper's own database through SQLiteOpenHelper before the
         // decoded asset is written to databasePath.
         this.getReadableDatabase();
         try {
            copyDatabaseFromAssets();
         } catch (IOException ioex) {
            // The IOException is only printed, so the caller gets no failure signal; a later
            // openDatabase then throws if no file was written.
            ioex.printStackTrace();
         }
      }
   }

   public void openDatabase() {
      // Throws SQLiteException when the file is absent, so ensureDatabaseCopied must succeed
      // first.
      database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
   }

   /**
    * queryType -1 reads one additive and 1 to 3 read one nutrient; any other type, or an itemId
    * with no row, returns an empty list. Concatenating with "" turns a null column into the text
    * "null".
    */
   public ArrayList getItemDetails(int queryType, int itemId) {
      Cursor cursor;
      ArrayList list = new ArrayList<>();
      switch (queryType) {
         case -1:
            // For Number 330 the first column is "e330", or "e330a" if Modifier is 'a'. If
            // DescriptionAdditional is NULL, the whole second expression is NULL and is stored as
            // "null".
            String queryEDetails = "SELECT (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,(DescriptionAdditional||'. '|| COALESCE(Etc,'')) AS Descriptions," +
                  "DangerNumber,Description FROM es WHERE _id=" + itemId + ";";
            cursor = database.rawQuery(queryEDetails, null);

            if (cursor.moveToFirst()) {
               list.add("" + cursor.getString(0)); // number
               list.add("" + cursor.getString(1)); // name
               list.add("" + cursor.getString(2)); // additional description
               // The additive list always holds five strings in this order: number, name,
               // additional description, danger number, description.
               list.add("" + cursor.getInt(3));  // danger number
               list.add("" + cursor.getString(4)); // description
            }
            cursor.close();
            break;

         case 1:
            // Cases 1 to 3 differ only in the table name, and each yields name, description and
            // text in that order.
            String queryVitaminDetails = "SELECT Name,COALESCE(Description,'') AS Description,Text FROM vitamines WHERE _id=" + itemId + ";";
            cursor = database.rawQuery(queryVitaminDetails, null);

            if (cursor.moveToFirst()) {
               list.add("" + cursor.getString(0)); // name
               list.add("" + cursor.getString(1)); // description
               list.add("" + cursor.getString(2)); // text
            }
            cursor.close();
            break;

         case 2:
            String queryMicroelementDetails = "SELECT Name,COALESCE(Description,'') AS Description,Text FROM microelements WHERE _id=" + itemId + ";";
            cursor = database.rawQuery(queryMicroelementDetails, null);

            if (cursor.moveToFirst()) {
               list.add("" + cursor.getString(0)); // name
               list.add("" + cursor.getString(1)); // description
               list.add("" + cursor.getString(2)); // text
            }
            cursor.close();
            break;

         case 3:
            String queryMacroelementDetails = "SELECT Name,COALESCE(Description,'') AS Description,Text FROM macroelements WHERE _id=" + itemId + ";";
            cursor = database.rawQuery(queryMacroelementDetails, null);

            if (cursor.moveToFirst()) {
               list.add("" + cursor.getString(0)); // name
               list.add("" + cursor.getString(1)); // description
               list.add("" + cursor.getString(2)); // text
            }
            cursor.close();
            break;
      }

      return list;
   }

   public Cursor searchByName(String query) {
      String queryName = "SELECT _id, (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,LatName,DangerNumber FROM es WHERE Name LIKE ?" +
            " ORDER BY Number ASC;";
      // The term is bound as a parameter and wrapped in % for a substring match. SQLite LIKE
      // ignores case only for ASCII letters, and the caller must close the returned Cursor.
      return database.rawQuery(queryName, new String[]{"%" + query + "%"});
   }

   public Cursor searchByDescription(String query) {
      String queryDescription = "SELECT _id, (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,LatName,DangerNumber FROM es WHERE Description LIKE ?" +
            " ORDER BY Number ASC;";
      return database.rawQuery(queryDescription, new String[]{"%" + query + "%"});
   }

   public Cursor queryByNumber(int queryNumber) {
      // Matches every row with that Number, so additives that differ only by Modifier all come
      // back together.
      String queryEWithNumber = "SELECT _id, (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,LatName,DangerNumber FROM es WHERE Number='" +
            queryNumber + "' ORDER BY Number ASC;";
      return database.rawQuery(queryEWithNumber, null);
   }

   /**
    * Type 0 returns all additives, and 1 to 9 return rows whose DangerCategory text contains that
    * digit. A value containing both "2" and "5" matches both types 2 and 5, and any other type
    * returns null.
    */
   public Cursor queryByCategory(int queryType) {
      Cursor queryCursor = null;
      switch (queryType) {
         case 0:
            String queryAllE = "SELECT _id, (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,LatName,DangerNumber FROM es " +
                  "ORDER BY Number ASC;";
            queryCursor = database.rawQuery(queryAllE, null);
            break;

         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
            String queryECategory = "SELECT _id, (\"e\"||Number|| COALESCE(Modifier,'')) AS Numbers,Name,LatName,DangerNumber FROM es" +
                  " WHERE DangerCategory LIKE '%" + queryType + "%'" + " ORDER BY Number ASC;";
            queryCursor = database.rawQuery(queryECategory, null);
            break;
      }

      return queryCursor;
   }

   /**
    * Types 1, 2 and 3 list vitamins, microelements and macroelements by _id; any other type
    * returns null, which callers must check.
    */
   public Cursor queryNutrients(int queryType) {
      Cursor queryCursor = null;
      switch (queryType) {
         case 1:
            String queryVitamins = "SELECT _id, Name,COALESCE(Description,'') AS Description FROM vitamines ORDER BY _id ASC;";
            queryCursor = database.rawQuery(queryVitamins, null);
            break;

         case 2:
            String queryMicroelements = "SELECT _id, Name,COALESCE(Description,'') AS Description FROM microelements ORDER BY _id ASC;";
            queryCursor = database.rawQuery(queryMicroelements, null);
            break;

         case 3:
            String queryMacroelements = "SELECT _id, Name,COALESCE(Description,'') AS Description FROM macroelements ORDER BY _id ASC;";
            queryCursor = database.rawQuery(queryMacroelements, null);
            break;
      }
      return queryCursor;
   }
}
