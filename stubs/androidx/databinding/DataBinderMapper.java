/* Stand-in for the data-binding runtime (androidx.databinding, not served here): called members only. */
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract List<DataBinderMapper> collectDependencies();
}
