/*
 * A process-wide event bus: send pushes an object to whoever is subscribed at that moment, and
 * subscribers obtain the stream through toObserverable.
 */
package com.zallerio.superschool.util;

import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：send发出的事件交给每个订阅者，订阅随页面生命周期结束
 */
public class RxBus {
    private static final RxBus BUS = new RxBus();
    /**
     * SerializedSubject lets send be called from several threads, and PublishSubject gives late
     * subscribers no earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getBus() {
        return BUS;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable(LifecycleTransformer<Object> transformer) {
        // Events of every type arrive on this one stream.
        return bus.compose(transformer);
    }
}
