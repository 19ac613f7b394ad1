// Stand-in for the Kotlin runtime's suspend-lambda base class under a shortened name: e binds a
// continuation, g is the body.
package v7;

import t7.e_2;

public abstract class f_2 implements e_2 {

    public f_2(e_2 completion) {
    }

    public abstract e_2 e(e_2 continuation);

    public abstract Object g(Object result);
}
