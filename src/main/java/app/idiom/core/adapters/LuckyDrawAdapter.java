/*
 * Draws a fixed grid of nine prize cells from PRIZE_TYPES, turning each type into a label from
 * LuckyDrawActivity's static prize counts. Because highlightPosition is a single index, at most
 * one cell is lit at a time. Whoever moves that index must notify the adapter for the change to
 * show.
 */
package app.idiom.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

/**
 * The nine prize cells of the lucky draw; the cell at highlightPosition (-1: none) is lit. The
 * cells hold the prize types where LuckyDrawSpinTimer stops for them: cell n is its position n + 1.
 */
public class LuckyDrawAdapter extends RecyclerView.Adapter<LuckyDrawAdapter.PrizeHolder> {
    /**
     * Indexed by cell, and its length sets the item count, so changing the table changes the grid.
     */
    public static final int[] PRIZE_TYPES = {1, 0, 4, 3, 1, 2, 4, 0, 3};

    public LuckyDrawActivity activity;
    /**
     * -1 matches no cell index, so no cell is lit.
     */
    public int highlightPosition = -1;

    public LuckyDrawAdapter(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public PrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrizeHolder(LayoutInflater.from(activity).inflate(R.layout.item_lucky_draw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeHolder holder, int position) {
        int prize;
        // Type 0 is the membership prize, types 1 to 3 map to the first three prize counts, and 4
        // or any other value falls to fourPrize; cell 1 holds type 0 and shows VIP会员, while cell 2
        // holds type 4 and shows fourPrize followed by 次查询.
        switch (PRIZE_TYPES[position]) {
            case 0:
                prize = -1;
                break;
            case 1:
                prize = (int) LuckyDrawActivity.firstPrize;
                break;
            case 2:
                prize = (int) LuckyDrawActivity.secondPrize;
                break;
            case 3:
                prize = (int) LuckyDrawActivity.thirdPrize;
                break;
            default:
                prize = (int) LuckyDrawActivity.fourPrize;
                break;
        }
        // Here -1 comes only from type 0 and labels the membership cell; every other cell shows
        // its count followed by 次查询.
        holder.tvPrize.setText(prize == -1 ? "VIP会员" : prize + "次查询");
        // Colours are set on every bind, so a recycled cell never keeps an earlier highlight.
        boolean highlighted = position == highlightPosition;
        holder.tvPrize.setBackgroundColor(highlighted ? 0xffff7415 : 0xfffff8e1);
        holder.tvPrize.setTextColor(highlighted ? 0xffffffff : 0xff5d4037);
    }

    @Override
    public int getItemCount() {
        return PRIZE_TYPES.length;
    }

    public static class PrizeHolder extends RecyclerView.ViewHolder {
        public TextView tvPrize;

        public PrizeHolder(View itemView) {
            super(itemView);
            tvPrize = itemView.findViewById(R.id.tv_prize);
        }
    }
}
