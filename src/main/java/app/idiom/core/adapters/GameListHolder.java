/*
 * Shows the game's candidate characters and keeps one selection flag per candidate in
 * selectStates, which parallels words by index. A tap works only while the activity's canRefresh
 * is true. It makes that candidate the only selected one, redraws the list and hands the
 * candidate's character to the activity's idiom view.
 */
package app.idiom.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomGameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate characters of the idiom game. A tapped candidate is marked and put into the blank
 * of the question, unless the game is between questions (canRefresh false).
 */
public class GameListHolder extends RecyclerView.Adapter<GameListHolder.WordHolder> {
    public IdiomGameActivity activity;
    public List<String> words;
    public List<Boolean> selectStates = new ArrayList<>();
    public GameListListener listener;

    public GameListHolder(IdiomGameActivity activity, ArrayList<String> words, GameListListener listener) {
        this.activity = activity;
        this.words = words;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordHolder holder, int position) {
        // selectStates starts empty, so it must hold one flag per word before the list is bound,
        // or get(position) throws.
        boolean selected = selectStates.get(position);
        holder.tvWord.setText(words.get(position));
        holder.tvWord.setBackgroundColor(selected ? 0xffff7415 : 0xffffffff);
        holder.tvWord.setTextColor(selected ? 0xffffffff : 0xff804f00);
        holder.itemView.setOnClickListener(v -> {
            // Between questions, taps are ignored and the selection stays as it was.
            if (!activity.canRefresh) return;
            // The position is read at tap time rather than captured at bind time, so it stays
            // right after items move.
            int selectPos = holder.getAdapterPosition();
            // Exactly one flag ends up true: a tap on the third of four candidates gives false,
            // false, true, false.
            for (int i = 0; i < selectStates.size(); i++) {
                selectStates.set(i, i == selectPos);
            }
            // Both the old and the new selection change colour, so every row is redrawn.
            notifyDataSetChanged();
            activity.idiomView.setSelectUI(words.get(selectPos));
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public interface GameListListener {
    }

    public static class WordHolder extends RecyclerView.ViewHolder {
        public TextView tvWord;

        public WordHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }
}
