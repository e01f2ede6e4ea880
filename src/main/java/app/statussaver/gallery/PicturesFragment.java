/*
 * Shows image statuses in a two-column grid, read through the storage access framework from a
 * folder tree the user grants. The access button opens the system folder picker at the statuses
 * folder. onActivityResult keeps the grant, saves the tree URI in preferences and starts
 * LoadPicturesTask; on later views a saved URI starts the task directly. The task lists the tree
 * in the background into paths. One second after it finishes, PicturesLoadedRunnable wraps that
 * list in a PictureAdapter. Each tile loads through Glide and opens the detail screen on click.
 */
package app.statussaver.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.tk.statussaver.videosaver.sticker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefUtils;

@SuppressLint({"CheckResult"})
public class PicturesFragment extends Fragment {
    public GridLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public TextView statusText;
    // Content URI strings of the matching pictures. Loading assigns a new list instead of clearing
    // this one, so an adapter keeps the list that was current when it was built.
    public List<String> paths = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public LinearLayout permissionLayout;
    // Request code for the folder picker; onActivityResult saves the grant only when this code
    // comes back with RESULT_OK.
    public int pickRequestCode = 101;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_activity, container, false);
        recyclerView = view.findViewById(R.id.picturesRecView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen tiles bound, so scrolling back shows them without rebinding.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        layoutManager = new GridLayoutManager(getContext(), 2);
        statusText = view.findViewById(R.id.statTxt2);
        permissionLayout = view.findViewById(R.id.permission_dlg);
        recyclerView.setLayoutManager(layoutManager);
        ((TextView) view.findViewById(R.id.sAccessBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StorageManager storageManager;
                Intent intent;
                Context context = getContext();
                try {
                    context.getPackageManager().getPackageInfo("com.whatsapp", 1);
                }catch (PackageManager.NameNotFoundException unused){
                }
                storageManager = (StorageManager) getContext().getSystemService("storage");

                // Status folder that the document tree picker opens at
                String StatusFolder;
                // The folder under Android/media is used when it exists on disk; otherwise the
                // picker aims at the top-level folder. Both names use %2F separators so they can
                // sit inside a document ID.
                File statusFolder = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp/WhatsApp").append(File.separator).append("Media").append(File.separator).append(".Statuses").toString());
                if (statusFolder.isDirectory())
                    StatusFolder = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                else
                    StatusFolder = "WhatsApp%2FMedia%2F.Statuses";

                String str = "";
                // From API 29 the primary volume supplies both the picker intent and its root URI.
                // Replacing /root/ with /document/ and appending %3A plus the folder makes a
                // document URI inside that volume. For example, a URI ending /root/primary becomes
                // one ending /document/primary%3A followed by the encoded folder.
                if (Build.VERSION.SDK_INT >= 29) {
                    StorageVolume primaryStorageVolume = storageManager.getPrimaryStorageVolume();
                    intent = primaryStorageVolume.createOpenDocumentTreeIntent();
                    String initUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
                    initUri = initUri.replace("/root/", "/document/");
                    str = initUri + "%3A" + StatusFolder;
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    str = "content://com.android.externalstorage.documents/document/primary%3A" + StatusFolder;
                }


                // INITIAL_URI only sets where the picker opens; the user can still choose another
                // folder, and the tree actually returned is the one saved.
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, pickRequestCode);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // A non-empty saved tree URI means access was granted earlier, so loading starts at once
        // and onPreExecute hides the permission prompt.
        if (!PrefUtils.getTreeUri(getContext()).equals("")) {
            LoadPicturesTask lpt = new LoadPicturesTask(getActivity());
            lpt.execute();
        }

        return view;
    }

    // Returns the files of the saved status folder tree, or null if it cannot be used as a directory
    public DocumentFile[] loadStatusFiles() {

        Context context = requireContext().getApplicationContext();

        Uri docUri = Uri.parse(PrefUtils.getTreeUri(getContext()));


        // The saved value is a tree URI. Building a document URI from its tree document ID gives
        // the tree's root folder, which DocumentFile can list.
        Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(docUri, DocumentsContract.getTreeDocumentId(docUri));
        DocumentFile dfFiles = DocumentFile.fromTreeUri(context, buildDocumentUriUsingTree);
        // All four checks must pass, write access included; otherwise callers get null and list no
        // files.
        if (!(dfFiles.exists() && dfFiles.isDirectory() && dfFiles.canRead() && dfFiles.canWrite())) {
            return null;
        } else
            return dfFiles.listFiles();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // When both codes are 10, the folder is listed again synchronously on the main thread with
        // the task's filter, and a new adapter replaces the old one.
        if (requestCode == 10 && resultCode == 10) {

            paths = new ArrayList<>();
            DocumentFile[] files;
            files = loadStatusFiles();

            if (files != null) {
                for (int i = 0; i < (files).length; i++) {
                    // Keeps names ending .jpg or .png and skips any URI containing .nomedia.
                    // Matching is case-sensitive, so a.jpg is kept and a.JPG is not.
                    if (!(files[i].getUri().toString().contains(".nomedia")) && (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")))
                        paths.add(files[i].getUri().toString());
                }
            }

            adapter = new PictureAdapter((ArrayList<String>) paths);
            recyclerView.setAdapter(adapter);
        }

        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = intent.getData();
            Log.e("onActivityResult: ", "" + intent.getData());
            try {
                // The persistable grant keeps access across restarts. If taking it throws, the
                // error is only printed and the URI is still saved.
                requireContext().getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored under "wa_tree_uri" in the preferences that PrefUtils returns.
            PrefUtils.getPreferences(getContext()).edit().putString("wa_tree_uri", treeUri.toString()).apply();

            Activity activity = getActivity();
            // Loading goes through the task, so the progress dialog and the delayed adapter swap
            // apply here too.
            LoadPicturesTask lpt = new LoadPicturesTask(activity);
            lpt.execute();
        }
    }


// Lists the saved tree off the main thread. onPreExecute hides the prompt and shows the dialog,
// doInBackground fills paths, and onPostExecute schedules PicturesLoadedRunnable 1000 ms later to
// set the adapter and dismiss the dialog.
@SuppressLint("WrongConstant")
    public class LoadPicturesTask extends AsyncTask<Void, Void, Void> {
        public final PicturesFragment fragment = PicturesFragment.this;
        public DocumentFile[] files;

        public LoadPicturesTask(Activity activity) {
            files = null;
            // Each new task replaces the fragment's progressDialog, so the runnable dismisses the
            // dialog of the latest task.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Loading Data...");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // 8 is View.GONE, so the prompt and status text take no space while loading.
            permissionLayout.setVisibility(8);
            statusText.setVisibility(8);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            files = null;
            // A fresh list is assigned before listing, so a null result from loadStatusFiles
            // leaves paths empty rather than holding the previous entries.
            paths = new ArrayList<>();

            files = loadStatusFiles();

            if (files == null) {
                return null;
            }

            for (int i = 0; i < (files).length; i++) {
                if (!(files[i].getUri().toString().contains(".nomedia")) && (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")))
                    paths.add(files[i].getUri().toString());
            }
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Handler handler = new Handler();
            // onPostExecute runs on the main thread, so this Handler posts there; the one-second
            // delay comes before the grid is filled.
            handler.postDelayed(new PicturesLoadedRunnable(this), 1000);
        }
    }

    // Binds each URI string to a grid tile. items is the very list passed in, so a later
    // reassignment of paths does not reach it.
    public class PictureAdapter extends RecyclerView.Adapter {

        public final PicturesFragment fragment = PicturesFragment.this;
        public List<String> items = new ArrayList<>();

        public class PictureViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public PictureViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageView);
                ImageButton imageButton = itemView.findViewById(R.id.imgBdon);
            }
        }

        public PictureAdapter(ArrayList<String> paths) {
            items = paths;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            PictureViewHolder holder = (PictureViewHolder) viewHolder;
            File fl = new File(items.get(i));
            Uri imgUri = Uri.parse(items.get(i));
            // Glide decodes the content URI into the thumbnail, and the click listener carries the
            // same URI to the detail screen.
            Glide.with(PicturesFragment.this.getActivity()).load(imgUri).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new PictureClickListener(this, imgUri));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);
            return new PictureViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
