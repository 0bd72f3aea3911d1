/*
 * Empty base type for payloads carried in HqResponseData's data field.
 */
package net.renleria.common.util;

public class HqCommonData {
}
