package m.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

/**
 * Stand-in for RxHttp's form request: b() names the class the JSON answer is parsed into, g() binds it to a scope.
 */
public class r extends p {
    private Class<?> type;

    r(String url) {
        super(url);
    }

    public r b(Class<?> answerType) {
        type = answerType;
        return this;
    }

    public f_2<?> g(h_2 scope) {
        return new f_2<>(call(), type, scope);
    }
}
