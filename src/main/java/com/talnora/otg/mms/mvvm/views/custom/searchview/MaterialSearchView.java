/*
 * Builds an EditText and a close button in code and starts hidden. A menu item tap opens it
 * through showSearch, which shows the view, focuses the field and raises the keyboard. Text edits
 * go straight to the QueryTextListener, and an editor action offers the text as a submit.
 * closeSearch empties the field, drops focus and the keyboard, hides the view and tells the
 * SearchViewListener; both listeners are optional and are checked for null before each call.
 */
package com.talnora.otg.mms.mvvm.views.custom.searchview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Search bar laid over the toolbar. It stays hidden until its menu item is tapped, reports every
 * text change to the QueryTextListener, and closes from its close button, which also clears the
 * text.
 */
public class MaterialSearchView extends FrameLayout {

    private EditText searchText;
    private ImageButton closeButton;
    private QueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private boolean voiceSearch;
    private boolean ellipsize;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance gets the same children and starts
     * GONE.
     */
    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setTextColor(Color.WHITE);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText("") in closeSearch; the listener's
                // return value is ignored.
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A submit the listener does not handle closes the search.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (queryTextListener == null
                        || !queryTextListener.onQueryTextSubmit(searchText.getText().toString())) {
                    closeSearch();
                }
                // Every editor action is reported as handled, so the keyboard's default action
                // never runs; a submit that the listener accepts leaves the bar open.
                return true;
            }
        });
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        // The text field fills the whole frame, and the close button is added after it, so it
        // draws over the field's end.
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END));
        setVisibility(View.GONE);
    }

    /**
     * There is no voice input, so the flag is only kept.
     */
    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }

    /**
     * Applied from API 29, where EditText takes a cursor drawable resource.
     */
    public void setCursorDrawable(int drawable) {
        // Below API 29 the call is skipped, and the platform cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchText.setTextCursorDrawable(drawable);
        }
    }

    /**
     * There are no suggestion rows, so the flag is only kept.
     */
    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        searchText.setHintTextColor(color);
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /**
     * Tapping the item opens the search bar.
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                // Returning true consumes the tap, so the menu item does nothing else.
                return true;
            }
        });
    }

    private void showSearch() {
        // The view becomes visible before focus is requested, because a GONE view cannot take
        // focus.
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard only as a request the system may decline.
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    /**
     * Clearing the text reports an empty query first, so the listener can restore the full list.
     */
    private void closeSearch() {
        searchText.setText("");
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so it must run before the view is set to GONE.
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        setVisibility(View.GONE);
        if (searchViewListener != null) {
            // The listener is told only after the view is hidden and the text cleared.
            searchViewListener.onSearchViewClosed();
        }
    }

    public interface QueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
