package i.a.a.g;

/**
 * Stand-in for RxJava's observer as the request chain calls it: d(result) then onComplete(), or onError().
 */
public abstract class a<T> {

    public abstract void d(T t);

    public abstract void onComplete();

    public abstract void onError(Throwable e);
}
