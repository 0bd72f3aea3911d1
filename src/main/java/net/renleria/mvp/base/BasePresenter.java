/*
 * Presenter base that observes its models and forwards their updates to a weakly held view. The
 * constructor registers this presenter with every non-null model returned by createModels.
 * bindView must run before any update reaches updateData. Once the view has been
 * garbage-collected, the next update detaches the presenter from all models.
 */
package net.renleria.mvp.base;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.renleria.util.CollectionUtil;

/**
 * 表现层基类
 *
 * @param <T> 基类 BaseInterface View
 */
public class BasePresenter<T extends BaseInterface> implements BaseObserver {

    public WeakReference<T> viewRef;
    public Map<String, BaseModel> models;

    /**
     * createModels is called from this constructor before subclass fields are initialized, so an
     * override must not rely on them.
     */
    public BasePresenter() {
        models = createModels();
        if (!CollectionUtil.isEmpty(models)) {
            for (BaseModel model : models.values()) {
                if (model != null) {
                    model.addObserver(this);
                }
            }
        }
    }

    /**
     * 创建Model
     *
     */
    public Map<String, BaseModel> createModels() {
        // The default returns null, so a presenter that does not override this observes no model.
        return null;
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     */
    public void bindView(T view) {
        viewRef = new WeakReference<>(view);
        view.setPresenter(this);
    }

    @Override
    public void update(BaseModel model, Object object) {
        if (viewRef == null) return;
        if (viewRef.get() == null) {
            if (!CollectionUtil.isEmpty(models)) {
                for (BaseModel baseModel : models.values()) {
                    if (baseModel != null) {
                        baseModel.deleteObservable(this);
                    }
                }
                models.clear();
            }
        } else {
            updateData(model, object);
        }
    }

    public void updateData(BaseModel model, Object object) {
    }

    /**
     * 重新加载
     */
    public void reLoad() {

    }
}
