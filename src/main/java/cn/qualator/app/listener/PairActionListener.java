/*
 * Two no-argument callbacks, one for a primary action and one for a secondary action.
 */
package cn.qualator.app.listener;

/**
 * Description:pair operation monitor
 */
public interface PairActionListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
