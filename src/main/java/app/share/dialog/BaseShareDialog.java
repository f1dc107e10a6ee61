/*
 * Provides a bottom-sheet list of share targets whose layout manager and item layout come from a
 * subclass. The constructor calls initViews, which sets the content, wires the cancel button and
 * installs the adapter with the layout manager from createLayoutManager. The adapter reads the
 * public icons and titles lists at bind time and reports taps to listener by position.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class BaseShareDialog extends BottomSheetDialog {
    public RecyclerView recyclerView;

    public TextView titleView;

    public BaseAdapter adapter;

    public OnBaseItemClickListener listener;

    public List<Integer> icons;
    public List<String> titles;

    public BaseShareDialog(@NonNull Context context) {
        super(context);

        initViews(context);

    }

    /**
     * Runs from the constructor, before any subclass field initialisers, so overrides must call
     * super first and rely only on fields set here.
     */
    public void initViews(Context context) {
        setContentView(R.layout.dialog_share_grid);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycle_view);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() makes the window invisible without dismissing the dialog, so a later
                // show() brings it back as it was.
                hide();
            }
        });

        adapter = new BaseAdapter();
        RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Supplied by subclasses.
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Calling this without an override throws NullPointerException; since initViews calls it,
        // the base class cannot be constructed on its own.
        throw null;
    }

    // Supplied by subclasses.
    public int getItemLayoutId() {
        throw null;
    }

    public class BaseAdapter extends RecyclerView.Adapter {


        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).inflate(getItemLayoutId(), parent, false);

            return new BaseHolder(itemView);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
            BaseHolder holder = (BaseHolder) baseHolder;
            // icons and titles are parallel lists; icons must be at least as long as titles, which
            // sets the item count.
            holder.icon.setImageResource(icons.get(position));
            holder.label.setText(titles.get(position));
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the listener can be set after the items are bound.
                    if (listener != null) {
                        listener.onShared(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null titles list shows no items; after changing the lists, the caller must notify
            // the adapter.
            return titles == null ? 0 : titles.size();
        }


        public class BaseHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView label;
            public ConstraintLayout container;

            public BaseHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.img_share);
                label = view.findViewById(R.id.label);
                container = view.findViewById(R.id.container);
            }
        }
    }

    public interface OnBaseItemClickListener {
        void onShared(int position);
    }


}
