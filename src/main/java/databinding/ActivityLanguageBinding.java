/*
 * Looks up the two views once in the constructor, by id from the given root, and keeps them as
 * final fields. The 0 passed to the superclass is the count of local observable fields. layoutId
 * names the layout this binding expects.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.R;

/**
 * Binding of layout activity_language: its language grid and done button.
 */
public class ActivityLanguageBinding extends ViewDataBinding {
    public static final int layoutId = R.layout.activity_language;

    public final RecyclerView languageList;
    public final View doneButton;

    public ActivityLanguageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        languageList = root.findViewById(R.id.languageList);
        doneButton = root.findViewById(R.id.doneButton);
    }
}
