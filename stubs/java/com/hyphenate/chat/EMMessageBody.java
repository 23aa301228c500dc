// Stand-in for the Easemob IM SDK (com.hyphenate): base of a message body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
