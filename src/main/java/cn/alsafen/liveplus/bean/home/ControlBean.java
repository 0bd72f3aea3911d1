package cn.alsafen.liveplus.bean.home;

import java.io.Serializable;

/**
 * The "control" block that the live API may add to a JSON reply (LJsonHttpResponseHandler parses
 * it and hands it on); its callers read no field of it.
 */
public class ControlBean implements Serializable {
}
