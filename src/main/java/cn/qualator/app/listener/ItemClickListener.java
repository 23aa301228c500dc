/*
 * Receives the clicked view together with its position when an item is clicked.
 */
package cn.qualator.app.listener;

import android.view.View;

/**
 * Description:Item click listener
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
