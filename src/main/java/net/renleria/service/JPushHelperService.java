/*
 * Extends the JPush library's JCommonService without overriding or adding anything.
 */
package net.renleria.service;

import cn.jpush.android.service.JCommonService;

public class JPushHelperService extends JCommonService {

}
