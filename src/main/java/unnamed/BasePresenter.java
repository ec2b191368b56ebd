package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context and, while attached, a weak reference to the view.
 */
public class BasePresenter<V extends BaseView> {

    public Context context;
    public WeakReference<V> viewRef;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        viewRef = null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
