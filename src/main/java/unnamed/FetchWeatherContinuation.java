/*
 * Continuation for GoogleAuthClient.awaitCredentialResult. On resume it stores the delivered
 * result, sets the top bit of resumeLabel, and calls that method again with null arguments and
 * this object as its continuation.
 */
package unnamed;

import android.content.Context;

public final class FetchWeatherContinuation extends ContinuationImpl2 {
    public MultiModeAdapter request;
    public Context appContext;
    public Callback2 callback;
    public CredentialOptionList dataSource;
    public String cacheKeyText;
    public Object result;
    public int resumeLabel;

    public final GoogleAuthClient owner;

    public FetchWeatherContinuation(GoogleAuthClient owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= 0x80000000;
        Object value = this.owner.awaitCredentialResult(null, null, null, this);
        return value;
    }
}
