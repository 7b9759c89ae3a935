package app.ui.itemlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.ScheduleRow;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.R;

import favorites.FavoriteItem;

import format.NumberFormatter;

import model.TableRow;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import selector.SelectionClickListener;

import java.util.ArrayList;

/**
 * Rows of one kind, fixed by mode: 0 a five-column table of TableRow (the year-by-year table and
 * the loan schedule), 1 a depreciation schedule of ScheduleRow, 2 the favourites (FavoriteItem).
 * The creator sets items and inflater, and for favourites the host FavoritesActivity.
 */
public final class RowAdapter extends RecyclerAdapter {
    public final int mode;
    public ArrayList items;
    public LayoutInflater inflater;
    public Object host;

    public RowAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup group, int type) {
        if (this.mode == 2) {
            return new FavoriteRowHolder(this.inflater.inflate(R.layout.row_favorite, group, false));
        }
        View view = this.inflater.inflate(R.layout.row_table, group, false);
        SummaryRowHolder holder = new SummaryRowHolder(view);
        holder.firstLabel = view.findViewById(R.id.column_one);
        holder.secondLabel = view.findViewById(R.id.column_two);
        holder.thirdLabel = view.findViewById(R.id.column_three);
        holder.fourthLabel = view.findViewById(R.id.column_four);
        holder.fifthLabel = view.findViewById(R.id.column_five);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        Object item = this.items.get(position);
        switch (this.mode) {
            case 0: {
                TableRow row = (TableRow) item;
                showColumns((SummaryRowHolder) viewHolder, String.valueOf(row.year), row.amount, row.due, row.balance, row.percent);
                break;
            }
            case 1: {
                // The rate is left out: the five columns show the year, the value at its start,
                // its depreciation, the depreciation so far and the value left.
                ScheduleRow row = (ScheduleRow) item;
                showColumns((SummaryRowHolder) viewHolder, String.valueOf(row.year), row.openingValue, row.depreciation, row.accumulated, row.closingValue);
                break;
            }
            default: {
                // The star toggles the favourite; the row opens its calculator.
                FavoriteRowHolder holder = (FavoriteRowHolder) viewHolder;
                FavoriteItem favorite = (FavoriteItem) item;
                holder.title.setText(favorite.title);
                holder.star.setImageResource(favorite.favorite ? R.drawable.star_on : R.drawable.star_off);
                holder.star.setOnClickListener(new SelectionClickListener(this, favorite, position, 1));
                holder.itemView.setOnClickListener(view -> view.getContext().startActivity(CalculationActivity.intentFor(view.getContext(), favorite.title)));
                break;
            }
        }
    }

    private static void showColumns(SummaryRowHolder holder, String first, double second, double third, double fourth, double fifth) {
        holder.firstLabel.setText(first);
        holder.secondLabel.setText(NumberFormatter.format(second));
        holder.thirdLabel.setText(NumberFormatter.format(third));
        holder.fourthLabel.setText(NumberFormatter.format(fourth));
        holder.fifthLabel.setText(NumberFormatter.format(fifth));
    }
}
