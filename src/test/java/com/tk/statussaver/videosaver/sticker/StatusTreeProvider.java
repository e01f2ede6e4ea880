/*
 * Serves a folder of files as a document tree under the system's external-storage authority, so
 * the app reaches test files through the URIs it builds for the status folder. install must run
 * first: it stores the folder in the static field that every query and openFile reads, registers
 * the provider, and returns the tree URI for ROOT_ID. query maps the document id in a URI to a
 * file and answers with either one row for that document or one row per child. openFile opens the
 * mapped file, and writes are not served.
 */
package com.tk.statussaver.videosaver.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Test stand-in for the system's external storage documents provider: the document
 * "primary:WhatsApp/Media/.Statuses" and its children are the files of one folder. (A plain
 * ContentProvider: Robolectric queries providers in the pre-O form that DocumentsProvider refuses.)
 */
public class StatusTreeProvider extends ContentProvider {
    /**
     * The real external storage documents authority, so the URIs the app builds for the status
     * folder resolve to this provider.
     */
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final String ROOT_ID = "primary:WhatsApp/Media/.Statuses";
    /**
     * Columns used when a caller passes no projection.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_FLAGS, Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_SIZE};

    /**
     * Shared by every instance; install sets it before the provider is created.
     */
    public static File folder;

    /** Registers the provider over the folder and returns the tree URI that the picker would give. */
    public static Uri install(File statuses) {
        folder = statuses;
        Robolectric.buildContentProvider(StatusTreeProvider.class).create(AUTHORITY);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID);
    }

    private static File file(String documentId) {
        // ROOT_ID stands for the folder itself. A child id drops ROOT_ID and the slash after it,
        // so ROOT_ID + "/a.jpg" becomes a.jpg in the folder.
        return documentId.equals(ROOT_ID) ? folder : new File(folder, documentId.substring(ROOT_ID.length() + 1));
    }

    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR
                        : file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg")
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                        : Document.FLAG_SUPPORTS_DELETE)
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // getDocumentId reads the document segment of both single-document URIs and children URIs
        // built on the tree.
        String documentId = DocumentsContract.getDocumentId(uri);
        // Rows are built by column name, and MatrixCursor drops values for columns not in the
        // projection, so a narrow projection still works.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        // Children URIs end with the children segment. list() has no set order, so the names are
        // sorted to keep list positions the same on every run.
        if ("children".equals(uri.getLastPathSegment())) {
            String[] names = file(documentId).list();
            Arrays.sort(names);
            for (String name : names) {
                addRow(cursor, documentId + "/" + name);
            }
        } else if (file(documentId).exists()) {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r", is parsed into ParcelFileDescriptor flags; a missing file
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Deleting through the provider removes nothing and reports 0 rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
