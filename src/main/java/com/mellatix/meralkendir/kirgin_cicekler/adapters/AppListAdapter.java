/*
 * Binds each Author in the list to a row_app row, putting its name in tvTitle and loading into
 * ivLogo the image at the author's website value, with a placeholder shown until it arrives. Each
 * bind also sets a tap handler that reports the holder's current adapter position and the tapped
 * view to the listener from setOnItemClickListener. That listener is called without a null check,
 * so it must be set before any row can be tapped.
 */
package com.mellatix.meralkendir.kirgin_cicekler.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatix.meralkendir.kirgin_cicekler.R;
import com.mellatix.meralkendir.kirgin_cicekler.models.Author;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageLoader;

import java.util.List;

/**
 * Lists the "our apps" entries, name and logo, and hands a tap on one to the listener.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * The list is kept as given, not copied, so changes to it show only after the usual
     * RecyclerView notify calls.
     */
    private final List<Author> apps;
    private final Context context;
    private OnItemClickListener listener;

    public AppListAdapter(List<Author> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        Author app = apps.get(position);
        holder.nameText.setText(app.getName());
        ImageLoader.with(context)
                .load(app.getWebsite())
                .placeholder(R.drawable.no_image_thumbnail)
                .into(holder.logo);
        // A new click listener is set on every bind, replacing the one from the item this holder
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // the listener still gets the right row after items move.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        private ImageView logo;
        private TextView nameText;

        public AppViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.ivLogo);
            nameText = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
