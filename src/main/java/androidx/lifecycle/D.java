/*
 * Short names for MutableLiveData methods. i posts, so d may return the old value until the main
 * thread has applied the post. e observes only while the owner is active, while f observes forever
 * and needs j to remove the observer.
 */
package androidx.lifecycle;

public class D<T> extends MutableLiveData<T> {
    public D() {
        super();
    }

    public D(T value) {
        super(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void j(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
