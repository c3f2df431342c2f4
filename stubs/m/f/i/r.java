package m.f.i;

import com.rxjava.rxlife.f_2;

/**
 * Stand-in for RxHttp's form request: d() adds a form field, b() names the class the JSON answer is parsed into.
 */
public class r extends p {

    r(String url) {
        super(url);
    }

    public r d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> f_2<T> b(Class<T> answerType) {
        return new f_2<>(call(), answerType);
    }
}
