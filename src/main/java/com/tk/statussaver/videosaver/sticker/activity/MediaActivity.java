/*
 * Lists the non-empty regular files of one WhatsApp media folder in a vertical RecyclerView.
 * onCreate turns the "which" extra into folderPath and then starts LoadFilesTask on the thread
 * pool. The task clears filePaths and shows a progress dialog on the UI thread, fills filePaths
 * from folderPath in the background, then builds a MediaFilesAdapter and dismisses the dialog.
 * folderPath, filePaths and which are shared by the activity and its inner task, so folderPath has
 * to be set before the task starts.
 */
package com.tk.statussaver.videosaver.sticker.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.R;

import androidx.appcompat.app.AppCompatActivity;

import helpers.MediaFilesAdapter;

import java.io.File;
import java.util.ArrayList;

public class MediaActivity extends AppCompatActivity {


    public RecyclerView recyclerView;

    public MediaFilesAdapter adapter;

    /**
     * Written by LoadFilesTask off the UI thread and read on it in onPostExecute; the AsyncTask
     * hand-off between those two steps orders the accesses.
     */
    public ArrayList<String> filePaths = new ArrayList<>();

    /**
     * An absolute folder path ending in '/', chosen in onCreate from which and the SDK level and
     * read by listFiles in the task.
     */
    public String folderPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);


        // Without extras, which keeps its field default of 1. With extras but no "which" key,
        // getIntExtra also yields 1.
        if (getIntent().getExtras() != null) {
            int id = getIntent().getIntExtra("which", 1);
            which = id;

        }

        // Values 1 to 6 map to Video, Profile Photos, Documents, Audio, Animated Gifs and Images.
        // Any other value falls to the default branch.
        switch (which) {


            case 1: {
                // On API 30 and above the folders sit under Android/media/com.whatsapp. For
                // example, which=1 on API 33 gives <external
                // storage>/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/.
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/");
                } else {

                    // Below API 30, the WhatsApp folder sits directly at the root of external
                    // storage.
                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Video/");
                }
                break;
            }
            case 2: {
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos/");
                } else {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Profile Photos/");
                }
                break;
            }
            case 3: {
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/");
                } else {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Documents/");
                }
                break;
            }
            case 4: {
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/");
                } else {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Audio/");
                }
                break;
            }
            case 5: {
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/");
                } else {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/");
                }
                break;
            }
            case 6: {
                if (Build.VERSION.SDK_INT >= 30) {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/");
                } else {

                    folderPath = (Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Images/");
                }
                break;
            }
            // This branch always uses the API 30+ layout, whatever the SDK level. For example,
            // which=7 on API 29 still looks under Android/media.
            default: {
                folderPath = (Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/");

            }
        }


        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The value 1 is the vertical orientation constant, which matches the layout manager's
        // direction.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));


        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
        // AsyncTasks instead of queuing on the serial default executor.
        new LoadFilesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * An inner, non-static class, so it writes the activity's filePaths and adapter directly and
     * keeps a reference to the activity while it runs.
     */
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        public LoadFilesTask(MediaActivity mainActivity) {

            // The dialog is built from the passed activity, while the other steps reach the
            // activity through the enclosing instance.
            progressDialog = new ProgressDialog(mainActivity);
            progressDialog.setTitle("Loading Data..");
        }

        @Override
        public void onPreExecute() {

            // Clearing happens on the UI thread before the background step, so a second run does
            // not append to the earlier listing.
            filePaths.clear();
            progressDialog.show();


            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            // listFiles returns null when the folder is missing or unreadable, and that leaves
            // filePaths empty.
            File[] files = new File(folderPath).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only plain files of at least one byte are kept. Subfolders are not descended
                    // into, and zero-length files are skipped.
                    if (file.isFile() && file.length() > 0) {
                        filePaths.add(file.getAbsolutePath());
                        Log.i("doInBackground", "doInBackground: " + file.getAbsolutePath());
                    }
                }
            }

            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With no files the adapter is never set and the list stays blank, but the dialog is
            // still dismissed below.
            if (!filePaths.isEmpty()) {
                adapter = new MediaFilesAdapter(MediaActivity.this, filePaths, which);
                recyclerView.setAdapter(adapter);
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Log.i("doInBackground", "doInBackground: " + filePaths.size());


        }
    }

    /**
     * Fields may be declared after their use in onCreate. This value is also passed to
     * MediaFilesAdapter.
     */
    public int which = 1;
}
