/*
 * Lists Country entries as tappable rows, each labelled with its name followed by its English name
 * in parentheses. setData swaps in a new list and rebinds every row. Each tap goes to the
 * registered OnItemClickListener with the row position and the Country object bound to that row.
 */
package com.melrirex.project628all.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.Country;
import com.melrirex.project628all.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = CountryAdapter.class.getSimpleName();
    /**
     * Starts empty, so getItemCount is 0 before setData is called. setData may still store null,
     * which getItemCount and onBindViewHolder both treat as no rows.
     */
    private List<Country> countryList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Country> list) {
        this.countryList = list;
        notifyDataSetChanged();
    }

    public CountryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_country, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (countryList == null) return;
        if (countryList.size() <= 0) return;
        Country country = countryList.get(position);
        if (country == null) return;
        // Logs every bind using the Country's string form, so scrolling produces one log line per
        // row shown.
        LogUtil.i(TAG, "onBindViewHolder --- country = " + country);
        ViewHolder viewHolder = (ViewHolder) holder;
        // With name "A" and English name "B", the label reads "A(B)". A null getter result appears
        // as the text "null" through string concatenation.
        viewHolder.tvCountry.setText(country.getName() + "(" + country.getEnglish_name() + ")");
        viewHolder.countryLayout.setOnClickListener(view -> {
            if (listener != null) {
                // The Country captured at bind time is passed along, so the listener gets the
                // object itself and does not have to look it up by index.
                listener.onItemClick(position, country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (countryList == null || countryList.size() <= 0) ? 0 : countryList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Country country);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCountry;
        private ConstraintLayout countryLayout;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCountry = itemView.findViewById(R.id.tv_country);
            countryLayout = itemView.findViewById(R.id.constraint_layout_country);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
