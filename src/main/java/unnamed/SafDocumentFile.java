/*
 * DocumentNode backed by Android's Storage Access Framework: each instance holds a Context and a
 * document Uri and forwards queries and changes to DocumentsContract and the ContentResolver. mode
 * selects the behaviour. Mode 0, from the no-argument constructor, rejects creating, listing and
 * renaming with UnsupportedOperationException. Mode 1, from the (Context, Uri) constructor,
 * performs them on tree Uris. Both modes share delete and the existence, name, type and length
 * queries. Provider failures are absorbed: create calls return null, delete and rename return
 * false, and listing logs the error and returns what it read.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class SafDocumentFile extends DocumentNode {
    /**
     * Either 0 or 1, fixed at construction; every switch treats any value other than 0 like 1.
     */
    public final int mode;
    public Context context;
    /**
     * Not final, because renameTo replaces it with the Uri the provider returns.
     */
    public Uri uri;

    public SafDocumentFile() {
        super();
        this.mode = 0;
    }

    /**
     * Every created document and listed child is built through this constructor, so all of them
     * are mode 1 and share this Context.
     */
    public SafDocumentFile(Context context, Uri uri) {
        super();
        this.mode = 1;
        this.context = context;
        this.uri = uri;
    }

    @Override // unnamed.DocumentNode
    public final DocumentNode createDirectory(String displayName) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Uri uri = this.uri;
                Context context = this.context;
                Uri createDocument = null;
                try {
                    // "vnd.android.document/directory" is the DocumentsContract directory MIME
                    // type. Any exception from the provider is caught and becomes a null return.
                    createDocument = DocumentsContract.createDocument(context.getContentResolver(), uri, "vnd.android.document/directory", displayName);
                } catch (Exception ignore) {
                }
                if (createDocument != null) {
                    return new SafDocumentFile(context, createDocument);
                }
                return null;
        }
    }

    @Override // unnamed.DocumentNode
    public final DocumentNode createFile(String mimeType, String displayName) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Uri uri = this.uri;
                Context context = this.context;
                Uri createDocument = null;
                try {
                    // mimeType and displayName are passed straight through, and a provider that
                    // fails or refuses gives null.
                    createDocument = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
                } catch (Exception ignore) {
                }
                if (createDocument != null) {
                    return new SafDocumentFile(context, createDocument);
                }
                return null;
        }
    }

    @Override // unnamed.DocumentNode
    public final boolean delete() {
        boolean z;
        switch (this.mode) {
            case 0:
                z = false;
                try {
                    // Both modes delete the same way; false covers both a provider refusal and any
                    // exception.
                    z = DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
                } catch (Exception ignore) {
                }
                return z;
            default:
                z = false;
                try {
                    z = DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
                } catch (Exception ignore) {
                }
                return z;
        }
    }

    @Override // unnamed.DocumentNode
    public final boolean exists() {
        switch (this.mode) {
            case 0:
                // Existence, display name, type and length are read through AnalyticsHolder
                // helpers using the stored Context and Uri.
                return AnalyticsHolder.exists(this.context, this.uri);
            default:
                return AnalyticsHolder.exists(this.context, this.uri);
        }
    }

    @Override // unnamed.DocumentNode
    public final String getDisplayName() {
        switch (this.mode) {
            case 0:
                return AnalyticsHolder.queryForString(this.context, this.uri, "_display_name");
            default:
                return AnalyticsHolder.queryForString(this.context, this.uri, "_display_name");
        }
    }

    @Override // unnamed.DocumentNode
    public final Uri getUri() {
        switch (this.mode) {
            case 0:
                return this.uri;
            default:
                return this.uri;
        }
    }

    @Override // unnamed.DocumentNode
    public final boolean isDirectory() {
        switch (this.mode) {
            case 0:
                // Compares the "mime_type" column with the directory type; a null result from the
                // query gives false.
                return "vnd.android.document/directory".equals(AnalyticsHolder.queryForString(this.context, this.uri, "mime_type"));
            default:
                return "vnd.android.document/directory".equals(AnalyticsHolder.queryForString(this.context, this.uri, "mime_type"));
        }
    }

    @Override // unnamed.DocumentNode
    public final boolean isFile() {
        switch (this.mode) {
            case 0:
                String mimeType = AnalyticsHolder.queryForString(this.context, this.uri, "mime_type");
                // A file is anything with a non-empty MIME type other than the directory type. A
                // missing or empty type therefore makes both isFile and isDirectory false.
                if ("vnd.android.document/directory".equals(mimeType)) {
                    return false;
                }
                return !TextUtils.isEmpty(mimeType);
            default:
                String mimeType2 = AnalyticsHolder.queryForString(this.context, this.uri, "mime_type");
                if ("vnd.android.document/directory".equals(mimeType2)) {
                    return false;
                }
                return !TextUtils.isEmpty(mimeType2);
        }
    }

    @Override // unnamed.DocumentNode
    public final long length() {
        switch (this.mode) {
            case 0:
                return AnalyticsHolder.length(this.context, this.uri);
            default:
                return AnalyticsHolder.length(this.context, this.uri);
        }
    }

    @Override // unnamed.DocumentNode
    public final DocumentNode[] listFiles() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Context context = this.context;
                ContentResolver contentResolver = context.getContentResolver();
                // The child-documents Uri is built from this Uri and its own document id, which
                // requires a tree-based document Uri.
                Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(this.uri, DocumentsContract.getDocumentId(this.uri));
                ArrayList arrayList = new ArrayList();
                Cursor cursor = null;
                try {
                    try {
                        // Only document_id is read, and each id is turned back into a document Uri
                        // under the same tree. A null cursor makes moveToNext throw, which the
                        // inner catch logs like any other query failure, leaving the list empty.
                        cursor = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{"document_id"}, null, null, null);
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(0);
                            arrayList.add(DocumentsContract.buildDocumentUriUsingTree(this.uri, string));
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                    }
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            CommonHelpers.closeQuietly(cursor);
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception ignore) {
                        }
                    }
                    throw th;
                }
                // On the normal path the cursor is closed here. A RuntimeException from closing is
                // rethrown, and any other exception is dropped.
                if (cursor != null) {
                    try {
                        CommonHelpers.closeQuietly(cursor);
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception ignore) {
                    }
                }
                // Example: three ids from the cursor give three Uris and then three mode-1
                // children, in cursor order.
                Object[] array = arrayList.toArray(new Uri[0]);
                Uri[] uriArr = (Uri[]) array;
                DocumentNode[] files = new DocumentNode[uriArr.length];
                for (int i = 0; i < uriArr.length; i++) {
                    files[i] = new SafDocumentFile(context, uriArr[i]);
                }
                return files;
        }
    }

    @Override // unnamed.DocumentNode
    public final boolean renameTo(String displayName) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                try {
                    Uri renameDocument = DocumentsContract.renameDocument(this.context.getContentResolver(), this.uri, displayName);
                    if (renameDocument != null) {
                        this.uri = renameDocument;
                        z = true;
                    }
                } catch (Exception ignore) {
                }
                return z;
        }
    }
}
