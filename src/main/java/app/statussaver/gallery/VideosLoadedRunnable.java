/*
 * Completes a LoadVideosTask on the main thread. While the fragment is still attached, it installs
 * a new VideoAdapter over videoPaths. It then dismisses the loading dialog if showing, and hides
 * the status text when videos were found or shows it when the list is empty.
 */
package app.statussaver.gallery;

import java.util.ArrayList;
import java.util.List;

public class VideosLoadedRunnable implements Runnable{

    public final VideosFragment.LoadVideosTask task;

    @Override
    public final void run(){

        // A detached fragment has no context, so the grid is left alone in that case.
        if (task.fragment.getContext() != null) {
            VideosFragment fragment = task.fragment;
            ArrayList<String> paths = (ArrayList) fragment.videoPaths;
            fragment.getContext();
            fragment.adapter = fragment.new VideoAdapter(paths);
            VideosFragment videosFragment1 = task.fragment;
            videosFragment1.recyclerView.setAdapter(videosFragment1.adapter);

        }
        if (task.fragment.loadingDialog.isShowing())
            task.fragment.loadingDialog.dismiss();
            List<String> paths = task.fragment.videoPaths;
            if (paths != null && paths.size() != 0) {
                task.fragment.statusText.setVisibility(8);
            }else {
                // 0 is View.VISIBLE, so an empty folder shows the status text again.
                task.fragment.statusText.setVisibility(0);
            }
    }

    public VideosLoadedRunnable(VideosFragment.LoadVideosTask task) {
        this.task = task;

    }
}
