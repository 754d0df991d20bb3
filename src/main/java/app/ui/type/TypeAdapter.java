/*
 * RecyclerView adapter for a flat list of strings. Each string is shown in a recycler_type_right
 * row through IdiomViewHolder and wired to open its detail screen through IdiomClickListener. The
 * listener is only stored so IdiomClickListener can cast it.
 */
package app.ui.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;

import java.util.ArrayList;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public TypeListener listener;
    /**
     * Filled by callers. getItemCount guards null because this public field can be replaced.
     */
    public ArrayList<String> items = new ArrayList<>();

    public TypeAdapter(TypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TypeViewHolder) holder).bind(items.get(position));
        // A fresh listener on each bind; it reads the idiom from the row's text view at click
        // time, not from the list.
        holder.itemView.setOnClickListener(new IdiomClickListener(this));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new IdiomViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_type_right, viewGroup, false)
        );
    }

    public interface TypeListener {

    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public TypeViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * The base bind does nothing; IdiomViewHolder overrides it to fill its text view.
         */
        public void bind(String string) {

        }
    }

    public class IdiomViewHolder extends TypeViewHolder {
        public TextView idiomText;

        public IdiomViewHolder(View itemView) {
            super(itemView);
            idiomText = itemView.findViewById(R.id.tv_type_right_idiom);
        }

        @Override
        public void bind(String string) {
            // A null entry leaves the text view unchanged.
            if (string != null) {
                idiomText.setText(string);
            }
        }
    }
}
