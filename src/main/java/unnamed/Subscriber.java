/*
 * Declares stream consumer callbacks for a subscription, each value, an error and completion.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Subscriber {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();

    void onSubscribe(Subscription subscription);
}
