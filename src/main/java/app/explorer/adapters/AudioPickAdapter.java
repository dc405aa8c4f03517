/*
 * Lists audio files to pick from. Each row shows a file's name and its size as formatted by
 * FileSizeFormatter, and a tap hands the listener the row's holder plus a FileEntry2 built from
 * that file. Rows come from the base class's items, which updateItems fills. searchFilter narrows
 * items by name but reads from allItems, so clearing the query brings every file back.
 */
package app.explorer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileexplorer.R;

import java.util.ArrayList;
import java.util.List;

import app.files.FileSizeFormatter;
import app.model.AudioFile;
import listeners.OnItemClickListener;
import models.FileEntry2;

/**
 * The audio picker's list: one row a file (name, size); a tap goes to the listener. searchFilter
 * keeps the files whose name holds the typed text.
 */
public final class AudioPickAdapter extends BaseMediaAdapter<AudioFile> {
    public final OnItemClickListener listener;
    public ResultCallback selectionListener;
    public final Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            // Null text becomes an empty query, and since every name contains the empty string,
            // every file is kept.
            String query = text == null ? "" : text.toString().toLowerCase().trim();
            ArrayList<AudioFile> found = new ArrayList<>();
            for (AudioFile file : allItems) {
                // The match is a case-insensitive substring, so typing "rock" keeps "Classic
                // Rock.mp3".
                if (file.name.toLowerCase().contains(query)) found.add(file);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        protected void publishResults(CharSequence text, FilterResults results) {
            // Only items is replaced, and with a copy, while allItems stays whole, so the next
            // filter still searches every file.
            items = new ArrayList<>((List<AudioFile>) results.values);
            notifyDataSetChanged();
        }
    };

    public AudioPickAdapter(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        // The list starts empty, and rows appear only after updateItems.
        super(context, new ArrayList<>());
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_audio_pick, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioFile file = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.audio_title)).setText(file.name);
        ((TextView) holder.itemView.findViewById(R.id.attributes)).setText(FileSizeFormatter.format(file.size));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, new FileEntry2(file.path, file.name, file.size, 3, false)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
