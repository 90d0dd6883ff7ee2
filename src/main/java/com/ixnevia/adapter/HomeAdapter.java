/*
 * Maps list positions to five home-screen section codes. Positions 0 to 3 each get their own code,
 * and every later position shares the preferential code. onCreateViewHolder switches on these
 * codes and inflates a holder from its layout for the banner and function sections.
 */
package com.ixnevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnevia.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The section codes run from 1001 to 1005. getItemViewType returns them, and
     * onCreateViewHolder switches on the same constants.
     */
    private final int HOME_BANNER = 1001;
    private final int HOME_FUNCTION = 1002;
    private final int HOME_ADVERTISING = 1003;
    private final int HOME_SPECIAL = 1004;
    private final int HOME_PREFERENTIAL = 1005;
    private Context context;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HOME_BANNER:
                return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
            case HOME_FUNCTION:
                return new FunctionHolder(LayoutInflater.from(context).inflate(R.layout.item_home_function, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the base class, which in RecyclerView forwards to the two-argument
        // onBindViewHolder. Payloads therefore get no separate handling.
        super.onBindViewHolder(holder, position, payloads);
    }

    private void bindBanner(BannerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1, 2 and 3 map to banner, function, advertising and special. Position 4 and
        // every position after it map to HOME_PREFERENTIAL (1005).
        if (position == 0)
            return HOME_BANNER;
        else if (position == 1)
            return HOME_FUNCTION;
        else if (position == 2)
            return HOME_ADVERTISING;
        else if (position == 3)
            return HOME_SPECIAL;
        else
            return HOME_PREFERENTIAL;
    }

    /**
     * The holder classes are static, so they keep no reference to the adapter instance.
     */
    private static class BannerHolder extends RecyclerView.ViewHolder {
        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class FunctionHolder extends RecyclerView.ViewHolder {

        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
