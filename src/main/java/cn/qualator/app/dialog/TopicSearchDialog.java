/*
 * Shows a bottom sheet listing topics with a search box and returns the tapped topic through the
 * listener. show() opens the dialog, then setupList builds a fresh adapter filled with the initial
 * topics, then bindListeners wires clicks, focus and text changes. A typed keyword is handed to
 * the listener, and results are put on screen through updateTopics; clearing the box restores the
 * initial topics. show() may run more than once on the same object, so list setup and watcher
 * registration guard against stacking.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.ui.publish.adapter.TopicAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchDialog {

    private Context context;
    private View view;
    private Dialog dialog;

    private RecyclerView recyclerView;
    private List<TopicList> topics;
    private TopicAdapter adapter;

    private List<View> views = new ArrayList<>();

    private TextView cancelView;
    private ImageView searchIcon;
    private TextView searchHint;
    private EditText searchEdit;
    private LinearLayout emptyLayout;

    private OnTopicSelectListener listener;

    /**
     * Records whether the text watcher is registered. Added text watchers accumulate, while the
     * click and focus setters replace the previous listener.
     */
    private boolean watcherAdded;

    private TopicSearchDialog(Context context, List<TopicList> topics) {
        this.context = context;
        this.topics = topics;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_publish_add_topic, null);

        cancelView = view.findViewById(R.id.txt_cancel);
        searchIcon = view.findViewById(R.id.img_left_search);
        searchHint = view.findViewById(R.id.txt_search_hint);
        searchEdit = view.findViewById(R.id.edit_search);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyLayout = view.findViewById(R.id.layout_empty);
    }

    public static TopicSearchDialog create(Context context, List<TopicList> topics) {
        return new TopicSearchDialog(context, topics);
    }

    private void setupList() {
        views.clear();

        views.add(searchEdit);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Adds the spacing decoration only the first time, so repeated show() calls do not stack
        // it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
        }
        // A new adapter replaces the old one on each show. The handlers read the adapter field, so
        // they always use the current one.
        adapter = new TopicAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setNewData(topics);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the topic selected before handing it to the listener; a null item only
                // closes the dialog. The context must be an Activity for the keyboard call below.
                TopicList item = TopicSearchDialog.this.adapter.getItem(position);
                if (item != null) {
                    item.setSelected(true);
                    listener.onTopicSelected(item);
                }
                dialog.dismiss();
                AppUtils.hideKeyboard((Activity) context);
            }
        });

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.GONE);
                } else {
                    searchIcon.setVisibility(View.INVISIBLE);
                    searchHint.setVisibility(View.VISIBLE);
                }
            }
        });

        // On later calls this returns here, after the click and focus listeners have been set
        // again.
        if (watcherAdded) {
            return;
        }
        watcherAdded = true;
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String keyword = searchEdit.getText().toString();
                // Empty text shows the initial topic list and hides the empty state without
                // calling the listener.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.setNewData(TopicSearchDialog.this.topics);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    listener.onKeywordChanged(keyword);
                }

                // Keeps the cursor at the end of the text after each change.
                searchEdit.setSelection(keyword.length());
            }
        });
    }

    public Dialog show() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1)
                .setHeightRatio(0.5f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);

        setupList();

        bindListeners();

        return dialog;
    }

    public void updateTopics(List<TopicList> topics) {
        // Needs show() to have run first, because the adapter is created there. A null or empty
        // list shows the empty state.
        if (topics == null || topics.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.setNewData(topics);
    }

    public TopicSearchDialog setListener(OnTopicSelectListener l) {
        this.listener = l;
        return this;
    }

    public interface OnTopicSelectListener {
        void onTopicSelected(TopicList topic);
        void onKeywordChanged(String keyword);
    }
}
