/*
 * Shows video statuses in a two-column grid, read through the storage access framework from a
 * granted folder tree. The access button opens the system folder picker at the statuses folder.
 * onActivityResult keeps the grant, saves the tree URI and starts LoadVideosTask; a saved URI
 * starts the task directly when the view is created. The task fills videoPaths in the background,
 * and VideosLoadedRunnable installs a VideoAdapter one second later. Every resume also requests an
 * interstitial ad, and onDestroy closes the loading dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.tk.statussaver.videosaver.sticker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefUtils;

@SuppressLint({"StaticFieldLeak", "CheckResult"})
public class VideosFragment extends Fragment {
    public GridLayoutManager layoutManager;
    // Replaced by each new LoadVideosTask; the runnable dismisses whichever dialog is current, and
    // onDestroy closes it.
    public ProgressDialog loadingDialog;
    public ProgressDialog waitDialog;
    public TextView statusText;
    public RecyclerView recyclerView;
    // Content URI strings of the matching videos. Loading assigns a new list instead of clearing
    // this one, so an existing adapter keeps its own list.
    public List<String> videoPaths = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public LinearLayout permissionLayout;

    // Request code for the folder picker; only this code with RESULT_OK leads to saving the grant.
    public int pickRequestCode = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        recyclerView = view.findViewById(R.id.VideosRecView);
        recyclerView.setHasFixedSize(true);
        statusText = view.findViewById(R.id.statTxt1);
        // Keeps up to 60 off-screen tiles bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(60);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(0);
        permissionLayout = view.findViewById(R.id.permission_dlg);
        layoutManager = new GridLayoutManager((getContext()), 2);

        waitDialog = new ProgressDialog((getContext()), 1);
        waitDialog.setTitle("Please wait...");
        waitDialog.setMessage("Getting things ready..");
        waitDialog.setCanceledOnTouchOutside(false);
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
                    // picker aims at the top-level folder. Both names use %2F separators for use
                    // inside a document ID.
                    File statusFolder = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp/WhatsApp").append(File.separator).append("Media").append(File.separator).append(".Statuses").toString());
                    if (statusFolder.isDirectory())
                        StatusFolder = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                    else
                        StatusFolder = "WhatsApp%2FMedia%2F.Statuses";

                    String str = "";
                    // From API 29 the primary volume supplies the picker intent and its root URI.
                    // Swapping /root/ for /document/ and appending %3A plus the folder turns it
                    // into a document URI. For example, a URI ending /root/primary becomes one
                    // ending /document/primary%3A followed by the encoded folder.
                    if (Build.VERSION.SDK_INT >= 29) {
                        StorageVolume primaryStorageVolume = storageManager.getPrimaryStorageVolume();
                        intent = primaryStorageVolume.createOpenDocumentTreeIntent();
                        String initUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
                        initUri = initUri.replace("/root/", "/document/");
                        str = initUri + "%3A" + StatusFolder;
                    } else {
                        // Older releases use the plain picker action with a fixed primary-storage
                        // document URI.
                        intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        str = "content://com.android.externalstorage.documents/document/primary%3A" + StatusFolder;
                    }


                    // INITIAL_URI only sets where the picker opens; the user may still choose
                    // another folder, and that tree is what gets saved.
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(str));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    startActivityForResult(intent, pickRequestCode);
                }
            });

            recyclerView.setLayoutManager(layoutManager);

            // A non-empty saved tree URI means access was granted earlier, so loading starts at
            // once and onPreExecute hides the permission prompt.
            if (!PrefUtils.getTreeUri(getContext()).equals("")){
                VideosFragment.LoadVideosTask loadVideosTask = new VideosFragment.LoadVideosTask(getActivity());
                loadVideosTask.execute();
            }


        return view;
    }

    // Lists the saved tree off the main thread. onPreExecute hides the prompt and shows the
    // dialog, and doInBackground fills videoPaths. onPostExecute schedules VideosLoadedRunnable
    // 1000 ms later to set the adapter, dismiss the dialog and show or hide the status text.
    @SuppressLint({"WrongConstant"})
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        public final VideosFragment fragment = VideosFragment.this;
        public DocumentFile[] files;

        public LoadVideosTask(Activity activity) {
            files = null;
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setTitle("Loading Data...");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // 8 is View.GONE, so the prompt and status text take no space while loading.
            permissionLayout.setVisibility(8);
            statusText.setVisibility(8);
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            files = null;
            // A fresh list is assigned first, so a null result from loadVideoFiles leaves
            // videoPaths empty rather than holding earlier entries.
            videoPaths = new ArrayList<>();

            files = loadVideoFiles();

            if (files == null) {
                return null;
            }

            for (int i = 0; i < (files).length; i++) {
                // Keeps names ending .mp4 and skips any URI containing .nomedia. Matching is
                // case-sensitive, so a.mp4 is kept while a.MP4 and b.jpg are dropped.
                if (!(files[i].getUri().toString().contains(".nomedia")) && (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".mp4")))
                    videoPaths.add(files[i].getUri().toString());
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Handler handler = new Handler();
            // onPostExecute runs on the main thread, so this Handler posts there, one second
            // later.
            handler.postDelayed(new VideosLoadedRunnable(this), 1000);
        }
    }

    // Returns the files of the saved status folder tree, or null if it cannot be used as a directory
    public DocumentFile[] loadVideoFiles() {

        Context con = requireContext().getApplicationContext();
        Uri docUri = Uri.parse(PrefUtils.getTreeUri(getContext()));


        // The saved value is a tree URI. Building a document URI from its tree document ID gives
        // the tree's root folder, which DocumentFile can list.
        Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(docUri, DocumentsContract.getTreeDocumentId(docUri));
        DocumentFile dfFiles = DocumentFile.fromTreeUri(con, buildDocumentUriUsingTree);
        // All four checks must pass, write access included; otherwise callers get null and list
        // nothing.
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

            videoPaths = new ArrayList<>();
            DocumentFile[] files;
            files = loadVideoFiles();

            if (files != null) {
                for (int i = 0; i < (files).length; i++) {
                    if (!(files[i].getUri().toString().contains(".nomedia")) && (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".mp4")))
                        videoPaths.add(files[i].getUri().toString());
                }
            }

            adapter = new VideosFragment.VideoAdapter((ArrayList<String>) videoPaths);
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
            // Going through the task keeps the dialog and the delayed adapter swap the same as on
            // first load.
            LoadVideosTask lpt = new LoadVideosTask(activity);
            lpt.execute();
        }
    }

    // Binds each video URI string to a grid tile. items is the list passed in, so a later
    // reassignment of videoPaths does not reach it.
    public class VideoAdapter extends RecyclerView.Adapter {

        public final VideosFragment fragment = VideosFragment.this;
        public List<String> items = new ArrayList<>();

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.videoView);
            }
        }

        public VideoAdapter(ArrayList<String> paths) {
            items = paths;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            Uri vidUri = Uri.parse(items.get(i));
            File videoFile = new File(items.get(i));
            // Glide takes its context from the thumbnail view and renders a still from the video
            // URI into it. The listener passes the same URI on to the player.
            Glide.with(holder.thumbnail.getContext()).load(vidUri).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new VideoClickListener(this, vidUri, holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_apps_videos_temp, parent, false);
            return new VideoViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // A non-null dialog is dismissed first. If no task ever created one, cancel throws,
            // the exception is printed, and super.onDestroy still runs.
            ProgressDialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            loadingDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    // Requests a new interstitial on every resume, using the ad unit ID from string resources;
    // VideoAdLoader receives the outcome.
    @Override
    public void onResume()
    {
        super.onResume();

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), requireContext().getResources().getString(R.string.admob_interstial_splash), adRequest, new VideoAdLoader(this));
    }


}
