package cn.qualator.app.model.event;

// 刷新信息聊天列表
public class RefreshMessageChatListEvent {
}
