/*
 * Shows the video titles from the launching Intent as a list that loads more rows as the user
 * scrolls, and asks for a download format when a row is tapped. onCreate puts the formats in the
 * static Android.formats and gives the titles and ids to InfiniteScrollAdapter. A tap stores the
 * row position in tapped and opens AlertDialogRadio. When its positive button is pressed,
 * onPositiveClick shows a toast with that title and the chosen format.
 */
package com.DrasaVik;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

/** Is handed string arrays "titles", "ids" (a video id a title) and "formats" in its Intent. */
public class MainActivity extends ListActivity implements AlertDialogRadio.AlertPositiveListener, AbsListView.OnScrollListener {

    private InfiniteScrollAdapter<String> adapter;
    private String[] titles;
    /**
     * Position of the last tapped row, which is also the index into titles; onPositiveClick reads
     * it, so onListItemClick has to set it first.
     */
    private int tapped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = getIntent().getStringArrayExtra("titles");
        // onPositiveClick indexes this array by the position the dialog reports.
        Android.formats = getIntent().getStringArrayExtra("formats");
        adapter = new InfiniteScrollAdapter<String>(this, titles, getIntent().getStringArrayExtra("ids"));
        setListAdapter(adapter);
        getListView().setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only when the last loaded row is on screen: with 15 rows loaded and
        // rows 10–14 visible, 10 + 5 == 15 calls showMore. Once endReached is true, it stops
        // calling.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !adapter.endReached()) {
            adapter.showMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        tapped = position;
        Bundle arguments = new Bundle();
        // The dialog always opens with the first format checked, not the format picked last time.
        arguments.putInt("position", 0);
        AlertDialogRadio dialog = new AlertDialogRadio();
        dialog.setArguments(arguments);
        dialog.show(getFragmentManager(), "format");
    }

    @Override
    public void onPositiveClick(int position) {
        Toast.makeText(this, titles[tapped] + ": " + Android.formats[position], Toast.LENGTH_SHORT).show();
    }
}
