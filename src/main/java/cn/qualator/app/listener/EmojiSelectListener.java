package cn.qualator.app.listener;

/**
 * A pick in the emoji panel: a built-in emoji key, or a face (sticker) image.
 */
public interface EmojiSelectListener {

    void onEmojiSelected(String emoji);

    void onFaceSelected(String url);
}
