package net.renleria.framework.domain.request;

/**
 * Hands a request's result and its state to the receiver given at creation.
 */
public class DataResult<T> {

    public interface Result<T> {
        void onResult(T result, NetState netState);
    }

    private final Result<T> mResult;

    public DataResult(Result<T> result) {
        this.mResult = result;
    }

    public void setResult(T entity, NetState netState) {
        if (mResult != null) {
            mResult.onResult(entity, netState);
        }
    }
}
