/*
 * Subclasses the JPush common service, adding no members or overridden behaviour.
 */
package cn.qualator.app.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
