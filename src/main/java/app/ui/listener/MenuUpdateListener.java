package app.ui.listener;

/**
 * A single callback that asks the implementer to refresh its menu item.
 */
public interface MenuUpdateListener {
    public void updateMenuItem();
}
