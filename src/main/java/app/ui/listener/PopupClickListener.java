package app.ui.listener;

/**
 * A single callback, with no arguments, fired when a popup is clicked.
 */
public interface PopupClickListener {
    public void onClickPopup();
}
