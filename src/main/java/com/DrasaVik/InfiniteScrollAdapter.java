/*
 * Backs a list of titles with thumbnails and shows only a growing prefix of the arrays, so rows
 * appear in pages of 15. getCount returns count, which starts at min(15, length) and grows through
 * showMore. getView gives rows alternating white and pink backgrounds and loads each row's
 * thumbnail with Picasso from a URL built from the id at the same position. valuesTitle and
 * valuesId share indexes, so valuesId must cover at least every visible position.
 */
package com.DrasaVik;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tubevdownloader.R;

public class InfiniteScrollAdapter<T> extends ArrayAdapter<T> {

    private final Context context;
    private final T[] valuesTitle;
    private final T[] valuesId;
    private final int stepNumber = 15;
    private int count;
    private String thumbnailHost = "ytimg";
    private final int[] colors = new int[]{
            Color.parseColor("#FFFFFF"), // white
            Color.parseColor("#ffe6e6") // pink
    };

    public InfiniteScrollAdapter(Context context, T[] valuesTitle, T[] valuesId) {
        super(context, R.layout.row_layout, valuesTitle);
        this.context = context;
        this.valuesTitle = valuesTitle;
        this.valuesId = valuesId;
        this.count = Math.min(stepNumber, valuesTitle.length);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // Even positions get white and odd ones pink, e.g. position 3 gives 3 % 2 = 1.
        final int colorPos = position % colors.length;
        View rowView;

        if (convertView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.row_layout, null);
            rowView.setBackgroundColor(colors[colorPos]);
        } else {
            rowView = convertView;
            // A recycled row may still carry the other color from its previous position, so the
            // background is set again.
            rowView.setBackgroundColor(colors[colorPos]);
        }

        TextView textView = rowView.findViewById(R.id.textView);
        ImageView imageView = rowView.findViewById(R.id.list_image);

        try {
            Picasso.with(context)
                    .load("https://i." + thumbnailHost + ".com/vi/" + valuesId[position] + "/default.jpg")
                    .into(imageView);
        } catch (Exception e) {
        }
        textView.setText(valuesTitle[position].toString());

        return rowView;
    }

    /**
     * Returns true at once when every item is already shown. Otherwise it widens the visible count
     * by 15, e.g. 40 items go 15 → 30 → 40, and notifies the list so it redraws with the new
     * count.
     */
    public boolean showMore() {
        if (count == valuesTitle.length) return true;
        count = Math.min(count + stepNumber, valuesTitle.length);
        notifyDataSetChanged();
        return endReached();
    }

    public boolean endReached() {
        return count == valuesTitle.length;
    }

    @Override
    public int getCount() {
        return count;
    }
}
