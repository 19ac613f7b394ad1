// Stand-in for the Kotlin runtime's suspend-lambda base class under another name: create binds a
// continuation, invokeSuspend is the body.
package lambda;

import continuation.Continuation;

public abstract class SuspendLambdaBase implements Continuation {

    public SuspendLambdaBase(Continuation completion) {
    }

    public abstract Continuation create(Continuation continuation);

    public abstract Object invokeSuspend(Object result);
}
