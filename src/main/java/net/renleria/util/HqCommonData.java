package net.renleria.util;

import java.io.Serializable;

/**
 * Base type of the data an HqResponseData carries.
 */
public class HqCommonData implements Serializable {
}
