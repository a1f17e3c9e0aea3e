// Stand-in for ir.mirrajabi search-dialog's SimpleSearchDialogCompat
// (ir.mirrajabi.searchdialog.SimpleSearchDialogCompat): the constructor and show() this app calls, written from
// how the app calls them; not the real library. The layout is built in code (no XML resources).
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

/**
 * A dialog with a title, a search box and a list of the items' titles. Typing filters the list (case-insensitive
 * "contains" on {@link Searchable#getTitle()}). Tapping a row calls
 * {@code listener.onSelected(this, item, indexInGivenList)} and then dismisses the dialog if the listener has not
 * already done so. A {@link Filter} passed to the constructor is not used: the filtering above is built in.
 */
public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat {

    private static final int LIST_HEIGHT_DP = 320;

    private final ArrayList<T> items;
    private final SearchResultListener<T> listener;
    private final List<Integer> shownPositions = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final EditText searchBox;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> listener) {
        super(context);
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(0, 0, 0, pad / 2);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchBox = new EditText(context);
        searchBox.setHint(searchHint);
        searchBox.setSingleLine(true);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        root.addView(searchBox, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, row, id) -> onRowTapped(row));
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, LIST_HEIGHT_DP)));

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter(s.toString());
            }
        });

        setContentView(root);
        applyFilter("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // the caller may have changed its list since the dialog was made
        applyFilter(searchBox.getText().toString());
    }

    private void applyFilter(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<String> titles = new ArrayList<>();
        shownPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            String itemTitle = item == null || item.getTitle() == null ? "" : item.getTitle();
            if (needle.isEmpty() || itemTitle.toLowerCase(Locale.ROOT).contains(needle)) {
                shownPositions.add(i);
                titles.add(itemTitle);
            }
        }
        adapter.clear();
        adapter.addAll(titles);
        adapter.notifyDataSetChanged();
    }

    private void onRowTapped(int row) {
        if (row < 0 || row >= shownPositions.size()) {
            return;
        }
        int position = shownPositions.get(row);
        if (position >= items.size()) {
            return;
        }
        T item = items.get(position);
        if (listener != null) {
            listener.onSelected(this, item, position);
        }
        // The library leaves dismissing to the listener; this stub also dismisses a dialog still
        // showing.
        if (isShowing()) {
            dismiss();
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
