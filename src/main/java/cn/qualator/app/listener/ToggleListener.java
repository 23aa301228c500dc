package cn.qualator.app.listener;

/**
 * Description:Toggle selection event listener
 */
public interface ToggleListener {

    void onToggled(boolean selected);

    /**
     * Kept apart from onToggled, so a reset carries no selected value.
     */
    void onReset();
}
