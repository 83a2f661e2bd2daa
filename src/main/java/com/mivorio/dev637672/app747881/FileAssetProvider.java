/*
 * A content provider that serves app assets, using the URI path without its leading slash as the
 * asset path. query returns one row that names the asset by its last path segment and includes the
 * size only when a nonzero length could be read. The type is always reported as image/jpeg. The
 * two asset-opening methods open the asset with AssetManager.openFd and turn any failure into a
 * FileNotFoundException with a localized message. Insert, update and delete change nothing.
 */
package com.mivorio.dev637672.app747881;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
   private AssetManager assetManager;

   @Override
   public boolean onCreate() {
      assetManager = getContext().getAssets();
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      // For example, a URI path of /images/a.jpg gives the asset path images/a.jpg.
      String path = uri.getPath().substring(1);

      // Find the size of the asset
      long assetSize = 0;
      if (path != null) {
         try {
            AssetFileDescriptor fd = assetManager.openFd(path);
            if (fd != null) {
               assetSize = fd.getLength();
               try {
                  // Only the length was needed, so the descriptor is closed at once, and a failed
                  // close is ignored.
                  fd.close();
               } catch (IOException ignore) {
               }
            }
         } catch (IOException error) {
            // An asset that cannot be opened counts as size zero, which drops the SIZE column
            // below.
            assetSize = 0;
         }
      }

      String[] columns;
      // Callers must not assume a SIZE column, because it exists only for a nonzero length.
      if (assetSize == 0) {
         columns = new String[] {
               OpenableColumns.DISPLAY_NAME,
               MediaStore.MediaColumns.MIME_TYPE,
               MediaStore.MediaColumns.DATA,
         };
      } else {
         columns = new String[] {
               OpenableColumns.DISPLAY_NAME,
               OpenableColumns.SIZE,
               MediaStore.MediaColumns.MIME_TYPE,
               MediaStore.MediaColumns.DATA,
         };
      }

      // Build the cursor from the asset file
      MatrixCursor cursor = new MatrixCursor(columns);
      if (assetSize == 0) {
         // Values follow the column order above. DATA holds the last path segment, not a
         // filesystem path.
         cursor.addRow(new Object[] {  uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment() });
      } else {
         cursor.addRow(new Object[] {  uri.getLastPathSegment(), assetSize, "image/jpeg", uri.getLastPathSegment() });
      }

      return cursor;
   }

   @Override
   public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
      String path = uri.getPath().substring(1);
      if (path == null) {
         throw new FileNotFoundException(buildErrorMessage(uri));
      }

      try {
         // The caller owns the returned descriptor and must close it.
         return assetManager.openFd(path);
      } catch (IOException error) {
         throw new FileNotFoundException(buildErrorMessage(uri));
      }
   }

   @Override
   public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
      String path = uri.getPath().substring(1);
      if (path == null) {
         throw new FileNotFoundException(buildErrorMessage(uri));
      }

      try {
         return assetManager.openFd(path);
      } catch (IOException error) {
         throw new FileNotFoundException(buildErrorMessage(uri));
      }
   }

   private static String buildErrorMessage(Uri uri) {
      // The message comes from an application string resource, formatted with the URI.
      return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public String getType(Uri uri) {
      // Every URI reports the same type, matching the MIME_TYPE value that query returns.
      return "image/jpeg";
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return null;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }
}
