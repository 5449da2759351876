/*
 * Binds the DataModel rows to card views in a RecyclerView. Each card shows the row's name and
 * version text, plus an image that Picasso loads from the app's assets folder. Tapping a card
 * passes that row to DetailActivity through its static sData field and then starts the activity.
 * The same tap increments Count.counter_inter so that an interstitial ad shows once every
 * interval_inter taps. Only view type VIEW_ITEM (0) gets a holder inflated from cards_layout.
 */
package com.lantalia.seventeentiga;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalia.seventeentiga.Utils.Count;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static fields that every bind overwrites, so they hold the row bound most recently, not the
     * row the user tapped.
     */
    public static String isi;
    public static String judul ;
    public static int id;
    static final int VIEW_ITEM = 0;
    private Context context;
    private LayoutInflater inflater;
    private List<DataModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewVersion;
        ImageView imageViewIcon;
        CardView card_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewName = itemView.findViewById(R.id.textViewName);
            this.textViewVersion = itemView.findViewById(R.id.textViewVersion);
            this.imageViewIcon = itemView.findViewById(R.id.imageView);
            this.card_view=itemView.findViewById(R.id.card_view);
        }
    }

    public CustomAdapter(Context context, List<DataModel> data) {
        this.dataSet = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // SplashActivity gives every row VIEW_ITEM, so this branch handles every row it loads.
        if (viewType == VIEW_ITEM) {
            View view = inflater.inflate(R.layout.cards_layout, parent, false);

            return new MyViewHolder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        if (getItem(listPosition).getViewType() == VIEW_ITEM) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            TextView textViewName = myHolder.textViewName;
            TextView textViewVersion = myHolder.textViewVersion;
            ImageView imageViewIcon = myHolder.imageViewIcon;

            // While the list scrolls, binds happen in any order, so after this runs these statics
            // describe whichever card came into view last.
            judul = dataSet.get(listPosition).getName();
            isi = dataSet.get(listPosition).getIsitext();
            id=dataSet.get(listPosition).getId();

            textViewName.setText(dataSet.get(listPosition).getName());
            textViewVersion.setText(dataSet.get(listPosition).getVersion());
            Picasso.with(context)
                    .load(Uri.parse("file:///android_asset/"+dataSet.get(listPosition).getImage()))
                    .into(imageViewIcon);

            myHolder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sData must be set before startActivity because DetailActivity.onCreate reads
                    // it to choose the first track. listPosition is the position captured when
                    // this card was bound.
                    DetailActivity.sData = dataSet.get(listPosition);
                    Intent intent = new Intent(context, DetailActivity.class);
                    context.startActivity(intent);
                    // With interval_inter 3, taps 1 and 2 only count, tap 3 shows the ad and
                    // resets the counter to 0, and the cycle repeats.
                    Count.counter_inter++;
                    if(Count.counter_inter>=Count.interval_inter){
                        StartAppAd.showAd(context);
                        Count.counter_inter=0;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

        /**
         * The type comes from each row's own viewType, which onBindViewHolder checks against
         * VIEW_ITEM again.
         */
        @Override
        public int getItemViewType(int position) {
            return dataSet.get(position).getViewType();
        }

    public DataModel getItem(int position) {
        return dataSet.get(position);
    }
}
