package net.renleria.mvp.dataStatistics.upload.action;

import com.google.gson.Gson;

public abstract class JsonEncodeAction<T> implements IAction {

    /**
     * Encodes the payload as JSON bytes in the platform's default charset.
     *
     * @return
     */
    @Override
    public byte[] encodePayload() {
        return new Gson().toJson(getPayload()).getBytes();
    }

    public abstract T getPayload();

    /**
     * Does nothing by default, so an action that does not override it has no effect when uploaded.
     */
    @Override
    public void process(long id) {

    }

}
