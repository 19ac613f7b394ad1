// Stand-in for the Kotlin runtime's suspend-lambda base class under another name: create binds a
// continuation, sendErrorReport is the body.
package continuations;

import callbacks.Continuation;

public abstract class ContinuationBase implements Continuation {

    public ContinuationBase(Continuation completion) {
    }

    public abstract Continuation create(Continuation continuation);

    public abstract Object sendErrorReport(Object result);
}
