/*
 * Shows share targets as a vertical list in a bottom sheet, with a title, a subtitle and a cancel
 * button. It builds everything in its own constructor rather than through BaseShareDialog, and its
 * adapter binds the public icons and titles lists and reports taps to listener by position.
 */
package app.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class LinearShareDialog extends BottomSheetDialog {
    public RecyclerView recyclerView;

    public TextView titleView;
    public TextView subtitleView;
    public ItemAdapter adapter;

    public OnItemClickListener listener;

    public List<Integer> icons;
    public List<String> titles;

    public LinearShareDialog(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share_horizontal_linear, null);
        // The views are looked up after setContentView, through the dialog's window.
        setContentView(root);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        recyclerView = findViewById(R.id.recycle_view);
        // cancel() dismisses the dialog and fires any cancel listener, unlike the hide() used in
        // BaseShareDialog.
        findViewById(R.id.btn_cancel).setOnClickListener(view -> cancel());

        adapter = new ItemAdapter();
        // Vertical and not reversed, so the first entry is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    public class ItemAdapter extends RecyclerView.Adapter {


        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).inflate(R.layout.item_share, parent, false);

            return new ItemHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
            ItemHolder holder = (ItemHolder) baseHolder;
            // icons must have an entry for every position in titles; a shorter list throws
            // IndexOutOfBoundsException here.
            holder.icon.setImageResource(icons.get(position));
            holder.label.setText(titles.get(position));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Read at tap time, so a listener set after binding still receives the
                        // position.
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from titles alone; a null list shows nothing.
            return titles == null ? 0 : titles.size();
        }


        /**
         * Caches the three views of one item_share row.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView label;
            public ConstraintLayout container;

            public ItemHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.img_share);
                label = view.findViewById(R.id.label);
                container = view.findViewById(R.id.container);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
