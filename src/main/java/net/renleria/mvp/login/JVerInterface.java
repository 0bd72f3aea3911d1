package net.renleria.mvp.login;

public interface JVerInterface {
    /**
     * 返回loginToken
     * @param which 返回类型
     * @param code 返回码
     * @param content loginToken或错误信息
     * @param operator 运营商信息
     */
    void success(int which, int code, String content, String operator);

    /**
     * Takes the same arguments as success, with content holding the error message.
     */
    void failed(int which, int code, String content, String operator);

}
