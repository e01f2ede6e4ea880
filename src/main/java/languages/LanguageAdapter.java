/*
 * Binds each Language's name to a row inflated from item_language. A click on the name view calls
 * the LanguageSelectionListener with the row's position. The listener gets only that index, not
 * the Language object.
 */
package languages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tk.statussaver.videosaver.sticker.R;

import java.util.List;

/**
 * A row per language showing its name; a tap reports the row's position to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public final Context context;
    public final List<LanguageList.Language> languages;
    public final LanguageSelectionListener listener;

    public LanguageAdapter(Context context, List<LanguageList.Language> languages,
                           LanguageSelectionListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public LanguageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.languageName);
        }
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        holder.name.setText(languages.get(position).name);
        // getAdapterPosition is read at tap time, so a row that moved after binding reports its
        // current place; while the row is being removed it can be RecyclerView.NO_POSITION (-1),
        // which is passed on unchanged.
        holder.name.setOnClickListener(v -> listener.onLanguageSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
