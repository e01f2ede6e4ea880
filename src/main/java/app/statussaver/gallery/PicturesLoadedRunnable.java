/*
 * Completes a LoadPicturesTask on the main thread. While the fragment still has a context, it
 * wraps the loaded paths in a new PictureAdapter and sets it on the grid. It then dismisses the
 * progress dialog if showing and hides the status text when at least one picture was found.
 */
package app.statussaver.gallery;

import java.util.ArrayList;
import java.util.List;

public class PicturesLoadedRunnable implements Runnable{

    public final PicturesFragment.LoadPicturesTask task;

    @Override
    public final void run(){

        // A detached fragment has no context, so the grid is left alone then.
        if (task.fragment.getContext() != null){

                    PicturesFragment fragment = task.fragment;
                    ArrayList<String> paths = (ArrayList) fragment.paths;


                    fragment.getContext();
                    fragment.adapter = fragment.new PictureAdapter(paths);

                    PicturesFragment fragment1 = task.fragment;


                    fragment1.recyclerView.setAdapter(fragment1.adapter);

                }

                if (task.fragment.progressDialog.isShowing()){
                    task.fragment.progressDialog.dismiss();
                }

                List<String> paths = task.fragment.paths;
                if (!(paths == null) && !(paths.size() == 0))
                    task.fragment.statusText.setVisibility(8);

    }


    public PicturesLoadedRunnable(PicturesFragment.LoadPicturesTask task){
        this.task = task;
    }
    }
