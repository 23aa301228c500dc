package cn.qualator.app.listener;

/**
 * Description:List indexer listener
 */
public interface IndexListener {

    /**
     * Receives the list position of the chosen index entry.
     */
    void onIndexSelected(int position);
}
