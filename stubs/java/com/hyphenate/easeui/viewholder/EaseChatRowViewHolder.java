// Stand-in for the Easemob UI kit (com.hyphenate.easeui): view holder of a chat row.
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener listener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // Any tap on the row counts as a bubble click here; the kit wires it to the bubble view
        // only and also handles long clicks and avatar taps.
        itemView.setOnClickListener(v -> {
            if (message != null) {
                onBubbleClick(message);
            }
        });
    }

    public void setData(EMMessage message, int position) {
        this.message = message;
        if (itemView instanceof EaseChatRow) {
            ((EaseChatRow) itemView).setUpView(message, position);
        }
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void onBubbleClick(EMMessage message) {
        if (listener != null) {
            listener.onBubbleClick(message);
        }
    }
}
