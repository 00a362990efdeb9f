package helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes clicks on list rows, and on views inside them, to one listener together with the row's
 * adapter position. An adapter attaches it to its RecyclerView and binds the clickable views of
 * each row it binds.
 */
public class SelectionHelper {

    /**
     * Told about a click: the row's adapter position, the id of the clicked view, the view itself
     * and the row's holder.
     */
    public interface ItemListener {
        void onItemClick(int position, int viewId, View view, RecyclerView.ViewHolder holder);
    }

    private RecyclerView recyclerView;
    private ItemListener listener;

    /**
     * A click on a bound view finds the row that contains it, so recycled views report the
     * position they show at the time of the click.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dispatch(v, v);
        }
    };

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Clicks after this report nothing until the helper is attached again.
     */
    public void detach() {
        recyclerView = null;
    }

    /**
     * A click on view reports view's own id.
     */
    public void bindClick(View view) {
        view.setOnClickListener(clickListener);
    }

    /**
     * A click on child, a view inside itemView, reports child's id and the position of itemView.
     */
    public void bindSelection(final View itemView, View child) {
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatch(itemView, v);
            }
        });
    }

    /**
     * Nothing is reported without a listener or attached RecyclerView, or when the row is no
     * longer in the list (for example while it is being removed).
     */
    private void dispatch(View itemView, View clicked) {
        if (listener == null || recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(itemView);
        if (holder == null) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onItemClick(position, clicked.getId(), clicked, holder);
    }
}
