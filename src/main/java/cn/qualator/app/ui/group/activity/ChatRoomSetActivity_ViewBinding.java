/*
 * Connects a chat room settings screen's layout to its activity: given the root view, it finds
 * views by id, stores seven of them in the activity's fields, and gives nine clickable views
 * listeners that all forward to one activity handler. The constructor does all lookups and wiring
 * at once on the UI thread. unbind reverses it: it clears the activity's fields, detaches every
 * listener and drops its own references. It may be called only once per instance, because a second
 * call throws.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;

public class ChatRoomSetActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings have already been cleared, which
   * is what unbind checks.
   */
  private ChatRoomSetActivity target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener, even when the
   * activity has no field for it.
   */
  private View exitGroupChatView;

  private View notDisturbView;

  private View chatTopView;

  private View backView;

  private View inviteView;

  private View shareChatView;

  private View groupNicknameView;

  private View groupMemberView;

  private View reportView;

  @UiThread
  public ChatRoomSetActivity_ViewBinding(ChatRoomSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it; the quoted text names the
    // field in the error raised when the view is missing or of another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    target.txtGroupMemberCount = Utils.findRequiredViewAsType(source, R.id.txt_group_member_count, "field 'txtGroupMemberCount'", TextView.class);
    // The view is looked up once and then cast, so the activity field and the click listener use
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.txt_exit_group_chat, "field 'txtExitGroupChat' and method 'onClick'");
    target.txtExitGroupChat = Utils.castView(view, R.id.txt_exit_group_chat, "field 'txtExitGroupChat'", TextView.class);
    this.exitGroupChatView = view;
    // Every listener passes the clicked view itself, so the activity's onClick(View) must tell the
    // nine sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message_not_disturb, "field 'imgMessageNotDisturb' and method 'onClick'");
    target.imgMessageNotDisturb = Utils.castView(view, R.id.img_message_not_disturb, "field 'imgMessageNotDisturb'", ImageView.class);
    this.notDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat_top, "field 'imgChatTop' and method 'onClick'");
    target.imgChatTop = Utils.castView(view, R.id.img_chat_top, "field 'imgChatTop'", ImageView.class);
    this.chatTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views have no activity field: only the listener and this class's own field
    // refer to them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite, "method 'onClick'");
    this.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_chat, "method 'onClick'");
    this.shareChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group_nickname, "method 'onClick'");
    this.groupNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group_member, "method 'onClick'");
    this.groupMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report, "method 'onClick'");
    this.reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled at once while the local is still
    // used to clear the activity's fields.
    ChatRoomSetActivity target = this.target;
    // A repeated unbind fails loudly instead of clearing already-cleared bindings.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.imgHead = null;
    target.txtGroupName = null;
    target.txtGroupMemberCount = null;
    target.txtExitGroupChat = null;
    target.imgMessageNotDisturb = null;
    target.imgChatTop = null;

    // Each anonymous listener captured the activity, so removing the listeners keeps the views
    // from holding the activity after unbind.
    this.exitGroupChatView.setOnClickListener(null);
    this.exitGroupChatView = null;
    this.notDisturbView.setOnClickListener(null);
    this.notDisturbView = null;
    this.chatTopView.setOnClickListener(null);
    this.chatTopView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.inviteView.setOnClickListener(null);
    this.inviteView = null;
    this.shareChatView.setOnClickListener(null);
    this.shareChatView = null;
    this.groupNicknameView.setOnClickListener(null);
    this.groupNicknameView = null;
    this.groupMemberView.setOnClickListener(null);
    this.groupMemberView = null;
    this.reportView.setOnClickListener(null);
    this.reportView = null;
  }
}
