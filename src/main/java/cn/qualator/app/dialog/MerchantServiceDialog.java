/*
 * Lets the user pick service labels from a list, add new ones, and save the selected set through a
 * listener. The constructor inflates the views and keeps the words list. show() opens the dialog,
 * draws the labels with renderWords and then binds the buttons. Label taps flip the selected flag
 * on the TopicWord objects themselves, and collectSelected later reads those flags, so the words
 * list is the one piece of state that ties drawing, adding and saving together.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicWord;
import cn.qualator.app.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantServiceDialog {

    private Context context;
    private View view;
    private Dialog dialog;

    private TextView cancelView;
    private TextView saveView;
    private TextView addView;
    private EditText inputEdit;
    private FlowLayout flowLayout;

    private OnWordsConfirmListener listener;
    private List<TopicWord> words;
    private List<TopicWord> selectedWords;

    private MerchantServiceDialog(Context context, List<TopicWord> words) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_add_merchant_service_babel, null);

        cancelView = view.findViewById(R.id.txt_cancel);
        saveView = view.findViewById(R.id.txt_save);
        addView = view.findViewById(R.id.txt_add);
        inputEdit = view.findViewById(R.id.edit_label);
        flowLayout = view.findViewById(R.id.flow);

        // The caller's list is kept by reference, so labels added here also appear in that list. A
        // null list is replaced by a new empty one, so the loops below never see null.
        this.words = words;
        if (words == null) {
            this.words = new ArrayList<>();
        }
    }

    public static MerchantServiceDialog create(Context context, List<TopicWord> words) {
        return new MerchantServiceDialog(context, words);
    }

    /**
     * 收集选中的标签。
     *
     * @return 选中的标签集合。
     */
    private List<TopicWord> collectSelected() {
        // One list instance is reused and refilled on each call, so a list that a listener
        // received from an earlier save is cleared and refilled by the next one.
        if (selectedWords == null) {
            selectedWords = new ArrayList<>();
        }
        selectedWords.clear();

        for (TopicWord word : words) {
            if (word.isSelected()) {
                selectedWords.add(word);
            }
        }

        return selectedWords;
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AppUtils.showToast("请输入服务项目");
                } else {
                    // New labels start selected and are appended without a duplicate check, so
                    // adding the same text twice gives two labels. The input box is not cleared
                    // afterwards.
                    words.add(new TopicWord(inputEdit.getText().toString().trim(), true));
                    renderWords();
                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectSelected();
                // Saving with nothing selected shows the same prompt as an empty add and keeps the
                // dialog open.
                if (selectedWords == null || selectedWords.size() <= 0) {
                    AppUtils.showToast("请输入服务项目");
                } else {
                    listener.onWordsConfirmed(dialog, selectedWords);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 渲染全部标签，并标出选中状态。
     */
    private void renderWords() {
        // With an empty list nothing is removed or drawn.
        if (words != null && words.size() > 0) {
            flowLayout.removeAllViews();
            for (int i = 0; i < words.size(); i++) {
                final TopicWord word = words.get(i);
                // The word and its position are captured per row, so each click handler updates
                // its own entry.
                final int position = i;

                final TextView wordView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_merchant_word, flowLayout, false);
                if (word.isSelected()) {
                    wordView.setSelected(true);
                } else {
                    wordView.setSelected(false);
                }

                wordView.setText(word.getWord());
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = wordView.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        boolean selected;
                        // The view's selected state and the model flag are flipped together, so
                        // collectSelected sees the same selection that is highlighted on screen.
                        if (wordView.isSelected()) {
                            selected = false;
                            wordView.setSelected(false);
                        } else {
                            selected = true;
                            wordView.setSelected(true);
                        }
                        word.setSelected(selected);
                        // Stores back the same object already at this index; the flag change above
                        // is what carries the new state.
                        words.set(position, word);
                    }
                });
                flowLayout.addView(wordView);
            }
        }
    }


    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        renderWords();
        bindListeners();

        return dialog;
    }

    public MerchantServiceDialog setListener(OnWordsConfirmListener l) {
        this.listener = l;
        return this;
    }

    public interface OnWordsConfirmListener {
        void onWordsConfirmed(Dialog dialog, List<TopicWord> words);
    }
}
