/*
 * Holds parallel arrays of display texts, ids and checked flags. They change either through taps
 * in a dialog built on each click, or from code through the select and deselect methods. Each
 * change ends in refresh, which rewrites the single shown entry, and, where listeners should hear
 * of it, in notifySelection, which reports indices, texts and joined ids. setItems must run before
 * the dialog or setSelection use the arrays, and values needs an entry at every selected index.
 */
package com.talnora.otg.mms.mvvm.views.custom.libmultispinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose click opens a multi-choice list. Its only adapter item is the text it shows:
 * the list title while nothing is selected, otherwise the selected items joined with " , ", so
 * getSelectedItem() returns that text.
 */
public class MultiSelectionSpinner extends Spinner {

    /**
     * Each callback gets the spinnerId, so one listener can serve several spinners. The first
     * three methods are fired together by notifySelection, in the order they are declared.
     */
    public interface SelectionListener {
        void selectedIndices(List<Integer> indices, int spinnerId);

        void selectedStrings(List<String> strings, int spinnerId);

        void selectedIdsString(String selectedIdString, int spinnerId);

        /**
         * Called on every toggle. item is the current selection joined with a bare ",", position
         * the index of the toggled entry.
         */
        void itemSelected(String item, int spinnerId, int position, ArrayAdapter<String> adapter);
    }

    /**
     * Display texts. They are also the dialog rows and the source of every reported string.
     */
    private String[] items = new String[0];
    /**
     * Ids parallel to items, read only for selected indices when the joined id string is built.
     */
    private String[] values = new String[0];
    /**
     * One flag per item. setItems replaces it with an all-false array, and the dialog starts from
     * it.
     */
    private boolean[] selected = new boolean[0];
    private int spinnerId;
    /**
     * Stays -1 until the first dialog toggle; code-driven deselects never change it.
     */
    private int lastPosition = -1;
    /**
     * Both the dialog title and the text shown while nothing is selected.
     */
    private String listTitle = "";
    private SelectionListener listener;
    /**
     * The most recent dialog, kept so code-driven changes can update its checkmarks while it is
     * open.
     */
    private AlertDialog dialog;
    /**
     * Backs the adapter with exactly one element; refresh replaces index 0 in place.
     */
    private final List<String> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeds the single slot so refresh's set(0, ...) always has an element to replace.
        shown.add("");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, shown);
        super.setAdapter(adapter);
    }

    public void setItems(String[] items, String[] values, int spinnerId) {
        this.items = items;
        this.values = values;
        this.spinnerId = spinnerId;
        selected = new boolean[items.length];
        // Clears any earlier selection and shows the title, but tells no listener.
        refresh();
    }

    public void setListTitle(String title) {
        listTitle = title;
        refresh();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** Selects the entries whose text equals one of the given strings. */
    public void setSelection(String[] selection) {
        // Adds to the current selection without clearing it. Every item equal to a given string is
        // checked, so duplicate texts are all selected, and unknown strings are ignored. No
        // listener is called.
        for (String s : selection) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(s)) {
                    selected[i] = true;
                }
            }
        }
        refresh();
    }

    /** Unchecks the entry at position; notify also reports the new selection to the listener. */
    public void deselectPos(int position, boolean notify) {
        // A position outside items throws ArrayIndexOutOfBoundsException.
        setChecked(position, false);
        refresh();
        if (notify) {
            notifySelection();
        }
    }

    /** Unchecks every entry except the one at position (used for the "No ..." entries). */
    public void deselectAll(int position, String item, boolean notify) {
        // The entry at position keeps whatever state it had; a position of -1 unchecks everything.
        for (int i = 0; i < items.length; i++) {
            if (i != position) {
                setChecked(i, false);
            }
        }
        refresh();
        if (notify) {
            notifySelection();
        }
    }

    public List<String> getSelectedStrings() {
        List<String> list = new ArrayList<>();
        // Results follow item order, not the order in which entries were toggled.
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                list.add(items[i]);
            }
        }
        return list;
    }

    /** The entry toggled last. */
    public String getSelectedSingleItem() {
        // The range check returns "" if setItems has since shrunk the list below the remembered
        // position.
        return lastPosition >= 0 && lastPosition < items.length ? items[lastPosition] : "";
    }

    public String getSelectedItem(int position) {
        return items[position];
    }

    public String getSelectedItemsAsString() {
        // For selected A and C this gives "A , C", while itemSelected receives "A,C".
        return TextUtils.join(" , ", getSelectedStrings());
    }

    public int getTotalSelectedCount() {
        return getSelectedStrings().size();
    }

    @Override
    public boolean performClick() {
        // A disabled spinner reports the click as unhandled and opens nothing.
        if (!isEnabled()) {
            return false;
        }
        // A new dialog is built on every click, and the spinner's own dropdown is never shown,
        // since super.performClick is not called.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(listTitle)
                .setMultiChoiceItems(items, selected, (d, which, isChecked) -> {
                    // The state and shown text are updated before any listener runs, so
                    // itemSelected and the later callbacks see the new selection. If itemSelected
                    // deselects entries, notifySelection then reports the result.
                    selected[which] = isChecked;
                    lastPosition = which;
                    refresh();
                    if (listener != null) {
                        listener.itemSelected(TextUtils.join(",", getSelectedStrings()), spinnerId, which, adapter);
                    }
                    notifySelection();
                })
                .setPositiveButton("OK", null)
                .show();
        return true;
    }

    private void setChecked(int position, boolean checked) {
        selected[position] = checked;
        // Keeps the open dialog's checkmarks matching the array when the change comes from code
        // rather than a tap.
        if (dialog != null && dialog.isShowing()) {
            dialog.getListView().setItemChecked(position, checked);
        }
    }

    private void notifySelection() {
        if (listener == null) {
            return;
        }
        List<Integer> indices = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Example: items A, B, C with values 1, 2, 3 and B and C selected give indices [1, 2],
        // strings [B, C] and ids "2,3".
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                indices.add(i);
                ids.add(values[i]);
            }
        }
        listener.selectedIndices(indices, spinnerId);
        listener.selectedStrings(getSelectedStrings(), spinnerId);
        listener.selectedIdsString(TextUtils.join(",", ids), spinnerId);
    }

    private void refresh() {
        String text = getSelectedItemsAsString();
        // An empty selection falls back to the title; notifyDataSetChanged then redraws the
        // spinner's text.
        shown.set(0, text.isEmpty() ? listTitle : text);
        adapter.notifyDataSetChanged();
    }
}
