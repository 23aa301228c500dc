/*
 * A word with a selection flag, made in code by its constructor; only the flag can change later,
 * through setSelected, so toggling keeps the word fixed.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 话题词，selected 为本地选中状态
 */
public class TopicWord implements Serializable {
    private String word;
    private boolean selected;

    public TopicWord(String word, boolean selected) {
        this.word = word;
        this.selected = selected;
    }

    public String getWord() {
        return word;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
