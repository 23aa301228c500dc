package cn.qualator.app.model.event;

//刷新聊天用户信息
public class RefreshChatUserInfoEvent {
}
