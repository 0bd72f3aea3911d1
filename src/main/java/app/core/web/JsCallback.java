package app.core.web;

/** Asked by the web page's script bridge to close the page. */
public interface JsCallback {

    void close();
}
