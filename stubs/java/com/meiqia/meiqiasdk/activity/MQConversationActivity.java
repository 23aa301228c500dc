// Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.activity): the chat screen, with no agent to reach.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;

/** No Meiqia service here: the screen shows who is asking and that no agent can be reached. */
public class MQConversationActivity extends Activity {
    public static final String CUSTOMIZED_ID = "customizedId";
    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = null;
        Object info = getIntent().getSerializableExtra(CLIENT_INFO);
        if (info instanceof Map) {
            Object value = ((Map<?, ?>) info).get("name");
            name = value == null ? null : value.toString();
        }
        if (name == null) {
            name = getIntent().getStringExtra(CUSTOMIZED_ID);
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((name == null ? "" : name + "，") + "客服暂时无法连接，请稍后再试");
        setContentView(text);
        setTitle("在线客服");
    }
}
